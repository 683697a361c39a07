/*
 * Gives every item the same offsets on all four sides, looked up by key in a caller's map on each
 * layout pass.
 */
package com.renrono.kenide.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

/**
 * Spaces around every item, in px, read from the keys top_decoration, bottom_decoration,
 * left_decoration and right_decoration; a missing key is no space.
 */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {
    public static final String TOP_DECORATION = "top_decoration";
    public static final String BOTTOM_DECORATION = "bottom_decoration";
    public static final String LEFT_DECORATION = "left_decoration";
    public static final String RIGHT_DECORATION = "right_decoration";

    private final Map<String, Integer> mSpaceValueMap;

    public RecyclerViewSpacesItemDecoration(Map<String, Integer> spaceValueMap) {
        // The map is kept, not copied, so later changes to it apply on the next layout.
        mSpaceValueMap = spaceValueMap;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Each item gets its own top and bottom, so two neighbours in a vertical list are
        // separated by bottom plus top.
        outRect.top = value(TOP_DECORATION);
        outRect.bottom = value(BOTTOM_DECORATION);
        outRect.left = value(LEFT_DECORATION);
        outRect.right = value(RIGHT_DECORATION);
    }

    private int value(String key) {
        Integer value = mSpaceValueMap.get(key);
        // A key that is absent or mapped to null gives 0.
        return value == null ? 0 : value;
    }
}
