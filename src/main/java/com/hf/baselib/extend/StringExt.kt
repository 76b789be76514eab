/*
 * Extension functions that turn a nullable String into Double, Float, Int or Long and never throw.
 * Each one returns the caller's default when the receiver is null or cannot be parsed, so
 * "abc".toSafeInt(5) gives 5.
 */
package com.hf.baselib.extend

/**
 * 将String? 转换为double
 */
fun String?.toSafeDouble(defaultVaLue: Double = 0.0): Double {
    return try {
        this?.toDouble() ?: defaultVaLue
    } catch (e: Exception) {
        defaultVaLue
    }
}

/**
 * 将String? 转换为float
 */
fun String?.toSafeFloat(defaultVaLue: Float = 0f): Float {
    return try {
        this?.toFloat() ?: defaultVaLue
    } catch (e: Exception) {
        defaultVaLue
    }
}

/**
 * 将String? 转换为Int
 */
fun String?.toSafeInt(defaultVaLue: Int = 0): Int {
    return try {
        this?.toInt() ?: defaultVaLue
    } catch (e: Exception) {
        defaultVaLue
    }
}

/**
 * 将String? 转换为long
 */
fun String?.toSafeLong(defaultVaLue: Long = 0): Long {
    // Values beyond the type's range also fall back: "99999999999999999999".toSafeLong() returns
    // 0.
    return try {
        this?.toLong() ?: defaultVaLue
    } catch (e: Exception) {
        defaultVaLue
    }
}
