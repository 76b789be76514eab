/*
 * Callback for pk views: toggles visibility per PkType, shows a gift box or user info; two methods
 * default to no-op or false.
 */
package com.fv.live.pk.callback;

import com.hf.baselib.bean.UserBean;

public interface PkListener {


    /**
     * 改变动画参数
     */

    default void changeAnimParams() {

    }

    void setPkVisibility(int visibility, @PkType int pkType);

    /**
     * 判断pk匹配按钮是否可见
     */
    default boolean isStartVisible() {
        return false;
    }

    /**
     * 显示礼物选择框
     */
    void showGiftBox(UserBean user);

    void showUserInfo(String uid);
}
