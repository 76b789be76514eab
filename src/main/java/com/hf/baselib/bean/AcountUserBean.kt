/*
 * Carries an account user's fields, all nullable strings that default to empty, and can turn
 * itself into a JSON string.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import com.hf.baselib.utils.JsonParseUtils
import java.io.Serializable

@Keep
class AcountUserBean(
    var id: String? = "",
    var alias: String? = "",
    var uid: String? = "",
    var rid: String? = "",
    var ticket: String? = "",
    var picuser: String? = ""
) :Serializable{
    /**
     * Hands this whole object to JsonParseUtils.objectToJson and returns that string as is.
     */
    fun toJson(): String {
        return JsonParseUtils.objectToJson(this)
    }
    companion object{
        private const val serialVersionUID = 1715843883788049991L
    }
}
