/*
 * Callbacks from the public chat area to its host, for user clicks, dialogs, sharing, room entry
 * and connection or keyboard state.
 */
package com.fv.live.room.publicchat;

import com.hf.baselib.bean.UserBean;

/**
 * 公屏区消息监听器
 */

public interface PublicChatListener {

    void onSetClickableSpan(UserBean tBu,String tUserId);

    /**
     * Optional callback; the default does nothing.
     */
    default void showPublicDialog(UserBean bean){};

    void showPrivateDialog(UserBean bean);

    /**
     * 是否多人连线中
     */
    boolean isMultivideo();

    boolean isKeyboardDisallow();

    void onShowEnterRoomDialog(String entranceId, String nickName);

    void onClickableShareItem();
}
