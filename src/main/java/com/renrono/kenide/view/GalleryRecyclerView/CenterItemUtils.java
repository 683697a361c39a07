/*
 * Holds position and differ pairs and returns the pair with the smallest differ after one full
 * scan of the list.
 */
package com.renrono.kenide.view.GalleryRecyclerView;

import java.util.List;

public class CenterItemUtils {
    public static class CenterViewItem {
        public int position;
        public int differ;
        public CenterViewItem(int position, int differ) {
            this.position = position;
            this.differ = differ;
        }
    }

    public static CenterViewItem getMinDifferItem(List<CenterViewItem> centerViewItemList) {
        // An empty list throws here, since there is no first item to start from.
        CenterViewItem min = centerViewItemList.get(0);
        for (int i=0; i<centerViewItemList.size(); i++) {
            // Because of <=, when several items share the smallest differ the last of them is
            // returned.
            if (centerViewItemList.get(i).differ <= min.differ) {
                min = centerViewItemList.get(i);
            }
        }
        return min;
    }
}
