/*
 * Routes each room message to a chat style chosen by its chat style id. Styles with ids 1, 2, 3
 * and 6 are registered alongside two styles given no id. processBean hands the bean to handleStyle
 * unless its id is -1.
 */
package com.fv.live.room.publicchat.style;

import com.fv.live.room.publicchat.listener.OnPublicChatStyleListener;
import com.hf.baselib.bean.RoomMsgBean;
import com.hf.baselib.bean.WrapRoomInfo;
import com.hf.baselib.widget.DraweeTextView;

public class RoomChatStyleHandler extends BaseChatStyleHandler {

    public final OnPublicChatStyleListener listener;

    public RoomChatStyleHandler(String selfId, OnPublicChatStyleListener listener) {
        // The listener is stored before registration because SystemNoticeChatStyle is built with
        // it.
        this.listener = listener;
        registerChatStyles(selfId);
    }

    public final void registerChatStyles(String selfId) {
        registerChatStyle(new ShadowChatStyle());
        registerChatStyle(new MovementChatStyle());
        registerChatStyle(1, new WelcomeChatStyle());
        registerChatStyle(3, new SystemNoticeChatStyle(listener));
        registerChatStyle(6, new SendGiftStyle(selfId));
        registerChatStyle(2, new PublicChatStyle(selfId));

    }

    @Override
    public void processBean(DraweeTextView textView, RoomMsgBean msgBean, WrapRoomInfo wrapRoomInfo) {
        if (msgBean.getChatStyle() != -1) {
            handleStyle(msgBean.getChatStyle(), msgBean, textView,wrapRoomInfo);
        }
    }
}
