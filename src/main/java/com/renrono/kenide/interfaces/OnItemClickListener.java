/*
 * Reports a clicked item together with its position index.
 */
package com.renrono.kenide.interfaces;

public interface OnItemClickListener<T> {
    void onItemClick(T item, int position);
}
