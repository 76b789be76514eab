/*
 * Resolves an encryption implementation through the router path "/impl/encrypt" on first use and
 * forwards every call to it. The lookup runs once inside a lazy delegate, and each public method
 * reads encryptImpl and passes its arguments through unchanged. If the router result is null or
 * not an EncryptInterface, the cast throws; a failed lazy initializer is not cached, so the next
 * call retries the lookup.
 */
package com.hf.baselib.encrypt

import com.hf.routerlib.facade.HFRouterManager

/**
 * 找到加密实现类
 *
 */
object HFEncryptUtil {
    /**
     * The default lazy mode is synchronized, so concurrent first calls create a single
     * implementation.
     */
    val encryptLazy = lazy {
        createEncryptImpl()
    }

    fun getSecret(userName:String?,uuid:String?,pwd:String?,code: String?):String?{
        return encryptImpl.getSecret(userName,uuid, pwd,code)
    }

    fun getPassWord(plain: String, uuid: String, index: String):String?{
        return encryptImpl.getPassword(plain,uuid,index)
    }

    fun encrypt(plain: String, uuid: String, index: Int):String{
        return encryptImpl.encrypt(plain,uuid,index)
    }

    fun encrypt(plain: String, uuid: String):String{
        return encryptImpl.encrypt(plain,uuid)
    }

    fun decrypt(cipher: String, uuid: String, index: Int):String{
        return encryptImpl.decrypt(cipher,uuid,index)
    }

    /**
     * Every method reaches the implementation through this getter, so the first call of any of
     * them triggers the router lookup.
     */
    val encryptImpl: EncryptInterface
        get() = encryptLazy.value

    /**
     * 创建加密实现类
     */
    private fun createEncryptImpl(): EncryptInterface{
        return HFRouterManager.getInstance().build("/impl/encrypt").navigation() as EncryptInterface
    }
}
