package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

//@param status 0 成功 非0 失败  
//@param priv 用户权限  
//@param authKey 当前直播间验证用的authKey  
//@param userInfo 用户信息
@Keep
data class AuthKeyBean(
        var status: String? = "",
        var priv: String? = "",
        var authKey: String? = "",
        var content: String? = "",
        var userInfo: AuthUserInfo? = null
) : SocketBaseMsgBean(), Serializable {

    //priv 的第一段为角色：5 主播  7 房管  9 房主
    //@return Is the role of the host  
    val isCompereRole: Boolean
        get() {
            priv?.let {
                // Trailing empty segments are dropped before the size check, so "5|||||||||"
                // yields one segment and is not a host, while "5|0|0|0|0|0|0|0|0|0" has ten and
                // is.
                val mess = priv!!.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // The first segment holds one code, so at most one of the three role flags is
                // true.
                if (mess.size >= 10 && parseInt(mess[0]) == 5) {
                    return true
                }
            }
            return false
        }


    //@return Is it an administrator  
    val isRoomManager: Boolean
        get() {
            priv?.let{
                val mess = priv!!.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (mess.size >= 10 && parseInt(mess[0]) == 7) {
                    return true
                }
            }
            return false

        }

    //@return Are you the landlord?  
    val isRoomOwner: Boolean
        get() {
            priv?.let{
                val mess = priv!!.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (mess.size >= 10 && parseInt(mess[0]) == 9) {
                    return true
                }
            }
            return false

        }



    /**
     * Returns -1 for non-numeric text, so a malformed role segment matches none of 5, 7 or 9
     * instead of throwing.
     */
    fun parseInt(value: String): Int {
        return try {
            value.toInt()
        } catch (e: NumberFormatException) {
            -1
        }

    }

    companion object {
        private const val serialVersionUID = -8406437169562986126L
    }
}
