package com.fv.live.giftanim.adapter;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of the gift layer list. A gift bar that only gets a new count is rebound in place
 * (the diff sends the new entry as payload), so change animations are off; adds, removes and moves
 * keep the default animations.
 */
public class GiftLayerAnimator extends DefaultItemAnimator {

    public GiftLayerAnimator() {
        setSupportsChangeAnimations(false);
    }
}
