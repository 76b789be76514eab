/*
 * A style that ignores the message and the content, and only installs the public chat link
 * movement method on the text view so its clickable spans react to touches. Any exception during
 * installation is printed and swallowed, so styling continues.
 */
package com.fv.live.room.publicchat.style;

import com.hf.baselib.bean.RoomMsgBean;
import com.hf.baselib.bean.WrapRoomInfo;
import com.hf.baselib.widget.DraweeTextView;

/**
 * 为聊天文本安装公聊链接点击处理
 */
public class MovementChatStyle implements IChatStyle {
    @Override
    public void onStyle(DraweeTextView textView, RoomMsgBean data, WrapRoomInfo wrapRoomInfo) {
        // Passing null is harmless because setTextContent never reads the content.
        setTextContent(textView, null);
    }

    @Override
    public void setTextContent(DraweeTextView textView, CharSequence content) {
        try {
            PublicChatLinkMovementMethod.install(textView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
