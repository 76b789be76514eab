package com.hf.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hf.baselib.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.Indicator;
import com.youth.banner.util.BannerUtils;

/**
 * The app's banner: the youth Banner with its settings read from the app's m_* layout attributes
 * (m_delay_time, m_is_auto_loop, m_banner_radius, m_banner_orientation) and a few helpers over
 * its pager.
 */
@SuppressWarnings("rawtypes")
public class MyCusBanner extends Banner {

    public MyCusBanner(Context context) {
        this(context, null);
    }

    public MyCusBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCusBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyCusBanner);
            if (a.hasValue(R.styleable.MyCusBanner_m_delay_time)) {
                setLoopTime(a.getInt(R.styleable.MyCusBanner_m_delay_time, 0));
            }
            if (a.hasValue(R.styleable.MyCusBanner_m_is_auto_loop)) {
                isAutoLoop(a.getBoolean(R.styleable.MyCusBanner_m_is_auto_loop, true));
            }
            if (a.hasValue(R.styleable.MyCusBanner_m_banner_radius)) {
                setBannerRound(a.getDimensionPixelSize(R.styleable.MyCusBanner_m_banner_radius, 0));
            }
            if (a.hasValue(R.styleable.MyCusBanner_m_banner_orientation)) {
                setOrientation(a.getInt(R.styleable.MyCusBanner_m_banner_orientation, 0));
            }
            a.recycle();
        }
    }

    /** Time between two automatic page turns, in ms. */
    public MyCusBanner setDelayTime(long delayTime) {
        setLoopTime(delayTime);
        return this;
    }

    public MyCusBanner setBannerRound2(int radius) {
        setBannerRound2((float) radius);
        return this;
    }

    /** The item view at this adapter position, or null while it is not laid out. */
    public View getViewForPosition(int position) {
        RecyclerView.LayoutManager layoutManager = innerRecyclerView().getLayoutManager();
        return layoutManager == null ? null : layoutManager.findViewByPosition(position);
    }

    /** Keeps this many off-screen pages built, so they are not rebound while paging. */
    public void setViewCacheSize(int size) {
        innerRecyclerView().setItemViewCacheSize(size);
    }

    /** Tells the indicator which real page is current, e.g. after setCurrentItem(..., false). */
    public void setIndicatorPageSelected() {
        Indicator indicator = getIndicator();
        if (indicator != null) {
            indicator.onPageSelected(BannerUtils.getRealPosition(isInfiniteLoop(), getCurrentItem(), getRealCount()));
        }
    }

    private RecyclerView innerRecyclerView() {
        return (RecyclerView) getViewPager2().getChildAt(0);
    }
}
