// Replacement for the cn.nigle.cardstackview card stack library, not the library itself: lays the cards on top of each other and keeps the top position.
package cn.nigle.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    private final Context mContext;
    private final CardStackListener mListener;

    private Direction mDirection;
    private StackFrom mStackFrom = StackFrom.None;
    private int mVisibleCount = 3;
    private float mTranslationInterval = 8f;
    private float mScaleInterval = 0.95f;
    private float mSwipeThreshold = 0.3f;
    private float mMaxDegree = 20f;

    private int mTopPosition;
    private int mAppearedPosition = RecyclerView.NO_POSITION;

    public CardStackLayoutManager(Context context) {
        this(context, null);
    }

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        mContext = context;
        mListener = listener;
    }

    /** Only this direction swipes; null allows both left and right. */
    public void setDirection(Direction direction) {
        mDirection = direction;
    }

    public void setStackFrom(StackFrom stackFrom) {
        mStackFrom = stackFrom;
        requestLayout();
    }

    public void setVisibleCount(int visibleCount) {
        if (visibleCount < 1) {
            throw new IllegalArgumentException("VisibleCount must be greater than 0.");
        }
        mVisibleCount = visibleCount;
        requestLayout();
    }

    /** Offset in dp between one card and the next one under it. */
    public void setTranslationInterval(float translationInterval) {
        mTranslationInterval = translationInterval;
        requestLayout();
    }

    /** Scale of each card relative to the one above it. */
    public void setScaleInterval(float scaleInterval) {
        mScaleInterval = scaleInterval;
        requestLayout();
    }

    /** Share of the width a drag must cover to swipe the card. */
    public void setSwipeThreshold(float swipeThreshold) {
        mSwipeThreshold = swipeThreshold;
    }

    /** Rotation of the top card when dragged across the whole width. */
    public void setMaxDegree(float maxDegree) {
        mMaxDegree = maxDegree;
    }

    public int getTopPosition() {
        return mTopPosition;
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        mTopPosition = position;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (count == 0) {
            mTopPosition = 0;
            return;
        }
        if (mTopPosition >= count) {
            mTopPosition = count - 1;
        }
        int shown = Math.min(mVisibleCount, count);
        float unit = mTranslationInterval * mContext.getResources().getDisplayMetrics().density;
        // the deepest card first, so the top card is drawn last
        for (int depth = shown - 1; depth >= 0; depth--) {
            View view = recycler.getViewForPosition((mTopPosition + depth) % count);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int left = getPaddingLeft();
            int top = getPaddingTop();
            // the card at its measured size plus its margins, which layoutDecoratedWithMargins takes off
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            layoutDecoratedWithMargins(view, left, top,
                    left + getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin,
                    top + getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin);
            float scale = Math.max(0f, 1f - depth * (1f - mScaleInterval));
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setRotation(0f);
            view.setTranslationX(depth * unit * horizontal());
            view.setTranslationY(depth * unit * vertical());
        }
        if (mAppearedPosition != mTopPosition && mListener != null) {
            mAppearedPosition = mTopPosition;
            mListener.onCardAppeared(getTopView(), mTopPosition);
        }
    }

    private int horizontal() {
        switch (mStackFrom) {
            case Left:
            case TopAndLeft:
            case BottomAndLeft:
                return -1;
            case Right:
            case TopAndRight:
            case BottomAndRight:
                return 1;
            default:
                return 0;
        }
    }

    private int vertical() {
        switch (mStackFrom) {
            case Top:
            case TopAndLeft:
            case TopAndRight:
                return -1;
            case Bottom:
            case BottomAndLeft:
            case BottomAndRight:
                return 1;
            default:
                return 0;
        }
    }

    View getTopView() {
        int n = getChildCount();
        return n == 0 ? null : getChildAt(n - 1);
    }

    void drag(float dx, float dy) {
        View top = getTopView();
        if (top == null || getWidth() == 0) {
            return;
        }
        top.setTranslationX(dx);
        top.setTranslationY(dy * 0.2f);
        top.setRotation(mMaxDegree * dx / getWidth());
    }

    void release(float dx, boolean up) {
        final View top = getTopView();
        if (top == null) {
            return;
        }
        final Direction direction = dx < 0 ? Direction.Left : Direction.Right;
        boolean allowed = mDirection == null ? (direction == Direction.Left || direction == Direction.Right)
                : mDirection == direction;
        if (up && allowed && Math.abs(dx) > getWidth() * mSwipeThreshold) {
            top.animate()
                    .translationX(Math.signum(dx) * getWidth() * 1.5f)
                    .setDuration(200)
                    .withEndAction(() -> swiped(direction))
                    .start();
        } else {
            top.animate().translationX(0f).translationY(0f).rotation(0f).setDuration(200).start();
        }
    }

    private void swiped(Direction direction) {
        int count = getItemCount();
        if (count > 0) {
            // the swiped card goes to the bottom of the stack
            mTopPosition = (mTopPosition + 1) % count;
        }
        if (mListener != null) {
            mListener.onCardSwiped(direction);
        }
        requestLayout();
    }
}
