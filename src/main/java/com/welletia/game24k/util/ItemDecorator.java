package com.welletia.game24k.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gives every item after the first a negative left offset so that it overlaps the previous one.
 */
public class ItemDecorator extends RecyclerView.ItemDecoration {
    private final int mSpace;

    public ItemDecorator(int space) {
        this.mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // overlap every item after the first with the previous one
        if (parent.getChildAdapterPosition(view) != 0) {
            // a new item's offsets are asked for before the list measures it
            if (view.getMeasuredWidth() == 0)
                view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // Shifts the item left by width / 1.36, e.g. a width of 136 gives left -100, leaving
            // 36 px of the previous item showing.
            outRect.left = (int) (-1 * (view.getMeasuredWidth() / 1.36));
        }
    }
}
