/*
 * Draws thin coloured divider lines between rows of a RecyclerView. getItemOffsets reserves
 * mOffsets pixels above each row from position 2 onward. onDrawOver then paints a bar of
 * mDividerHeight pixels at the bottom of each visible child except the last. The bar is drawn over
 * the children after they are drawn, with its horizontal inset taken from the list's padding.
 */
package com.welletia.game24k.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Default 1 pixel and a translucent black colour are used by the no-argument constructor,
     * which leaves mOffsets at 0, so no space is reserved.
     */
    private int mDividerHeight = 1;
    private int mOffsets;
    private int mColor = 0x8A000000;
    private int mAdjustedOffsets;
    /**
     * When true, no divider is drawn below the first visible child.
     */
    private boolean padd;
    /**
     * When true, every divider is shifted down by mAdjustedOffsets.
     */
    private boolean mToAdjustOffsets = false;

    public DividerItemDecoration() {

    }

    /**
     * The reserved gap equals the bar height, so a 2-pixel divider also reserves 2 pixels above
     * each row.
     */
    public DividerItemDecoration(int height, int color) {
        mDividerHeight = height;
        mColor = color;
        mOffsets = mDividerHeight;
    }

    /**
     * Sets the same fields as the two-argument form, plus the padd flag.
     */
    public DividerItemDecoration(int height, int color, int offsets, boolean padd) {
        mDividerHeight = height;
        mColor = color;
        mOffsets = mDividerHeight;
        this.padd = padd;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager != null) {
            // Positions are adapter positions from the layout manager, so the first two items
            // never get a top gap, whatever is on screen.
            boolean isFirstItemInRecyclerViewColumn = layoutManager.getPosition(view) == 0;
            boolean isFirstItemInRecyclerViewRow = (layoutManager.getPosition(view) == 1);
            if (isFirstItemInRecyclerViewColumn) {

            } else if (isFirstItemInRecyclerViewRow) {

            } else {
                outRect.top = mOffsets;
            }
        } else {
            // The decoration can't be used on a RecyclerView that has no layout manager set.
            throw new RuntimeException("LayoutManager not found");
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Paint mDividerPaint = new Paint();
        mDividerPaint.setColor(mColor);
        int left;
        int right;
        // The inset is 1.5 times the padding: a left padding of 16 gives left = 16 + 8 = 24.
        left = parent.getPaddingLeft() + (parent.getPaddingLeft() / 2);
        right = parent.getWidth() - parent.getPaddingRight() - (parent.getPaddingRight() / 2);

        // The bound is childCount - 1, so the last visible child gets no bar; with 5 children,
        // bars go under children 0 to 3.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            if (padd) {
                // Counts visible children, not adapter positions, so after scrolling the skipped
                // child is whichever row is at the top.
                if (i != 0) {
                    View child = parent.getChildAt(i);
                    int top;
                    if (!mToAdjustOffsets) {
                        top = child.getBottom();
                    } else {
                        top = (child.getBottom() + mAdjustedOffsets);
                    }
                    // The bar runs from the child's bottom edge down mDividerHeight pixels, across
                    // the inset width.
                    c.drawRect(left, top, right, (top + mDividerHeight), mDividerPaint);
                }
            } else {
                View child = parent.getChildAt(i);
                int top;
                if (!mToAdjustOffsets) {
                    top = child.getBottom();
                } else {
                    top = (child.getBottom() + mAdjustedOffsets);
                }
                c.drawRect(left, top, right, (top + mDividerHeight), mDividerPaint);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }
}
