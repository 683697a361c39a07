/*
 * Turns horizontal flings on a view into left() and right() calls that subclasses override. Set an
 * instance as the view's touch listener: onTouch feeds each event to the inner GestureDetector,
 * which calls onFling with the start and end events.
 */
package com.renrono.kenide.interfaces;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class GestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    private GestureDetector gestureDetector;

    private int distance = 100;

    private int velocity = 200;

    public GestureListener(Context context) {
        gestureDetector = new GestureDetector(context, this);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Leftward needs more than distance pixels of travel and horizontal speed above velocity;
        // e.g. x 300 to x 150 moves 150, which is above 100. The return values of left() and
        // right() are ignored.
        if ((e1.getX() - e2.getX()) > distance && Math.abs(velocityX) > velocity){
            //向左滑动
            left();
        }
        if ((e2.getX() - e1.getX()) > distance && Math.abs(velocityX) > velocity){
            //向右滑动
            right();
        }
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returns false so the touch is not consumed and the view keeps its own handling.
        return false;
    }

    public boolean left(){return false;}

    public boolean right(){return false;}

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getVelocity() {
        return velocity;
    }

    public void setVelocity(int velocity) {
        this.velocity = velocity;
    }

    public GestureDetector getGestureDetector() {
        return gestureDetector;
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }
}
