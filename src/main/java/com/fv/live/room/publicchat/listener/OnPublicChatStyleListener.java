package com.fv.live.room.publicchat.listener;

import android.text.style.ClickableSpan;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Callbacks that chat styles use to build clickable spans and to reach the host's owners, uid and
 * room-owner state. The two onTypeClick overloads differ only in the type of below.
 */
public interface OnPublicChatStyleListener {
    /**
     * 获取viewModelStoreOwner
     * @return
     */
    ViewModelStoreOwner getViewModelStoreOwner();

    /**
     * 点击其他消息的回调
     * @param content
     * @param below
     * @return
     */
    ClickableSpan onTypeClick(String content, int below);

    /**
     * 点击其他消息的回调
     * @param content
     * @param below
     * @return
     */
    ClickableSpan onTypeClick(String content, String below);

    /**
     * 点击跳转路由
     * @param route 跳转的路由
     * @return
     */
    public ClickableSpan onAndroidRouteClick(String route);

    public ClickableSpan onRedirectClick(String content, int type);

    SetClickableSpanListener getSetClickableSpanListener();

    /**
     * 获取用户id
     * @return
     */
    String getUid();

    /**
     * lifecycle
     * @return
     */
    LifecycleOwner getLifecycleOwner();

    /**
     *是不是房主
     *
     * @return
     */
    boolean isLoginUserInOwnRoom();
}
