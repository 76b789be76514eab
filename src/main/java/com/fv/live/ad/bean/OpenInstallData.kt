/*
 * Holds a Java-serializable install payload, and Gson maps its nested ContentData from short JSON
 * keys such as "d", "_e" and "_v". ContentData uses custom serialization hooks for its Gson
 * JsonObject field. writeObject writes the default fields with smsData nulled, puts the value
 * back, then appends it as a JSON string. readObject parses that string back into an object, so a
 * null string gives null smsData.
 */
package com.fv.live.ad.bean

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.OptionalDataException
import java.io.Serializable

class OpenInstallData(
    var router: String? = "",
    @SerializedName("d") var data: ContentData? = null
) : Serializable {

    class ContentData(
        @SerializedName("router") var router: String? = null,
        @SerializedName("_e") var tag: String? = null,
        @SerializedName("active") var active: String? = null,
        @SerializedName("activeInfo") var activeInfo: String? = null,
        @SerializedName("ability") var ability: String? = null,
        @SerializedName("_v") var smsData: JsonObject? = null
    ) : Serializable {

        private fun writeObject(out: ObjectOutputStream) {
            val saved = smsData
            smsData = null
            try {
                out.defaultWriteObject()
            } finally {
                // Restoring in finally keeps the live object's smsData even when
                // defaultWriteObject throws.
                smsData = saved
            }
            out.writeObject(saved?.toString())
        }

        private fun readObject(input: ObjectInputStream) {
            input.defaultReadObject()
            smsData = try {
                (input.readObject() as String?)?.let { JsonParser().parse(it).asJsonObject }
            } catch (e: OptionalDataException) {
                // Raised when the next stream item is primitive data rather than an object, which
                // leaves smsData null instead of failing the read.
                null
            }
        }
    }

    companion object {
        private val serialVersionUID = -7152255906168799210L
    }

}
