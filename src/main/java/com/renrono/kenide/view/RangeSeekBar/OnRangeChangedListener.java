/*
 * Callbacks for a RangeSeekBar: range value changes, flagged when the user made them, and the
 * start and stop of touch tracking for each side.
 */
package com.renrono.kenide.view.RangeSeekBar;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);

}
