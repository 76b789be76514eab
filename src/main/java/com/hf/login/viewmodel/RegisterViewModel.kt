/*
 * Runs the account registration flow: reserve a user name, submit the full registration, then
 * validate the returned ticket. `proRegister` posts a bracketed error code or decrypts a payload
 * holding `pck` and `code`. When `autoRegister` is set, it passes those values straight into
 * `register`. `register` decrypts its own payload with a key type derived from `code` and chains
 * into `checkTicket`. Outcomes reach observers through four single live events, and `uid` is only
 * filled in after the ticket check succeeds.
 */
package com.hf.login.viewmodel

import com.hf.baselib.encrypt.HFEncryptUtil
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselib.net.coroutine.requestHttpString
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.login.bean.ProRegisterBean
import com.hf.login.repository.RegisterRepository
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class RegisterViewModel : BaseViewModel<RegisterRepository>() {

    companion object {

        const val TAG = "RegisterViewModel"

    }

    /**
     * 成功事件
     */
    val proRegisterSuccess by lazy { HFSingleLiveEvent<ProRegisterBean>() }

    /**
     * 异常事件
     */
    val proRegisterError by lazy { HFSingleLiveEvent<String>() }

    /**
     * 成功事件
     */
    val registerSuccess by lazy { HFSingleLiveEvent<String>() }

    /**
     * 异常事件
     */
    val registerError by lazy { HFSingleLiveEvent<String>() }

    /**
     * Starts as an empty string and is overwritten with the server-issued id only in the
     * `checkTicket` success callback.
     */
    var uid: String? = ""

    override fun createRepository() = RegisterRepository()


    /**
     * 校验 ticket
     * @param ticket String
     * @param nickname String
     * @param userId String
     */
    fun checkTicket(ticket: String, nickname: String, userId: String) {
        // Only the request's success or failure matters here; the response body is only logged,
        // and the ticket itself is what gets posted to observers.
        requestHttp({ repository.coopCheckTicket(ticket, nickname) },
            {
                HFLog.dToFile(TAG, "checkTicket $it")

                // Set before posting so an observer reacting to `registerSuccess` can already read
                // the new `uid`.
                uid = userId
                registerSuccess.postValue(ticket)
            },
            {
                registerError.postValue(it.errorMessage)
            })
    }

    /**
     * 注册
     * @param userName String
     * @param password String
     * @param email String
     * @param nickname String
     * @param autoRegister Boolean
     */
    fun proRegister(
        userName: String,
        password: String? = "",
        email: String? = "",
        nickname: String? = "",
        autoRegister: Boolean = false
    ) {
        requestHttpString({ repository.proRegister(userName) }, {
            HFLog.dToFile(TAG, "---proRegister  onSucceed --- $it")
            // A response wrapped in square brackets is treated as an error array; anything else is
            // taken to be an encrypted success payload.
            if (it.startsWith("[") && it.endsWith("]")) {
                when {
                    // Codes are matched by substring in this order, so the first branch whose code
                    // appears anywhere in the text wins; unmatched arrays are shown raw after the
                    // "帐号" prefix.
                    it.contains("-200") -> {
                        proRegisterError.postValue("用户名已被占用")
                    }
                    it.contains("-208") -> {
                        proRegisterError.postValue("请您输入4~15个字符的用户名")
                    }
                    it.contains("-211") -> {
                        proRegisterError.postValue("用户名包含非法字符")
                    }
                    it.contains("-212") -> {
                        proRegisterError.postValue("用户名包含敏感词")
                    }
                    it.contains("-1012") -> {
                        proRegisterError.postValue("系统维护中")
                    }
                    else -> {
                        proRegisterError.postValue("帐号 $it")
                    }
                }

            } else {
                val uuId = AppInfoUtils.getUuId()

                // The device UUID serves as the key, replaced by an empty string when absent,
                // together with a fixed type argument.
                val info = HFEncryptUtil.decrypt(
                    it,
                    uuId ?: "",
                    3
                )
                HFLog.dToFile(TAG, "proRegister $info")

                // The decrypted text must be a JSON object with string fields `pck` and `code`;
                // `getString` throws if either is missing.
                val optInfo = JSONObject(info)
                val pck = optInfo.getString("pck")
                val code = optInfo.getString("code")


                // Published before the optional `register` call, so observers receive `pck` and
                // `code` even when registration continues automatically.
                proRegisterSuccess.value =
                    ProRegisterBean(pck, userName, code)

                if (autoRegister) {
                    // Nullable optional arguments are passed through unchanged, so their defaults
                    // of empty strings reach the repository.
                    register(userName, password, email, nickname, pck, code)
                }
            }
        })
    }

    /**
     * 注册
     * @param username String
     * @param password String
     * @param email String
     * @param nickname String
     * @param pck String
     * @param code String
     */
    fun register(
        username: String,
        password: String?,
        email: String?,
        nickname: String?,
        pck: String?,
        code: String
    ) {
        requestHttpString(
            { repository.register(username, password, email, nickname, pck, code) }, {
                HFLog.dToFile(TAG, "register $it")
                if (it.startsWith("[") && it.endsWith("]")) {
                    when {
                        it.contains("-201") -> {
                            registerError.postValue("连接超时")
                        }
                        it.contains("-209") -> {
                            registerError.postValue("请您输入4~12个字符的密码")
                        }
                        it.contains("-211") -> {
                            registerError.postValue("用户名包含非法字符")
                        }
                        it.contains("-212") -> {
                            registerError.postValue("用户名包含敏感词")
                        }
                        it.contains("-214") -> {
                            registerError.postValue("验证码错误")
                        }
                        it.contains("-251") -> {
                            registerError.postValue("用户名已被占用")
                        }
                        it.contains("-1010") -> {
                            // For this code the server's own message is used when the array has a
                            // second element, e.g. `[-1010,"msg"]` yields "msg"; otherwise, or if
                            // parsing fails, a fixed password-rule message is shown.
                            var info = ""
                            try {
                                val jsonArray = JSONArray(it)
                                if (jsonArray.length() > 1) {
                                    info = jsonArray.get(1).toString()
                                } else {
                                    info = "密码长度需8到20位，且必须包含数字和大小字母"
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                info = "密码长度需8到20位，且必须包含数字和大小字母"
                            }
                            registerError.postValue(info)
                        }
                        it.contains("-1012") -> {
                            registerError.postValue("系统维护中")
                        }
                        else -> {
                            registerError.postValue("帐号 $it")
                        }
                    }
                } else {
                    // The decrypt type comes from the first four characters of `code` read as an
                    // integer, modulo 32. For example, code "0037ab" gives 37 % 32 = 5. `code`
                    // therefore needs at least four leading digits.
                    val type = code.substring(0, 4).toInt() % 32

                    val uuid = AppInfoUtils.getUuId()
                    val info = HFEncryptUtil.decrypt(
                        it,
                        uuid ?: "",
                        type
                    )
                    HFLog.dToFile(TAG, "doRegister---info decrypted, length ${info?.length}")
                    // The payload must contain string fields `ticket` and `uid`, which feed the
                    // final ticket check.
                    val optInfo = JSONObject(info)
                    val ticket = optInfo.getString("ticket")
                    val userId = optInfo.getString("uid")

                    // A null nickname is sent as an empty string; `uid` is only stored once this
                    // check succeeds.
                    checkTicket(ticket, nickname ?: "", userId)
                }

            })
    }

}
