// Replacement for the cn.nigle.cardstackview card stack library, not the library itself: the side the cards under the top one show from.
package cn.nigle.cardstackview;

public enum StackFrom {
    None, Top, TopAndLeft, TopAndRight, Bottom, BottomAndLeft, BottomAndRight, Left, Right
}
