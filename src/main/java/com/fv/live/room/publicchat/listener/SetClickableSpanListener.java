package com.fv.live.room.publicchat.listener;

import com.hf.baselib.bean.UserBean;

/**
 * A single callback that applies a clickable span for the given user and filter string.
 */
public interface SetClickableSpanListener {
    /**
     * 设置点击
     * @param userBean
     * @param filter
     */
    void setClickableSpan(UserBean userBean, String filter);
}
