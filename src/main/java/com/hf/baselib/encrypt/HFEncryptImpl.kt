// Plain stand-in for the login/registration crypto library (not in this tree): it passes text through unchanged.
package com.hf.baselib.encrypt

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 加密实现（替身）：明文进明文出，登录、注册按原流程跑通。
 */
@Route(path = "/impl/encrypt")
class HFEncryptImpl : EncryptInterface {

    override fun init(context: Context?) {
    }

    override fun getSecret(userName: String?, uuid: String?, pwd: String?, code: String?): String? {
        return pwd
    }

    override fun getPassword(plain: String, uuid: String, index: String): String? {
        return plain
    }

    override fun encrypt(plain: String, uuid: String, index: Int): String {
        return plain
    }

    override fun encrypt(plain: String, uuid: String): String {
        return plain
    }

    override fun decrypt(cipher: String, uuid: String, index: Int): String {
        return cipher
    }
}
