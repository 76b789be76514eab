/*
 * Hashes a string's UTF-8 bytes with SHA-1 and returns the 20-byte digest as 40 lowercase hex
 * characters.
 */
package com.hf.login.utils

import java.security.MessageDigest

/**
 * 该文件是SHA1加密工具
 */
object SHA1Utils {
    /**
     * 使用SHA1算法加密字符串
     * @param input: 要加密的字符串
     * @return 加密后的SHA1字符串
     */
    fun getSHA(input: String): String {
        // 获取SHA-1加密器
        val md = MessageDigest.getInstance("SHA-1")
        // 将输入字符串转换为字节数组
        val messageDigest = md.digest(input.toByteArray())
        // 将字节数组转换为十六进制字符串
        val sb = StringBuilder()
        for (b in messageDigest) {
            // 将每个字节转换为两位的十六进制数
            val hex = String.format("%02x", b)
            sb.append(hex)
        }
        return sb.toString()
    }
}
