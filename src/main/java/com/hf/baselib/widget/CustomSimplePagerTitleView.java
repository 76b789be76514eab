/*
 * Adds an optional bold face to the selected state of a MagicIndicator simple title. The base
 * class sets the colour first, and then the typeface is swapped.
 */
package com.hf.baselib.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab title that switches between the normal and selected colour and, with selectToBold, shows
 * the selected title in bold.
 */
public class CustomSimplePagerTitleView extends SimplePagerTitleView {

    public boolean selectToBold;

    public CustomSimplePagerTitleView(Context context) {
        super(context);
    }

    public boolean isSelectToBold() {
        return selectToBold;
    }

    public void setSelectToBold(boolean selectToBold) {
        this.selectToBold = selectToBold;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // When selectToBold is false the typeface is left as it is on both select and deselect, so
        // a typeface set elsewhere is kept.
        if (selectToBold) {
            setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        if (selectToBold) {
            setTypeface(Typeface.DEFAULT);
        }
    }
}
