// Replacement for the cn.nigle.cardstackview card stack library, not the library itself: swipe and top-card events.
package cn.nigle.cardstackview;

import android.view.View;

public interface CardStackListener {
    void onCardSwiped(Direction direction);

    void onCardAppeared(View view, int position);
}
