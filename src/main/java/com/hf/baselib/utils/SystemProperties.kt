/*
 * Looks up get(String, String) by reflection on every call; a null or non-String result also falls
 * back to def.
 */
package com.hf.baselib.utils

/**
 * 读取系统属性（android.os.SystemProperties，隐藏 API，经反射调用）；读取失败返回默认值
 */
internal object SystemProperties {

    fun get(key: String, def: String): String {
        return try {
            val clazz = Class.forName("android.os.SystemProperties")
            val method = clazz.getMethod("get", String::class.java, String::class.java)
            (method.invoke(null, key, def) as? String) ?: def
        } catch (e: Exception) {
            def
        }
    }
}
