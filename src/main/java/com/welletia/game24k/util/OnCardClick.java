package com.welletia.game24k.util;

import com.welletia.game24k.database.GameEntity;

/**
 * Tap and long press on a dealt card in CardAdapter.
 */
public interface OnCardClick {
    /**
     * Both calls pass the card's row together with its position.
     */
    void OnClick(int position, GameEntity userCardDetails);

    void OnLongClick(int position, GameEntity userCardDetails);
}
