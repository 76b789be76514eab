/*
 * Applies display styles to one chat message using two registries: a list of styles run on every
 * message, and a map from view type to a single style. handleStyle runs the list styles in
 * registration order, then the style for the message's view type, so the type-specific style acts
 * last and can override earlier changes. Subclasses fill the text view through processBean.
 */
package com.fv.live.room.publicchat.style;

import android.util.SparseArray;

import com.hf.baselib.bean.RoomMsgBean;
import com.hf.baselib.bean.WrapRoomInfo;
import com.hf.baselib.widget.DraweeTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseChatStyleHandler {
    /**
     * Kept in insertion order, and duplicates are allowed. Registering the same style twice
     * applies it twice, and each unregister removes only one occurrence.
     */
    public final List chatStyles = new ArrayList(3);
    /**
     * At most one style per id. Registering again under the same id replaces the earlier style.
     */
    public final SparseArray stylesById;

    public BaseChatStyleHandler() {
        this.stylesById = new SparseArray();
    }

    /**
     * 注册消息处理
     * @param id
     * @param listener
     */
    public void registerChatStyle(int id, IChatStyle listener) {
        // A null listener is ignored, so the id keeps any style it already had.
        if (listener != null) {
            stylesById.put(id, listener);
        }
    }

    /**
     * 取消注册消息处理
     * @param id
     */
    public void unRegisterChatStyle(int id) {
        stylesById.remove(id);
    }

    /**
     * 注册消息处理
     * @param listener
     */
    public void registerChatStyle(IChatStyle listener) {
        if (listener != null) {
            chatStyles.add(listener);
        }
    }

    /**
     * 取消注册消息处理
     * @param listener
     */
    public void unRegisterChatStyle(IChatStyle listener) {
        if (listener != null) {
            chatStyles.remove(listener);
        }
    }

    /**
     * A null style does nothing; this covers a view type with no entry in stylesById.
     */
    public final void applyStyle(RoomMsgBean data, DraweeTextView textView, IChatStyle style, WrapRoomInfo wrapRoomInfo) {
        if (style != null) {
            style.onStyle(textView, data, wrapRoomInfo);
        }
    }

    public void handleStyle(int viewType, RoomMsgBean data, DraweeTextView textView,
                               WrapRoomInfo wrapRoomInfo) {
        Iterator styleIterator = chatStyles.iterator();
        while (styleIterator.hasNext()) {
            IChatStyle style = (IChatStyle) styleIterator.next();
            applyStyle(data, textView, style, wrapRoomInfo);
        }
        // Runs after the list. For example, with list [A, B] and type 5 mapped to C, a type-5
        // message is styled A, then B, then C.
        applyStyle(data, textView, (IChatStyle) stylesById.get(viewType), wrapRoomInfo);
    }

    /**
     * 页面填充聊天消息
     * @param textView
     * @param data
     * @param wrapRoomInfo
     */
    public abstract void processBean(DraweeTextView textView, RoomMsgBean data, WrapRoomInfo wrapRoomInfo);
}
