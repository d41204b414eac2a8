package com.welletia.game24k.util;

import android.content.Context;
import android.util.AttributeSet;

import com.yuyakaido.android.cardstackview.internal.CardContainerView;

/**
 * The card container class GamePlay hands to the card stack view.
 */
public class MyCardContainerView extends CardContainerView {

    public MyCardContainerView(Context context) {
        super(context);
    }

    /**
     * This is the constructor used when the view is inflated from XML.
     */
    public MyCardContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
