/*
 * Turns a parsed socket reply into either a result bean or bus events, branching first on the
 * content's flag and then on its type string t. A success flag returns an AuthKeyBean for chat
 * message types. For invite lists, PK openings and voice tokens it posts an event on HFBus and
 * returns null. Any other flag returns an ErrorBean carrying a user-facing message.
 */
package com.hf.baselib.socketcore.chatcore;

import com.hf.baselib.bean.AuthKeyBean;
import com.hf.baselib.bean.ErrorBean;
import com.hf.baselib.bean.RadioChannelKey;
import com.hf.baselib.bean.SocketBaseMsgBean;
import com.hf.baselib.event.PkOpenSuccessEvent;
import com.hf.baselib.event.RecentConnectInviteListEvent;
import com.hf.baselib.socketcore.HFSocketUtil;
import com.hf.baselib.utils.JsonParseUtils;
import com.hf.sdk.func.communication.bus.HFBus;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseBeanParseUtils {

    /**
     * Requires tm and content with flag, t and evt; a missing key throws JSONException, while
     * operId is optional and defaults to an empty string.
     */
    public static SocketBaseMsgBean parseMessageBean(JSONObject jsonObject, int typeId) throws JSONException {
        AuthKeyBean authKeyBean = new AuthKeyBean();
        authKeyBean.setTypeId(typeId);

        long tm = jsonObject.getLong("tm");
        authKeyBean.setTm(tm);

        JSONObject content = jsonObject.getJSONObject("content");
        String flag = content.getString("flag");
        String t = content.getString("t");
        String evt = content.getString("evt");
        String operId = "";
        if (jsonObject.has("operId")) {
            operId = jsonObject.getString("operId");
        }


        if (HFSocketUtil.FLAG_OK.equals(flag)) {
            // Private, room and share messages all carry the auth key under content.content, and
            // the bean also keeps the caller's typeId and the reply's tm.
            if ("msg_private".equals(t) || "msg_room".equals(t)
                    || "msg_sharemsg".equals(t)) {
                JSONObject object = content.getJSONObject("content");
                String authKey = object.getString("authKey");
                authKeyBean.setAuthKey(authKey);
                return authKeyBean;
            } else if ("connect_lately_invite_list".equals(t)) {
                JSONObject object = content.getJSONObject("content");
                RecentConnectInviteListEvent event = new RecentConnectInviteListEvent(object.toString());
                HFBus.getInstance().postEvent(event);

            } else if ("pk_openMany".equals(t) || "pk_openGroup".equals(t) || "pk_openDouble".equals(t)) {
                PkOpenSuccessEvent event = new PkOpenSuccessEvent(t);
                HFBus.getInstance().postEvent(event);
            } else if ("voice_getToken".equals(t)) {
                // Here the nested content is read as a string and mapped to RadioChannelKey
                // through JsonParseUtils, and the bean itself is posted as the event.
                RadioChannelKey radioChannelKey = JsonParseUtils.json2Obj(content.getString("content"), RadioChannelKey.class);
                HFBus.getInstance().postEvent(radioChannelKey);
            }
        } else {
            ErrorBean errorBean = new ErrorBean();
            errorBean.setFlag(flag);
            errorBean.setT(t);
            errorBean.setEvt(evt);
            errorBean.setOperId(operId);
            String contentStr = "";
            if (HFSocketUtil.FLAG_ON_SHORTAGE.equals(flag)) {//余额不足
                contentStr = "您当前拥有的金币数量不足，请充值";
            } else if ("507".equals(flag)) {//打开pk失败
                // For flag 507, only the three PK opening types read a nested msg; any other type
                // leaves the message empty.
                if (t.equals("pk_openMany") || t.equals("pk_openGroup") || t.equals("pk_openDouble")) {
                    JSONObject object = content.getJSONObject("content");
                    contentStr = object.getString("msg");
                }
            } else {
                // Every other failure flag uses the content field directly as the message string.
                contentStr = content.getString("content");
            }
            errorBean.setContent(contentStr);
            return errorBean;
        }
        // Reached by any success reply that is not a chat message, including those that just
        // posted an event, so callers get null for them.
        return null;
    }
}
