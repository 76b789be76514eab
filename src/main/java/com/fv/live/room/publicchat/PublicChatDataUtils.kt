/*
 * Static helpers for public chat lists and first-chat checks; the checks combine the caller's
 * new-user state and the login uid with the PublicChatConstant flags.
 */
package com.fv.live.room.publicchat

import com.hf.baselib.utils.UserInfoUtils

class PublicChatDataUtils {
    companion object {

        @JvmStatic
        fun<T> removeItemRange(items:MutableList<T>,start: Int, end: Int) {
            items.removeAll(items.filterIndexed { index, t ->
                (index in start..end)
            })
        }

        @JvmStatic
        fun firstReviceChat(newUser:Boolean, toid:String?):Boolean{
            var chatTemp =
                 ( newUser && !toid.isNullOrEmpty() && UserInfoUtils.getLoginUid().equals(toid))
            chatTemp = if (chatTemp) PublicChatConstant.isFirstReviceChat else chatTemp
            return chatTemp
        }

        @JvmStatic
        fun firstSendChat(newUser:Boolean, fid:String?):Boolean{

            var chatTemp = ( newUser && !fid.isNullOrEmpty() && UserInfoUtils.getLoginUid().equals(fid))
            chatTemp = if (chatTemp) PublicChatConstant.isFirstSendChat else chatTemp
            return chatTemp
        }
    }
}
