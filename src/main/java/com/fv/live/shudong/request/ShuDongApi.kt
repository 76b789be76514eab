/*
 * Retrofit interface for the ShuDong feature in which every method targets the same path,
 * /coop/mobile/index.php, so the entries of the caller-built query map tell the server which
 * action to run and with which arguments. Each method suspends and returns the HttpContentBean
 * wrapper typed to that action's payload, leaving status checks to the caller, as ShuDongHomeStore
 * does with flag and content. GET and POST are mixed, but every POST except uploadVoice still
 * passes its parameters through @QueryMap, so they travel in the URL query string with no request
 * body.
 */
package com.fv.live.shudong.request

import com.fv.live.shudong.bean.BirthdaySetting
import com.fv.live.shudong.bean.CreatePostResult
import com.fv.live.shudong.bean.DraftDeleteResult
import com.fv.live.shudong.bean.DraftSaveResult
import com.fv.live.shudong.bean.EntryGuide
import com.fv.live.shudong.bean.InspirationConfig
import com.fv.live.shudong.bean.InspirationResult
import com.fv.live.shudong.bean.LevelTaskData
import com.fv.live.shudong.bean.PolishResult
import com.fv.live.shudong.bean.ShuDongAddReplyResult
import com.fv.live.shudong.bean.ShuDongAiConversationPage
import com.fv.live.shudong.bean.ShuDongAiReplyResult
import com.fv.live.shudong.bean.ShuDongCardTemplatePage
import com.fv.live.shudong.bean.ShuDongDeletePostResult
import com.fv.live.shudong.bean.ShuDongDeleteReplyResult
import com.fv.live.shudong.bean.ShuDongDraftContainer
import com.fv.live.shudong.bean.ShuDongFortune
import com.fv.live.shudong.bean.ShuDongHome
import com.fv.live.shudong.bean.ShuDongInteractionPage
import com.fv.live.shudong.bean.ShuDongInteractionReadResult
import com.fv.live.shudong.bean.ShuDongMbtiEntry
import com.fv.live.shudong.bean.ShuDongMbtiResult
import com.fv.live.shudong.bean.ShuDongMbtiResultContainer
import com.fv.live.shudong.bean.ShuDongPostDetail
import com.fv.live.shudong.bean.ShuDongPostPage
import com.fv.live.shudong.bean.ShuDongPostVisibilityResult
import com.fv.live.shudong.bean.ShuDongProfileHome
import com.fv.live.shudong.bean.ShuDongReactionResult
import com.fv.live.shudong.bean.ShuDongReplyPage
import com.fv.live.shudong.bean.ShuDongSummonResult
import com.fv.live.shudong.bean.VoiceAsset
import com.fv.live.shudong.bean.XiaotingDirectionConfig
import com.fv.live.shudong.bean.XiaotingQuestionResult
import com.hf.baselib.net.bean.HttpContentBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.QueryMap

interface ShuDongApi {
    /**
     * Because the path is shared, a query map with missing entries still reaches the same
     * endpoint, and the server, not Retrofit, decides what a missing action parameter means.
     */
    @GET("/coop/mobile/index.php")
    suspend fun getEntryGuide(@QueryMap map: Map<String, String>): HttpContentBean<EntryGuide>

    /**
     * Content is typed Any?, so no payload shape is required and the content may be null.
     */
    @POST("/coop/mobile/index.php")
    suspend fun reportEntryGuide(@QueryMap map: Map<String, String>): HttpContentBean<Any?>

    /**
     * Returns the exact type that ShuDongHomeStore.load expects from its request lambda, so this
     * call can serve as that lambda.
     */
    @GET("/coop/mobile/index.php")
    suspend fun getHome(@QueryMap map: Map<String, String>): HttpContentBean<ShuDongHome>

    @GET("/coop/mobile/index.php")
    suspend fun getFortune(@QueryMap map: Map<String, String>): HttpContentBean<ShuDongFortune>

    @GET("/coop/mobile/index.php")
    suspend fun getPostDetail(@QueryMap map: Map<String, String>): HttpContentBean<ShuDongPostDetail>

    /**
     * Shares its response type and path with getUserPosts, so only the query map separates the two
     * requests.
     */
    @GET("/coop/mobile/index.php")
    suspend fun getMyPosts(@QueryMap map: Map<String, String>): HttpContentBean<ShuDongPostPage>

    @GET("/coop/mobile/index.php")
    suspend fun getUserPosts(@QueryMap map: Map<String, String>): HttpContentBean<ShuDongPostPage>

    @GET("/coop/mobile/index.php")
    suspend fun getReplies(@QueryMap map: Map<String, String>): HttpContentBean<ShuDongReplyPage>

    @GET("/coop/mobile/index.php")
    suspend fun getProfileHome(@QueryMap map: Map<String, String>): HttpContentBean<ShuDongProfileHome>

    @GET("/coop/mobile/index.php")
    suspend fun getInteractions(@QueryMap map: Map<String, String>): HttpContentBean<ShuDongInteractionPage>

    @POST("/coop/mobile/index.php")
    suspend fun markInteractionRead(@QueryMap map: Map<String, String>): HttpContentBean<ShuDongInteractionReadResult>

    @GET("/coop/mobile/index.php")
    suspend fun getLevelTasks(@QueryMap map: Map<String, String>): HttpContentBean<LevelTaskData>

    @GET("/coop/mobile/index.php")
    suspend fun getCardTemplates(@QueryMap map: Map<String, String>): HttpContentBean<ShuDongCardTemplatePage>

    /**
     * The MBTI flow uses three separate types: ShuDongMbtiEntry here, ShuDongMbtiResult from
     * submitMbti and ShuDongMbtiResultContainer from getMbtiResult.
     */
    @GET("/coop/mobile/index.php")
    suspend fun getMbtiQuestions(@QueryMap map: Map<String, String>): HttpContentBean<ShuDongMbtiEntry>

    @POST("/coop/mobile/index.php")
    suspend fun submitMbti(@QueryMap map: Map<String, String>): HttpContentBean<ShuDongMbtiResult>

    @GET("/coop/mobile/index.php")
    suspend fun getMbtiResult(@QueryMap map: Map<String, String>): HttpContentBean<ShuDongMbtiResultContainer>

    /**
     * Reads decode to ShuDongDraftContainer, while saveDraft and deleteDraft each decode their own
     * result type.
     */
    @GET("/coop/mobile/index.php")
    suspend fun getDraft(@QueryMap map: Map<String, String>): HttpContentBean<ShuDongDraftContainer>

    @POST("/coop/mobile/index.php")
    suspend fun saveDraft(@QueryMap map: Map<String, String>): HttpContentBean<DraftSaveResult>

    @POST("/coop/mobile/index.php")
    suspend fun deleteDraft(@QueryMap map: Map<String, String>): HttpContentBean<DraftDeleteResult>

    /**
     * Returns CreatePostResult, a type apart from the draft beans, so a draft save and a post
     * creation are decoded separately.
     */
    @POST("/coop/mobile/index.php")
    suspend fun createPost(@QueryMap map: Map<String, String>): HttpContentBean<CreatePostResult>

    @POST("/coop/mobile/index.php")
    suspend fun deletePost(@QueryMap map: Map<String, String>): HttpContentBean<ShuDongDeletePostResult>

    @POST("/coop/mobile/index.php")
    suspend fun applyPostVisibility(@QueryMap map: Map<String, String>): HttpContentBean<ShuDongPostVisibilityResult>

    @POST("/coop/mobile/index.php")
    suspend fun addReply(@QueryMap map: Map<String, String>): HttpContentBean<ShuDongAddReplyResult>

    @POST("/coop/mobile/index.php")
    suspend fun deleteReply(@QueryMap map: Map<String, String>): HttpContentBean<ShuDongDeleteReplyResult>

    /**
     * addReaction and cancelReaction decode the same ShuDongReactionResult, so one handler can
     * read the reply of either.
     */
    @POST("/coop/mobile/index.php")
    suspend fun addReaction(@QueryMap map: Map<String, String>): HttpContentBean<ShuDongReactionResult>

    @POST("/coop/mobile/index.php")
    suspend fun cancelReaction(@QueryMap map: Map<String, String>): HttpContentBean<ShuDongReactionResult>

    /**
     * Decodes the same VoiceAsset type that uploadVoice returns.
     */
    @GET("/coop/mobile/index.php")
    suspend fun getVoiceStatus(@QueryMap map: Map<String, String>): HttpContentBean<VoiceAsset>

    @Multipart
    @POST("/coop/mobile/index.php")
    suspend fun uploadVoice(
        @Part file: MultipartBody.Part,
        @PartMap map: Map<String, @JvmSuppressWildcards RequestBody>
    ): HttpContentBean<VoiceAsset>

    /**
     * A GET whose content decodes as a plain String rather than a bean.
     */
    @GET("/coop/mobile/index.php")
    suspend fun reportVoiceToText(@QueryMap map: Map<String, String>): HttpContentBean<String>

    /**
     * Reads decode to ShuDongAiConversationPage, while replyAiConversation below decodes
     * ShuDongAiReplyResult.
     */
    @GET("/coop/mobile/index.php")
    suspend fun getAiConversation(@QueryMap map: Map<String, String>): HttpContentBean<ShuDongAiConversationPage>

    @POST("/coop/mobile/index.php")
    suspend fun replyAiConversation(@QueryMap map: Map<String, String>): HttpContentBean<ShuDongAiReplyResult>

    /**
     * Directions are fetched with GET and a question is generated with POST; the inspiration pair
     * below follows the same split.
     */
    @GET("/coop/mobile/index.php")
    suspend fun getXiaotingDirections(@QueryMap map: Map<String, String>): HttpContentBean<XiaotingDirectionConfig>

    @POST("/coop/mobile/index.php")
    suspend fun generateXiaotingQuestion(@QueryMap map: Map<String, String>): HttpContentBean<XiaotingQuestionResult>

    @GET("/coop/mobile/index.php")
    suspend fun getInspirationConfig(@QueryMap map: Map<String, String>): HttpContentBean<InspirationConfig>

    @POST("/coop/mobile/index.php")
    suspend fun generateInspiration(@QueryMap map: Map<String, String>): HttpContentBean<InspirationResult>

    /**
     * A POST that decodes PolishResult; any text to process has to fit in the query map, since no
     * body is sent.
     */
    @POST("/coop/mobile/index.php")
    suspend fun polishText(@QueryMap map: Map<String, String>): HttpContentBean<PolishResult>

    @POST("/coop/mobile/index.php")
    suspend fun summonXiaoting(@QueryMap map: Map<String, String>): HttpContentBean<ShuDongSummonResult>

    @POST("/coop/mobile/index.php")
    suspend fun setBirthday(@QueryMap map: Map<String, String>): HttpContentBean<BirthdaySetting>

    /**
     * Like reportEntryGuide, its content is typed Any?, so only the wrapper's own fields carry
     * typed data.
     */
    @POST("/coop/mobile/index.php")
    suspend fun savePrivacy(@QueryMap map: Map<String, String>): HttpContentBean<Any?>
}
