/*
 * Holds an id, an IP and an expiry time in milliseconds. isValid needs a non-empty ip and an
 * expiry later than now, while equality and hashing look only at id.
 */
package com.fv.live.room.bean

import android.text.TextUtils
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RioBean(
    var id: String? = "",
    var ip: String? = "",
    var expire: Long = 0
) : Serializable {
    val isValid: Boolean
        get() = !TextUtils.isEmpty(ip) && !isInExpire()

    //判断是否过期
    private fun isInExpire() = expire <= System.currentTimeMillis()

    override fun equals(other: Any?): Boolean {
        if (other !is RioBean) return false
        return TextUtils.equals(id, other.id)
    }

    // Equality uses only id, so the hash must too
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
