/*
 * A plain stand-in for AlignItems of Google's flexbox layout, which no registry serves here for the
 * support RecyclerView. Only the constant the app uses.
 */
package com.google.android.flexbox;

public interface AlignItems {
    int STRETCH = 4;
}
