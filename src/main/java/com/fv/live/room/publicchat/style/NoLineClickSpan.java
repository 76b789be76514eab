/*
 * A clickable nickname span that works out which user it points to and posts bus events. Its
 * target is either one side of a room message, chosen by direction, or a standalone user bean
 * whose rid is "0". A tap opens a user info card and sends a statistics event. A long press posts
 * a long-click event. Visitor and mystery-man ids are skipped, and so is the logged-in user on a
 * long press.
 */
package com.fv.live.room.publicchat.style;

import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy;
import cn.v6.sixrooms.volcanoengine.event.RoomStatisticEvents;

import com.bytedance.applog.tracker.Tracker;
import com.fv.live.room.R;
import com.fv.live.room.event.PublicChatUserLongClickEvent;
import com.hf.baselib.bean.RoomMsgBean;
import com.hf.baselib.bean.UserBean;
import com.hf.baselib.bean.UserInfoBean;
import com.hf.baselib.consts.IdPropertyUtil;
import com.hf.baselib.event.ShowUserInfoCardEvent;
import com.hf.baselib.utils.ContextHolder;
import com.hf.baselib.utils.UserInfoUtils;
import com.hf.baselib.widget.ColorfulNickNameSpan;
import com.hf.sdk.func.communication.bus.HFBus;

public class NoLineClickSpan extends ColorfulNickNameSpan {
    public RoomMsgBean roomMsg;
    public UserBean userBean;
    public boolean showBgColor;
    /**
     * Only 1 selects the receiver side; every other value selects the sender.
     */
    public int direction = 0;// 0 from / 1 to
    /**
     * In the first two constructors this keeps the resource color, which matches what super
     * receives. The color constructors set both.
     */
    public int color = ContextCompat.getColor(ContextHolder.INSTANCE.getContext(), R.color.full_chat_name);

    public NoLineClickSpan(UserBean userBean) {
        super(ContextCompat.getColor(ContextHolder.INSTANCE.getContext(), R.color.full_chat_name));
        this.userBean = userBean;
    }

    public NoLineClickSpan(RoomMsgBean roomMsg, int direction) {
        super(ContextCompat.getColor(ContextHolder.INSTANCE.getContext(), R.color.full_chat_name));
        this.roomMsg = roomMsg;
        this.direction = direction;
    }

    public NoLineClickSpan(RoomMsgBean roomMsg, int direction, int color) {
        super(color);
        this.color = color;
        this.roomMsg = roomMsg;
        this.direction = direction;
    }

    public NoLineClickSpan(UserBean userBean, int color) {
        super(color);
        this.color = color;
        this.userBean = userBean;
    }

    /**
     * True only when the view's current selection is exactly the text 我; onClick then does
     * nothing.
     */
    public final boolean isSelectingSelfWord(View widget) {
        TextView textView = (TextView) widget;
        int start = textView.getSelectionStart();
        int end = textView.getSelectionEnd();
        // Rejects no selection (start -1), a reversed range, or an end past the text, so
        // subSequence cannot throw.
        if (start < 0 || end < start || end > textView.length()) {
            return false;
        }

        CharSequence chars = textView.getText().subSequence(start, end);
        return "我".contentEquals(chars);
    }

    /**
     * Reads the mystery flag of the side chosen by direction and compares it to "1". A null flag,
     * or no room message, gives false.
     */
    public final boolean isMysteryMessage() {
        if (roomMsg == null) return false;
        return TextUtils.equals("1",
                (direction == 1 ? roomMsg.getToSupMystery() : roomMsg.getSupremeMystery()));
    }

    /**
     * A room message takes priority. A user bean is used only when its rid equals "0". Otherwise
     * the result is null. The rid is copied into both rid and urid.
     */
    public final UserInfoBean buildTargetUserInfo() {
        String uid = null;
        String alias = null;
        String rid = null;

        if (roomMsg != null) {
            // direction 1 takes the receiver's id, alias and room id; any other value takes the
            // sender's.
            uid = direction == 1 ? roomMsg.getToid() : roomMsg.getFid();
            alias = direction == 1 ? roomMsg.getTo() : roomMsg.getFrom();
            rid = direction == 1 ? roomMsg.getTorid() : roomMsg.getFrid();
        } else if (userBean != null && "0".equals(userBean.getRid())) {
            uid = userBean.getId();
            alias = userBean.getAlias();
            rid = userBean.getRid();
        } else {
            return null;
        }

        UserInfoBean userInfoBean = new UserInfoBean();
        userInfoBean.setUid(uid);
        userInfoBean.setAlias(alias);
        userInfoBean.setRid(rid);
        userInfoBean.setUrid(rid);
        return userInfoBean;
    }

    @Override
    public void onClick(View widget) {
        Tracker.onClick(widget);
        ((TextView) widget).setHighlightColor(widget.getResources().getColor(android.R.color.transparent));
        if (isSelectingSelfWord(widget)) return;

        UserInfoBean selectUserBean = buildTargetUserInfo();
        // No target or an empty uid means no card and no statistics event.
        if (selectUserBean == null || TextUtils.isEmpty(selectUserBean.getUid())) return;

        IdPropertyUtil idPropertyUtil = IdPropertyUtil.INSTANCE;
        if (idPropertyUtil.isVisitor(selectUserBean.getUid()) || idPropertyUtil.isMysteryMan(selectUserBean.getUid())) {
            return;
        }

        // Posts the card event with the uid, a fixed 1, and the mystery flag of the chosen side,
        // then records the click statistic.
        HFBus.getInstance().postEvent(new ShowUserInfoCardEvent(selectUserBean.getUid(), 1, isMysteryMessage()));
        V6StatisticProxy.Companion.sendV6StatisticsEvent(RoomStatisticEvents.Companion.roomChatLisUserClickEvent(selectUserBean.getUid()));
    }


    /**
     * Unlike onClick, this also requires a non-empty alias and skips the logged-in user. It
     * returns true only after posting the event.
     */
    public boolean onLongClick(View widget) {
        ((TextView) widget).setHighlightColor(widget.getResources().getColor(android.R.color.transparent));
        UserInfoBean selectUserBean = buildTargetUserInfo();
        if (selectUserBean == null || TextUtils.isEmpty(selectUserBean.getUid()) || TextUtils.isEmpty(selectUserBean.getAlias())) return false;

        IdPropertyUtil idPropertyUtil = IdPropertyUtil.INSTANCE;
        if (idPropertyUtil.isVisitor(selectUserBean.getUid()) || idPropertyUtil.isMysteryMan(selectUserBean.getUid()) ||
                TextUtils.equals(selectUserBean.getUid(), UserInfoUtils.INSTANCE.getLoginUid())) {
            return false;
        }

        HFBus.getInstance().postEvent(new PublicChatUserLongClickEvent(selectUserBean));
        return true;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Only delegates, so drawing is exactly the parent span's.
        super.updateDrawState(ds);
    }

}
