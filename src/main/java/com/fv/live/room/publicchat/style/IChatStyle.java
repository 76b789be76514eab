/*
 * Declares a contract with two calls: one styles a chat row's text view, and one places text into
 * it.
 */
package com.fv.live.room.publicchat.style;

import com.hf.baselib.bean.RoomMsgBean;
import com.hf.baselib.bean.WrapRoomInfo;
import com.hf.baselib.widget.DraweeTextView;

/**
 * 公聊消息样式：按消息内容给聊天条目的文本设置样式与内容。
 */
public interface IChatStyle {

    /**
     * wrapRoomInfo passes the room's information along with the one message being styled.
     */
    void onStyle(DraweeTextView textView, RoomMsgBean data, WrapRoomInfo wrapRoomInfo);

    void setTextContent(DraweeTextView textView, CharSequence content);
}
