/*
 * Builds parameter maps for the tree-hole endpoints and sends them through a Retrofit service that
 * is created on first use. Nearly every call goes through params, which adds the "padapi" action
 * name and drops null arguments. getHome loads through ShuDongHomeStore using the login uid,
 * ticket and date read at call time. It then saves the uncle bubble only if those values still
 * match. reportVoiceToText and uploadVoice build their own bodies instead: a plain map for a room
 * action, and a multipart upload for the audio file.
 */
package com.fv.live.shudong.repository

import com.fv.live.shudong.bean.PublishType
import com.fv.live.shudong.bean.ShuDongHome
import com.fv.live.shudong.bean.VoiceAsset
import com.fv.live.shudong.request.ShuDongApi
import com.fv.live.shudong.util.ShuDongUncleBubbleStore
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.utils.UserInfoUtils
import com.hf.sdk.func.mvvm.model.BaseRepository
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.time.LocalDate

class ShuDongRepository : BaseRepository() {
    private companion object {
        /**
         * Builds the service from the shared network manager's coroutine Retrofit instance, so it
         * uses that instance's base URL, converters and interceptors.
         */
        fun createApi(): ShuDongApi {
            return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(ShuDongApi::class.java)
        }

        /**
         * Both values must match the live login for this to return true. Kotlin's == treats two
         * nulls as equal, so a logged-out capture still matches while the user stays logged out.
         */
        fun isCurrentUser(uid: String?, ticket: String?): Boolean {
            return uid == UserInfoUtils.getLoginUid() && ticket == UserInfoUtils.getTicket()
        }
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls to api still create the
     * service only once, and no service exists until a request is made.
     */
    private val apiLazy = lazy { createApi() }
    private val api get() = apiLazy.value

    /**
     * For example, params("getDraft", "scene" to 1) yields {padapi=treeHole-getDraft.php,
     * scene=1}. A null value leaves its key out entirely, so a null cursor sends no cursor at all.
     * A later pair with the same key overwrites an earlier one, including "padapi".
     */
    private fun params(action: String, vararg values: Pair<String, Any?>): Map<String, String> {
        return buildMap {
            put("padapi", "treeHole-$action.php")
            values.forEach { (key, value) -> if (value != null) put(key, value.toString()) }
        }
    }

    /**
     * The uid, ticket and date are captured before the request. A login switch or a date rollover
     * during the suspension can then be detected by comparing against them afterwards.
     */
    suspend fun getHome(reuseCached: Boolean = false): HttpContentBean<ShuDongHome> {
        val uid = UserInfoUtils.getLoginUid()
        val ticket = UserInfoUtils.getTicket()
        // LocalDate.toString gives ISO yyyy-MM-dd in the device's default time zone. The same
        // string is used for the store key and for the later comparison.
        val date = LocalDate.now().toString()
        // The lambda passed here compares the captured uid and ticket with the current login each
        // time it is invoked. The trailing lambda performs the actual network fetch.
        return ShuDongHomeStore.load(
            uid,
            ticket,
            date,
            reuseCached,
            { isCurrentUser(uid, ticket) }
        ) { api.getHome(params("getHome")) }
            .also { response ->
                // Only keep the bubble if the user and the day are still the ones the request was made for
                if (response.flag == "001" && uid == UserInfoUtils.getLoginUid() && date == LocalDate.now().toString()) {
                    // If the response has no content or no bubble, nothing is saved, and any
                    // previously stored bubble is left untouched.
                    response.content?.uncleBubble?.let {
                        ShuDongUncleBubbleStore.save(uid, date, it)
                    }
                }
            }
    }
    /**
     * Unlike getUserPosts, this call always adds publish_type 0. A null cursor is dropped by
     * params, which requests the first page.
     */
    suspend fun getMyPosts(cursor: String?, limit: Int = 20) = api.getMyPosts(params("getMyPostList", "cursor" to cursor, "limit" to limit, "publish_type" to 0))
    suspend fun getUserPosts(authorUid: String, cursor: String?, limit: Int = 20) = api.getUserPosts(params("getUserPostList", "author_uid" to authorUid, "cursor" to cursor, "limit" to limit))
    suspend fun getPostDetail(postId: String) = api.getPostDetail(params("getPostDetail", "post_id" to postId))
    suspend fun getReplies(postId: String, rootId: String, cursor: String?, limit: Int = 20) = api.getReplies(params("getReplyList", "post_id" to postId, "root_id" to rootId, "cursor" to cursor, "limit" to limit))
    suspend fun getDraft(scene: Int = 1) = api.getDraft(params("getDraft", "scene" to scene))
    /**
     * Always sends secondary_tab tree_hole and include_first_page 1. Only the cursor and limit
     * vary between calls.
     */
    suspend fun getProfileHome(authorUid: String, cursor: String? = null, limit: Int = 20) = api.getProfileHome(params("getProfileHome", "author_uid" to authorUid, "secondary_tab" to "tree_hole", "cursor" to cursor, "limit" to limit, "include_first_page" to 1))
    suspend fun getInteractions(cursor: String?, limit: Int = 20) = api.getInteractions(params("getInteractionList", "cursor" to cursor, "limit" to limit))
    suspend fun markInteractionRead(latestId: String) = api.markInteractionRead(params("markInteractionRead", "latest_id" to latestId))
    suspend fun getAiConversation(conversationId: String, cursor: String?, limit: Int = 50) = api.getAiConversation(params("getAiConversation", "conversation_id" to conversationId, "cursor" to cursor, "limit" to limit))
    suspend fun getInspirationConfig() = api.getInspirationConfig(params("getInspirationConfig"))
    suspend fun getEntryGuide() = api.getEntryGuide(params("getEntryGuide"))
    suspend fun getCardTemplates() = api.getCardTemplates(params("getCardTemplates"))
    suspend fun getVoiceStatus(assetId: String) = api.getVoiceStatus(params("getVoiceStatus", "voice_asset_id" to assetId))
    suspend fun createPost(
        type: Int,
        visibility: Int,
        text: String?,
        voiceAssetId: String?,
        contentMeta: String?,
        cardTemplateId: Int,
        requestId: String,
        sourceType: Int = 1
    ) = api.createPost(
        params(
            "createPost",
            "publish_type" to type,
            "source_type" to sourceType,
            "visibility_mode" to visibility,
            "text_content" to text,
            "voice_asset_id" to voiceAssetId,
            "content_meta" to contentMeta,
            "card_template_id" to cardTemplateId,
            "request_id" to requestId
        )
    )
    /**
     * Drafts saved here are always of the text publish type, with an empty audio_url and zero
     * audio_duration. No voice content can be stored through this call.
     */
    suspend fun saveDraft(text: String, contentMeta: String?, scene: Int = 1) = api.saveDraft(params("saveDraft", "scene" to scene, "publish_type" to PublishType.TEXT.value, "text_content" to text, "audio_url" to "", "audio_duration" to 0, "content_meta" to contentMeta))
    suspend fun deleteDraft(scene: Int = 1) = api.deleteDraft(params("deleteDraft", "scene" to scene))
    suspend fun deletePost(postId: String, requestId: String) = api.deletePost(params("deletePost", "post_id" to postId, "request_id" to requestId))
    suspend fun deleteReply(replyId: String) = api.deleteReply(params("deleteReply", "reply_id" to replyId))
    suspend fun addReaction(targetType: Int, targetId: String) = api.addReaction(params("addReaction", "target_type" to targetType, "target_id" to targetId))
    suspend fun cancelReaction(targetType: Int, targetId: String) = api.cancelReaction(params("cancelReaction", "target_type" to targetType, "target_id" to targetId))
    suspend fun addReply(postId: String, parentId: String, content: String) = api.addReply(params("addReply", "post_id" to postId, "parent_id" to parentId, "content" to content))
    suspend fun applyPostVisibility(postId: String, visibilityMode: Int) = api.applyPostVisibility(params("applyPostVisibility", "post_id" to postId, "visibility_mode" to visibilityMode))
    suspend fun savePrivacy(postVisibility: Int, replyVisibility: Int) = api.savePrivacy(params("savePrivacySetting", "post_visibility" to postVisibility, "reply_visibility" to replyVisibility))
    suspend fun setBirthday(year: Int, month: Int, day: Int) = api.setBirthday(params("setBirthday", "birthday_year" to year, "birthday_month" to month, "birthday_day" to day))
    suspend fun generateInspiration(tagIds: String, previous: String?, requestId: String) = api.generateInspiration(params("generateInspiration", "tag_ids" to tagIds, "previous_output" to previous, "request_id" to requestId))
    suspend fun polishText(text: String, previous: String?, requestId: String) = api.polishText(params("polishText", "text" to text, "previous_output" to previous, "request_id" to requestId))
    suspend fun replyAiConversation(conversationId: String, content: String, requestId: String) = api.replyAiConversation(params("replyAiConversation", "conversation_id" to conversationId, "content" to content, "request_id" to requestId))
    /**
     * The Boolean is sent as 1 or 0 rather than as "true" or "false".
     */
    suspend fun getMbtiQuestions(retest: Boolean) = api.getMbtiQuestions(params("getMbtiQuestions", "retest" to if (retest) 1 else 0))
    suspend fun submitMbti(questionVersion: String, answers: String, requestId: String) = api.submitMbti(params("submitMbti", "question_version" to questionVersion, "answers" to answers, "request_id" to requestId))
    suspend fun getMbtiResult() = api.getMbtiResult(params("getMbtiResult"))
    suspend fun getXiaotingDirections() = api.getXiaotingDirections(params("getXiaotingDirections"))
    /**
     * previous.orEmpty() turns null into "". The key is therefore still sent with an empty value,
     * unlike generateInspiration and polishText, where a null previous is omitted.
     */
    suspend fun generateXiaotingQuestion(directionId: Int, previous: String?, requestId: String) = api.generateXiaotingQuestion(params("generateXiaotingQuestion", "direction_id" to directionId, "previous_output" to previous.orEmpty(), "request_id" to requestId))
    suspend fun summonXiaoting(postId: String, birthdayYear: Int, birthdayMonth: Int, birthdayDay: Int) = api.summonXiaoting(params("summonXiaoting", "post_id" to postId, "birthday_year" to birthdayYear, "birthday_month" to birthdayMonth, "birthday_day" to birthdayDay))
    suspend fun getFortune(zodiac: Int = 0) = api.getFortune(params("getFortune", "zodiac" to zodiac))
    suspend fun getLevelTasks() = api.getLevelTasks(params("getLevelTasks"))
    /**
     * A null step is omitted, so guide reports without a step send only guide_type.
     */
    suspend fun reportEntryGuide(type: String, step: Int? = null) = api.reportEntryGuide(params("reportEntryGuide", "guide_type" to type, "step" to step))
    /**
     * This call skips params because it targets a "room-" action instead of "treeHole-". It also
     * passes the uid and ticket explicitly as logiuid and encpass.
     */
    suspend fun reportVoiceToText(seconds: Int, uid: String, ticket: String): HttpContentBean<String> {
        // Throws IllegalArgumentException before any network call if seconds is zero or negative,
        // or if either credential is blank.
        require(seconds > 0 && uid.isNotBlank() && ticket.isNotBlank())
        return api.reportVoiceToText(
            mapOf(
                "padapi" to "room-voiceToText.php",
                "tm" to seconds.toString(),
                "logiuid" to uid,
                "encpass" to ticket
            )
        )
    }

    /**
     * Builds the multipart body by hand. The file part's Content-Disposition names the field
     * "file" and uses file.name as the filename.
     */
    suspend fun uploadVoice(file: File, duration: Int, requestId: String): HttpContentBean<VoiceAsset> {
        // The part is always labelled audio/aac, whatever the file actually contains.
        val mediaType = "audio/aac".toMediaType()
        val headers = Headers.Builder()
            .add("Content-Disposition", "form-data; name=\"file\"; filename=\"${file.name}\"; type=\"audio/aac\"")
            .build()
        // asRequestBody reads the file only when the request body is written. The file must
        // therefore remain on disk until the upload has finished.
        val audioPart = MultipartBody.Part.create(headers, file.asRequestBody(mediaType))
        val textType = "text/plain".toMediaType()
        // Each text field becomes its own text/plain part. The duration is sent as its decimal
        // string, e.g. 12 becomes "12".
        val body = mapOf(
            "padapi" to "treeHole-uploadVoice.php".toRequestBody(textType),
            "request_id" to requestId.toRequestBody(textType),
            "client_duration" to duration.toString().toRequestBody(textType)
        )
        return api.uploadVoice(audioPart, body)
    }

    /**
     * Clears the store that getHome reads from when reuseCached is true, so the next such call
     * cannot be answered from the cleared entry.
     */
    fun invalidateHomeCache() = ShuDongHomeStore.invalidate()
}
