/*
 * Sends the voice-tone requests for one logged-in account and turns their JSON content into typed
 * beans. Callers first take an Account snapshot, then pass it to each request. Every request
 * except the direct submit gets its credential map from params, which checks the snapshot against
 * the live login before the call goes out. The query and upload replies then pass through decode.
 */
package com.hf.usercenter.repository

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.hf.baselib.bean.VoiceToneCardResponse
import com.hf.baselib.bean.VoiceToneConfig
import com.hf.baselib.bean.VoiceToneProgress
import com.hf.baselib.bean.VoiceToneUpload
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.net.exception.HFHttpCode
import com.hf.baselib.utils.UserInfoUtils
import com.hf.sdk.func.mvvm.model.BaseRepository
import com.hf.usercenter.api.VoiceToneApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.concurrent.CancellationException

class VoiceToneRepository : BaseRepository() {

    /**
     * Snapshot of the login uid and ticket, taken once so that later requests can detect a logout
     * or a switch of user.
     */
    data class Account(val uid: String, val ticket: String) {
        // True only while this account is still the logged-in user with the same ticket.
        fun current(): Boolean =
            uid.isNotEmpty() && uid == UserInfoUtils.getLoginUid() && ticket == UserInfoUtils.getTicket()

        companion object {
            fun capture(): Account = Account(UserInfoUtils.getLoginUid(), UserInfoUtils.getTicket())
        }
    }

    /**
     * Creates a new API proxy on each call, so no Retrofit instance is held between requests.
     */
    fun api(): VoiceToneApi = HFNetWorkManager.getInstance()
        .coroutineJsonnRetrofit
        .create(VoiceToneApi::class.java)

    /**
     * Builds the shared query map: endpoint, action and credentials. The account check runs first,
     * so a stale account never produces a map.
     */
    fun params(account: Account, act: String, padapi: String = "voiceTone-voiceTone.php"): Map<String, String> {
        checkAccount(account)
        return mapOf(
            "padapi" to padapi,
            "act" to act,
            "logiuid" to account.uid,
            "encpass" to account.ticket
        )
    }

    suspend fun config(account: Account): HttpContentBean<VoiceToneConfig> {
        return decode(api().query(params(account, "config")), VoiceToneConfig::class.java)
    }

    suspend fun card(account: Account, target: String): HttpContentBean<VoiceToneCardResponse> {
        // Adding the pair returns a new map with tuid set to the target user.
        return decode(
            api().query(params(account, "getCard") + ("tuid" to target)),
            VoiceToneCardResponse::class.java
        )
    }

    /**
     * Returns the raw JSON reply without passing it through decode.
     */
    suspend fun submit(account: Account, record: String): HttpContentBean<JsonElement> {
        return api().submit(params(account, "submit"), record)
    }

    suspend fun upload(
        account: Account,
        file: File,
        duration: Int,
        requestId: String
    ): HttpContentBean<VoiceToneUpload> {
        // Recording must last 5 to 60 seconds and be non-empty, at most 16,000,000 bytes.
        require(duration in 5..60 && file.length() in 1..16_000_000)
        // Form parts: requestId, duration as text, and the file sent as audio/mp4 under its own
        // name.
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("requestId", requestId)
            .addFormDataPart("duration", duration.toString())
            .addFormDataPart("file", file.name, file.asRequestBody("audio/mp4".toMediaType()))
            .build()
        // Uses the upload endpoint instead of the default one and adds a product field.
        return decode(
            api().upload(params(account, "upload", "api-uploadVoice.php") + ("product" to "voice_tone"), body),
            VoiceToneUpload::class.java
        )
    }

    suspend fun progress(account: Account): HttpContentBean<VoiceToneProgress> {
        return decode(api().query(params(account, "getResult")), VoiceToneProgress::class.java)
    }

    // Flag "001" means success; on failure a primitive content carries the error message.
    fun <T> decode(raw: HttpContentBean<JsonElement>, type: Class<T>): HttpContentBean<T> {
        // Example: a flag other than "001" whose content is the primitive "busy" yields msg "busy"
        // and no content.
        if (raw.flag != HFHttpCode.SUCCESS_001) {
            return HttpContentBean<T>().apply {
                flag = raw.flag
                msg = if (raw.content?.isJsonPrimitive == true) raw.content.asString else raw.msg
            }
        }
        val element = raw.content
        // A success reply whose content is missing or not an object is treated as an error.
        if (element == null || !element.isJsonObject) throw IllegalStateException("invalid voice content")
        return HttpContentBean<T>().apply {
            flag = raw.flag
            msg = raw.msg
            content = Gson().fromJson(raw.content, type)
        }
    }

    fun checkAccount(account: Account) {
        // This exception type is what coroutines treat as cancellation, so a changed login stops
        // the caller instead of surfacing as a request error.
        if (!account.current()) throw CancellationException("voice account changed")
    }
}
