/*
 * A plain stand-in for CardContainerView of yuyakaido's CardStackView, which no registry serves
 * here. It holds one card's view (in its content container) under an overlay container that starts
 * fully transparent.
 */
package com.yuyakaido.android.cardstackview.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Unlike the library's view, it handles no touch and never drags its card.
 */
public class CardContainerView extends FrameLayout {
    private final FrameLayout contentContainer;
    private final FrameLayout overlayContainer;

    public CardContainerView(Context context) {
        this(context, null);
    }

    public CardContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A card animated off its place stays drawn outside the container.
        setClipChildren(false);
        contentContainer = new FrameLayout(context);
        contentContainer.setClipChildren(false);
        overlayContainer = new FrameLayout(context);
        overlayContainer.setAlpha(0f);
        addView(contentContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(overlayContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewGroup getContentContainer() {
        return contentContainer;
    }

    public ViewGroup getOverlayContainer() {
        return overlayContainer;
    }
}
