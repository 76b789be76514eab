/*
 * Extends the MagicIndicator simple title so that selecting and deselecting also swap the text
 * size in sp and the background drawable resource, on top of the colours the base class sets. Each
 * setter only stores a value, which takes effect on the next onSelected or onDeselected call.
 */
package com.hf.baselib.widget;

import android.content.Context;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab title with its own text size (sp) and background for the normal and the selected state,
 * besides the two colours.
 */
public class V6CustomPagerTitleView extends SimplePagerTitleView {

    private int normalTextSize;
    private int selectedTextSize;
    private int normalBg;
    private int selectedBg;

    public V6CustomPagerTitleView(Context context) {
        super(context);
    }

    public void setNormalTextSize(int normalTextSizeSp) {
        this.normalTextSize = normalTextSizeSp;
    }

    public void setSelectedTextSize(int selectedTextSizeSp) {
        this.selectedTextSize = selectedTextSizeSp;
    }

    public void setNormalBg(int normalBgRes) {
        this.normalBg = normalBgRes;
    }

    public void setSelectedBg(int selectedBgRes) {
        this.selectedBg = selectedBgRes;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // A value of zero, the default, means unset: the text size or background is then left as
        // it is for that state.
        if (selectedTextSize > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedTextSize);
        }
        if (selectedBg != 0) {
            setBackgroundResource(selectedBg);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        if (normalTextSize > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
        }
        if (normalBg != 0) {
            setBackgroundResource(normalBg);
        }
    }
}
