/*
 * Caches child views by id in a SparseArray kept as the parent view's tag, so repeated lookups on
 * the same view, such as a recycled list row, call findViewById once per id.
 */
package com.renrono.kenide.utils;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {
    private ViewHolder() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        // Assumes the tag is either unset or this SparseArray; any other tag object makes this
        // cast throw ClassCastException.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
