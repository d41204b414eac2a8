/*
 * A plain stand-in for yuyakaido's CardStackView, which no registry serves here. Only what the app
 * calls. It shows the adapter's first cards (up to three, the first on top), each in a container of
 * the class given to setCardContainerViewClass (made through its (Context) constructor), rebuilds
 * them when the adapter's data changes, and swipes the top card by playing the animators it is
 * given. There is no dragging by touch.
 */
package com.yuyakaido.android.cardstackview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import com.yuyakaido.android.cardstackview.internal.CardContainerView;

public class CardStackView extends FrameLayout {
    private static final int VISIBLE_COUNT = 3;

    public interface CardEventListener {
        void onCardDragging(float percentX, float percentY);

        void onCardSwiped(SwipeDirection direction);

        void onCardReversed();

        void onCardMovedToOrigin();

        void onCardClicked(int index);
    }

    private Class<? extends CardContainerView> containerClass = CardContainerView.class;
    private ArrayAdapter<?> adapter;
    private CardEventListener cardEventListener;
    private CardContainerView topView;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public CardStackView(Context context) {
        this(context, null);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A swiped card stays drawn while it moves off the stack.
        setClipChildren(false);
    }

    public void setCardContainerViewClass(Class<? extends CardContainerView> containerClass) {
        this.containerClass = containerClass;
        rebuild();
    }

    public void setAdapter(ArrayAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        rebuild();
    }

    public void setCardEventListener(CardEventListener cardEventListener) {
        this.cardEventListener = cardEventListener;
    }

    /** The top card's container, or null when there is no card. */
    public CardContainerView getTopView() {
        return topView;
    }

    /** Plays the two animator sets one after the other, then reports the swipe. */
    public void swipe(final SwipeDirection direction, AnimatorSet cardAnimator, AnimatorSet overlayAnimator) {
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(cardAnimator, overlayAnimator);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (cardEventListener != null) {
                    cardEventListener.onCardSwiped(direction);
                }
            }
        });
        set.start();
    }

    private void rebuild() {
        removeAllViews();
        topView = null;
        if (adapter == null) {
            return;
        }
        // Added from the lowest card up, so the first card is drawn last, on top.
        for (int position = Math.min(VISIBLE_COUNT, adapter.getCount()) - 1; position >= 0; position--) {
            CardContainerView container = newContainer();
            View card = adapter.getView(position, null, container);
            container.getContentContainer().addView(card);
            addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            topView = container;
        }
    }

    private CardContainerView newContainer() {
        try {
            return containerClass.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make a " + containerClass.getName(), e);
        }
    }
}
