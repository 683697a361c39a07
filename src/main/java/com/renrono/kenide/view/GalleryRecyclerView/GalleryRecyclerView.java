/*
 * Scales and fades each child as it is drawn, based on how far its left edge sits from where a
 * centred child would start. Children at least as wide as the view are drawn unchanged. All three
 * constructors set the same fixed values: an interval of zero and a selected scale of 0.5.
 */
package com.renrono.kenide.view.GalleryRecyclerView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GalleryRecyclerView extends RecyclerView {
    /** Item之间的间隔距离 */
    private final int mIntervalDistance;

    private final float mSelectedScale;

    private static final int FLING_MAX_VELOCITY = 8000;

    /**
     * Each constructor also uses this value for mSelectedScale.
     */
    private static final float FLING_SCALE_DOWN_FACTOR = 0.5F;

    public GalleryRecyclerView(Context context) {
        super(context);
        mIntervalDistance = 0;
        mSelectedScale = FLING_SCALE_DOWN_FACTOR;
    }

    public GalleryRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIntervalDistance = 0;
        mSelectedScale = FLING_SCALE_DOWN_FACTOR;
    }

    public GalleryRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mIntervalDistance = 0;
        mSelectedScale = FLING_SCALE_DOWN_FACTOR;
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // 该child(即ItemView)的真实宽高
        int realWidth = child.getWidth() - child.getPaddingLeft() - child.getPaddingRight();
        int realHeight = child.getHeight() - child.getPaddingTop() - child.getPaddingBottom();

        // GalleryRecyclerView的宽
        int recyclerViewWidth = getWidth();

        // 若ItemView的宽已经占满或者比GalleryRecyclerView宽了
        // 则直接调用super.drawChild方法，就不执行其他代码
        if (recyclerViewWidth <= child.getWidth()) {
            return super.drawChild(canvas, child, drawingTime);
        }

        // 该child(即ItemView)处于中间时，距离GalleryRecyclerView最左边的距离
        int distanceToStartEdge = (recyclerViewWidth - realWidth) / 2;

        // 该child(即ItemView)的真实开始位置(包括paddingLeft)
        int childStart = child.getLeft();

        // 设置透明度，离中间越远越透明
        float alpha = 1F - Math.abs(childStart - distanceToStartEdge) * 0.3F / distanceToStartEdge;

        // Example with recyclerViewWidth 1000 and realWidth 400, so distanceToStartEdge is 300: at
        // childStart 300 the scale is 700/1400 + 0.5 = 1.0 and alpha is 1; at childStart 0 the
        // scale is 400/1400 + 0.5 ≈ 0.79 and alpha is 0.7.
        float scale;

        // 当该ItemView在左边还没进入中间时
        if (childStart <= distanceToStartEdge) {
            // childStart+realWidth是该child右边缘到GalleryRecyclerView左边缘的距离
            // 除以(recyclerViewWidth + realWidth)是防止超过1
            scale = (childStart + realWidth) * 1F / (recyclerViewWidth + realWidth);
        } else {  // 在已经进入中间后，scale应该根据它左边缘到GalleryRecyclerView右边缘的距离而改变
            // 同样除以(recyclerViewWidth + realWidth)
            scale = (recyclerViewWidth - childStart) * 1F / (recyclerViewWidth + realWidth);
        }
        // 在执行以上操作后，scale合理的范围应该在(0, 1]

        // 这里将scale整体加上0.5
        scale = scale + 0.5F;

        // 设置缩放轴为ItemView真实宽高的三分之一处
        child.setPivotX(realWidth / 3);
        child.setPivotY(realHeight / 3);
        child.setScaleX(scale);
        child.setScaleY(scale);
        child.setAlpha(alpha);

        // Scale, pivot and alpha are set before this call, so the current frame is drawn with
        // them.
        return super.drawChild(canvas, child, drawingTime);
    }

    /**
     * Returns 0, because every constructor sets it to 0.
     */
    public int getIntervalDistance() {
        return mIntervalDistance;
    }
}
