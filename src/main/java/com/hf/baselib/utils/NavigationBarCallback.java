package com.hf.baselib.utils;

/**
 * Callback interface that delivers a bottom navigation margin together with a card-style flag.
 */
public interface NavigationBarCallback {
    void onHeight(int navMarginBottom, boolean isCard);
}
