// Replacement for the cn.nigle.cardstackview card stack library, not the library itself: the swipe directions.
package cn.nigle.cardstackview;

public enum Direction {
    Left, Right, Top, Bottom
}
