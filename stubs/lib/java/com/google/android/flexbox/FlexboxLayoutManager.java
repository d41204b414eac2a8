/*
 * A plain stand-in for FlexboxLayoutManager of Google's flexbox layout, which no registry serves
 * here for the support RecyclerView. It lays every item out in one row, left to right (NOWRAP),
 * shrinking the items alike when the row is wider than the list, each as tall as the row
 * (STRETCH), with the item decorations' offsets. Every item is laid out and none is recycled, so
 * findViewByPosition finds any of them. No scrolling.
 */
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    private int alignItems = AlignItems.STRETCH;

    public FlexboxLayoutManager(Context context) {
        // The list takes the row's height when its own is wrap_content.
        setAutoMeasureEnabled(true);
    }

    /** Only NOWRAP is known: the items always go in one row, so nothing is kept. */
    public void setFlexWrap(int flexWrap) {
    }

    public void setAlignItems(int alignItems) {
        this.alignItems = alignItems;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        List<View> views = new ArrayList<>();
        int rowWidth = 0;
        int contentWidth = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            views.add(view);
            rowWidth += width(view);
            contentWidth += view.getMeasuredWidth();
        }
        // Like flex-shrink 1 on every item: the overflow is taken from each in proportion to its width.
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        int overflow = rowWidth - available;
        if (available > 0 && overflow > 0 && contentWidth > 0) {
            int widthBefore = 0;
            for (View view : views) {
                int shrink = overflow * (widthBefore + view.getMeasuredWidth()) / contentWidth - overflow * widthBefore / contentWidth;
                widthBefore += view.getMeasuredWidth();
                int width = Math.max(0, view.getMeasuredWidth() - shrink);
                view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
            }
        }
        int rowHeight = 0;
        for (View view : views) {
            rowHeight = Math.max(rowHeight, height(view));
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (View view : views) {
            // Any value but STRETCH leaves the items at the row's top, as FLEX_START would. The
            // library also centres or bottom-aligns items for its other values.
            if (alignItems == AlignItems.STRETCH && height(view) < rowHeight) {
                view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(view.getMeasuredHeight() + rowHeight - height(view), View.MeasureSpec.EXACTLY));
            }
            layoutDecoratedWithMargins(view, left, top, left + width(view), top + height(view));
            left += width(view);
        }
    }

    private int width(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
    }

    private int height(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
    }
}
