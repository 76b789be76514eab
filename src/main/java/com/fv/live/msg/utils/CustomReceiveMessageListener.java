/*
 * Receives Rong IM messages and turns system command messages into events on the HFBus. For each
 * message whose object name is "IM6:SystemCmdMsg", it first posts a generic IMSocketMessageEvent
 * carrying the type id and raw content. Then, for a few known type ids, it parses the JSON content
 * into a typed bean and posts that bean too. Type 508 also updates and re-caches the logged-in
 * user's coin and wealth before posting UpdateCoinNum. It returns true for every system command
 * message, even one that is dropped, and false for any other message, which it only logs.
 */
package com.fv.live.msg.utils;

import android.text.TextUtils;

import com.fv.live.msg.bean.CoinChangeMsgBean;
import com.fv.live.msg.custommsg.SystemCmdMsg;
import com.hf.baselib.bean.HeartBeatMatchNoticeMsg;
import com.hf.baselib.bean.HeartBeatMatchResultMsg;
import com.hf.baselib.bean.HeartBeatMatchUpdateMsg;
import com.hf.baselib.bean.IMInviteEnterRoomMsgBean;
import com.hf.baselib.bean.InviteEnterRoomMsg;
import com.hf.baselib.bean.RoomGameInviteContent;
import com.hf.baselib.bean.SevenDaySignEntryStatusMsg;
import com.hf.baselib.bean.SmallWindowRadioUserUpdateState;
import com.hf.baselib.bean.UserBean;
import com.hf.baselib.event.IMSocketMessageEvent;
import com.hf.baselib.event.UpdateCoinNum;
import com.hf.baselib.utils.JsonParseUtils;
import com.hf.baselib.utils.UserInfoUtils;
import com.hf.baselibcore.hflog.HFLog;
import com.hf.sdk.func.communication.bus.HFBus;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * describe : 消息接受监听
 */
public class CustomReceiveMessageListener extends RongIMClient.OnReceiveMessageWrapperListener {

    @Override
    public boolean onReceived(Message message, int offLineCount, boolean isOffLineMessage, boolean hasPackage) {
        HFLog.d("CustomReceiveMessageListener", "Thread ： " + Thread.currentThread().getName() + Thread.currentThread().getId());
        HFLog.dToFile("CustomReceiveMessageListener", "Message ： " + message.toString());
        // Only this object name takes the command path, and every message on it ends in a true
        // return.
        if ("IM6:SystemCmdMsg".equals(message.getObjectName())) {
            SystemCmdMsg msgContent = null;
            try {
                msgContent = (SystemCmdMsg) message.getContent();
            } catch (Exception e) {
                // If the content cannot be cast to SystemCmdMsg, the message still counts as
                // handled, but no event is posted.
                return true;
            }
            HFLog.d("CustomReceiveMessageListener", "系统cmd消息 ： typeId = " + msgContent.getTypeID() + ", content =  " + msgContent.getContent());
            // Subscribers to IMSocketMessageEvent get every command message, including the typed
            // ones below and any type id with no branch of its own.
            HFBus.getInstance().postEvent(new IMSocketMessageEvent(msgContent.getTypeID(), msgContent.getContent()));
            int typeId = msgContent.getTypeID();
            if (typeId == IMCmdMsg.CMD_ID_508) {
                // coin变动
                String contentJson = msgContent.getContent();
                // A 508 payload that is empty or not JSON is consumed without touching the user or
                // posting UpdateCoinNum.
                if (TextUtils.isEmpty(contentJson) || !JsonParseUtils.isJson(contentJson)) {
                    return true;
                }
                try {
                    HFLog.iToFile("coin_update", "contentJson==>" + contentJson);
                    CoinChangeMsgBean coinChangeMsgBean = JsonParseUtils.json2Obj(contentJson, CoinChangeMsgBean.class);
                    UserInfoUtils userInfoUtils = UserInfoUtils.INSTANCE;
                    UserBean userBean = userInfoUtils.getLoginUserBean();
                    // Nothing changes when there is no logged-in user or the payload parses to
                    // null.
                    if (userBean == null || coinChangeMsgBean == null) {
                        return true;
                    }
                    // The in-memory bean is updated first, then written back to the cache as JSON,
                    // and only then is UpdateCoinNum posted with the new coin value.
                    userBean.setCoin6(coinChangeMsgBean.getCoin6());
                    userBean.setWealth(coinChangeMsgBean.getWealth());
                    HFLog.e("coin_update", "更新userbean" + userBean.toString());
                    userInfoUtils.cacheLoginUserBean(userBean.toJson());
                    HFBus.getInstance().postEvent(new UpdateCoinNum(coinChangeMsgBean.getCoin6()));
                } catch (Exception e) {
                    // Any parse or cache failure is printed and swallowed, and the method still
                    // returns true below.
                    e.printStackTrace();
                }
            } else if (typeId == IMCmdMsg.CMD_ID_353) {
                // 心动速配通知消息
                String contentJson = msgContent.getContent();
                // The remaining branches all follow the same steps: a non-JSON payload returns
                // true at once, a null parse result posts nothing, and otherwise the parsed bean
                // is posted as is.
                if (!JsonParseUtils.isJson(contentJson)) {
                    return true;
                }
                HFLog.iToFile("CustomReceiveMessageListener", "socket353 contentJson==>" + contentJson);
                HeartBeatMatchNoticeMsg noticeMsg = JsonParseUtils.json2Obj(contentJson, HeartBeatMatchNoticeMsg.class);
                if (noticeMsg != null) {
                    HFBus.getInstance().postEvent(noticeMsg);
                }
            } else if (typeId == IMCmdMsg.CMD_ID_354) {
                // 心动速匹结果通知
                String contentJson = msgContent.getContent();
                if (!JsonParseUtils.isJson(contentJson)) {
                    return true;
                }
                HFLog.iToFile("CustomReceiveMessageListener", "socket354 contentJson==>" + contentJson);
                HeartBeatMatchResultMsg resultMsg = JsonParseUtils.json2Obj(contentJson, HeartBeatMatchResultMsg.class);
                if (resultMsg != null) {
                    HFBus.getInstance().postEvent(resultMsg);
                }
            } else if (typeId == IMCmdMsg.CMD_ID_355) {
                // 心动速匹状态变更通知
                String contentJson = msgContent.getContent();
                if (!JsonParseUtils.isJson(contentJson)) {
                    return true;
                }
                HFLog.iToFile("CustomReceiveMessageListener", "socket355 contentJson==>" + contentJson);
                HeartBeatMatchUpdateMsg updateMsg = JsonParseUtils.json2Obj(contentJson, HeartBeatMatchUpdateMsg.class);
                if (updateMsg != null) {
                    HFBus.getInstance().postEvent(updateMsg);
                }
            } else if (typeId == IMCmdMsg.CMD_ID_356) {
                // 小窗电台房用户状态变更
                String contentJson = msgContent.getContent();
                if (!JsonParseUtils.isJson(contentJson)) {
                    return true;
                }
                HFLog.iToFile("CustomReceiveMessageListener", "socket356 contentJson==>" + contentJson);
                SmallWindowRadioUserUpdateState updateState = JsonParseUtils.json2Obj(contentJson, SmallWindowRadioUserUpdateState.class);
                if (updateState != null) {
                    HFBus.getInstance().postEvent(updateState);
                }
            } else if (typeId == IMCmdMsg.CMD_ID_121) {
                //房间游戏邀请
                String contentJson = msgContent.getContent();
                if (!JsonParseUtils.isJson(contentJson)) {
                    return true;
                }
                HFLog.iToFile("CustomReceiveMessageListener", "socket121 contentJson==>" + contentJson);
                RoomGameInviteContent inviteContent = JsonParseUtils.json2Obj(contentJson, RoomGameInviteContent.class);
                if (inviteContent != null) {
                    HFBus.getInstance().postEvent(inviteContent);
                }
            } else if (typeId == IMCmdMsg.CMD_ID_361) {
                //邀请入场通知
                String contentJson = msgContent.getContent();
                if (!JsonParseUtils.isJson(contentJson)) {
                    return true;
                }
                HFLog.iToFile("CustomReceiveMessageListener", "socket361 contentJson==>" + contentJson);
                InviteEnterRoomMsg inviteContent = JsonParseUtils.json2Obj(contentJson, InviteEnterRoomMsg.class);
                if (inviteContent != null) {
                    // Unlike the other branches, the parsed invite is wrapped in
                    // IMInviteEnterRoomMsgBean before posting, so subscribers must listen for the
                    // wrapper type.
                    HFBus.getInstance().postEvent(new IMInviteEnterRoomMsgBean(inviteContent));
                }
            } else if (typeId == IMCmdMsg.CMD_ID_362) {
                //七日签到入口状态
                String contentJson = msgContent.getContent();
                if (!JsonParseUtils.isJson(contentJson)) {
                    return true;
                }
                HFLog.iToFile("CustomReceiveMessageListener", "socket362 contentJson==>" + contentJson);
                SevenDaySignEntryStatusMsg entryStatusMsg = JsonParseUtils.json2Obj(contentJson, SevenDaySignEntryStatusMsg.class);
                if (entryStatusMsg != null) {
                    HFBus.getInstance().postEvent(entryStatusMsg);
                }
            }
            // Type ids with no matching branch reach here having produced only the generic event
            // above.
            return true;
        }
        HFLog.d("CustomReceiveMessageListener", "普通的聊天消息");
        // A false return leaves ordinary chat messages unhandled by this listener.
        return false;
    }
}
