/*
 * Renders a RecyclerView load-more footer from an integer status and forwards taps on its error
 * view to a callback. Callers set the status and an optional height through the setters, then the
 * adapter calls convert on bind to show the matching view. The status, height and callback are
 * public mutable fields that callers share with convert.
 */
package com.hf.baselib.recyclerview.delegate;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.hf.baselib.R;
import com.hf.baselib.recyclerview.base.ViewHolder;
import com.hf.baselib.recyclerview.callback.FooterErrorCallback;

/**
 * 加载更多
 * 支持 DELEGATE
 */

public class AutoLoadMoreFooterDelegate {

    /**
     * Read when the click happens, not when the listener is attached, so a later setErrorCallback
     * also applies to footers already bound; when null, a tap only reaches the tracker.
     */
    public FooterErrorCallback errorCallback;

    /**
     * Zero means the layout's own minimum height is kept, since convert only applies nonzero
     * values.
     */
    public int footerHeight;

    public AutoLoadMoreFooterDelegate(FooterErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    public int getItemViewLayoutId() {
        return R.layout.auto_load_more_footer;
    }

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_END = 3;
    public static final int STATUS_ERROR = 4;
    /**
     * Any value other than the four constants falls into the final branch of convert and hides all
     * three views.
     */
    public int currentStatus = STATUS_DEFAULT;

    public void convert(ViewHolder holder) {

        if (footerHeight != 0 ){
            holder.getView(R.id.fl_footer_layout).setMinimumHeight(footerHeight);
        }

        if (this.currentStatus == STATUS_LOADING) {
            holder.getView(R.id.rl_loading).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_end).setVisibility(View.GONE);
            holder.getView(R.id.tv_error).setVisibility(View.GONE);
        } else if (this.currentStatus == STATUS_ERROR) {
            holder.getView(R.id.rl_loading).setVisibility(View.GONE);
            holder.getView(R.id.tv_end).setVisibility(View.GONE);
            holder.getView(R.id.tv_error).setVisibility(View.VISIBLE);
        } else {
            // This branch covers STATUS_DEFAULT, STATUS_END and unknown values; only STATUS_END
            // makes tv_end visible.
            holder.getView(R.id.rl_loading).setVisibility(View.GONE);
            holder.getView(R.id.tv_end).setVisibility(this.currentStatus == STATUS_END ? View.VISIBLE : View.GONE);
            holder.getView(R.id.tv_error).setVisibility(View.GONE);
        }
        // A fresh listener is attached on every bind, replacing the previous one, even while the
        // error view is hidden.
        holder.getView(R.id.tv_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click goes to the tracking library before the callback runs.
                Tracker.onClick(v);
                if (errorCallback != null)
                    errorCallback.onFooterError();
            }
        });
    }

    public void setErrorCallback(FooterErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    public void setCurrentStatus(int currentStatus) {
        // Takes effect only when convert runs again, so the footer item must be rebound to show
        // the new state.
        this.currentStatus = currentStatus;
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    /**
     * 控制footer的高度
     * @param footerHeight 单位px
     */
    public void setFooterHeight(int footerHeight) {
        // Passing 0 later does not reset a height already applied to a bound view.
        this.footerHeight = footerHeight;
    }
}
