/*
 * Crypto provider contract in which each method pairs its text with a uuid; getPassword takes its
 * index as a String, but encrypt and decrypt take an Int.
 */
package com.hf.baselib.encrypt

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 加密实现（路由 /impl/encrypt 提供）
 */
interface EncryptInterface : IProvider {

    fun getSecret(userName: String?, uuid: String?, pwd: String?, code: String?): String?

    fun getPassword(plain: String, uuid: String, index: String): String?

    fun encrypt(plain: String, uuid: String, index: Int): String

    fun encrypt(plain: String, uuid: String): String

    fun decrypt(cipher: String, uuid: String, index: Int): String
}
