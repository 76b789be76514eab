/*
 * Builds the TCP request for sending a gift: convert reads the auth key from the Bundle under
 * "auth_key", and sendGift packs the bean's tid, item and count with the anonymous and whole-wheat
 * flags into a "prop_prop" JSON command for generateCommand. If a JSONException is thrown, the
 * request gets a null payload.
 */
package com.hf.baselib.bean

import android.os.Bundle
import com.hf.baselib.socketcore.TcpRequest
import com.hf.baselib.socketcore.TcpRequestConverter
import com.hf.baselib.utils.AppInfoUtils
import org.json.JSONException
import org.json.JSONObject

class SendGiftConverter @JvmOverloads constructor(
    val isAnonym: Boolean,
    val bean: SendGiftBean,
    val isWholeWheat: Boolean = false
) : TcpRequestConverter<SendGiftBean>() {

    private fun sendGift(isAnonym: Boolean, authKey: String?): String? {
        val root = JSONObject()
        try {
            val context = JSONObject()
            context.put("t", bean.tid)
            context.put("ak", authKey)
            // Both "t" and "r" carry tid.
            context.put("r", bean.tid)
            context.put("i", bean.content?.item)//道具名
            context.put("platform", "android")
            context.put("y", 0)
            context.put("isManyUser", "0")//是否是多人送礼
            context.put("isWholeWheat", if (isWholeWheat) 1 else 0)
            context.put("m", "")
            // With no content or num, no "n" key is sent; num -1 gives n=1 and isAllIn=1, num 5
            // gives n=5.
            bean.content?.num?.let { num ->
                if (num.toInt() == -1) {//数量为-1时表示全部赠送
                    context.put("n", 1)
                    context.put("isAllIn", 1)
                } else {
                    context.put("n", bean.content?.num)
                }
            }
            root.put("t", "prop_prop")
            root.put("ic", AppInfoUtils.getAppInfo())
            root.put("content", context)
            // Still reaches the output after "content" was attached, since root holds this same
            // JSONObject.
            if (isAnonym) {
                context.put("anonym", "1")
            }
            return generateCommand(root)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    override fun convert(data: Bundle): TcpRequest {
        return TcpRequest(sendGift(isAnonym, data.getString("auth_key")))
    }
}
