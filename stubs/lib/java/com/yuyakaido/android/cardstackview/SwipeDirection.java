/*
 * A plain stand-in for SwipeDirection of yuyakaido's CardStackView, which no registry serves here.
 * Only the direction the app uses.
 */
package com.yuyakaido.android.cardstackview;

public enum SwipeDirection {
    LEFT
}
