/*
 * Uploads pictures and publishes posts through DynamicsCreateApi, using coroutine calls for most
 * endpoints and RxJava for batch picture uploads. The voice-tone path runs uploadVoiceToneImages,
 * then sendDynamicPicMsg with isAiGc set. When that outcome is unclear, checkVoiceTonePublished
 * reads voiceTonePublished to look for the post. Each step first checks that uid and ticket still
 * match the logged-in user, and throws CancellationException if they do not. Server replies travel
 * as HttpContentBean values, where flag "001" marks success. getMultiUpLoadPicObservable fans
 * files out to uploadIndexedPic, parses each reply with UploadResponseParser and joins the links
 * with UploadLinksJoiner.
 */
package com.fv.live.dynamics.repository

import com.fv.live.dynamics.aliyun.upload.model.VideoUploadParams
import com.fv.live.dynamics.api.DynamicsCreateApi
import com.fv.live.dynamics.bean.DynamicLocationBean
import com.google.gson.Gson
import com.hf.baselib.bean.UpLoadFileBean
import com.hf.baselib.bean.UserDynamicsBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.net.config.HFNetConstants
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.utils.UserInfoUtils
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.concurrent.CancellationException

class DynamicsCreateRepository : BaseRepository() {

    companion object

    /**
     * Outcome of a voice-tone publish: Published when the server or the post list confirms it,
     * Uncertain when neither success nor a definite failure is known, and Failed with an optional
     * message.
     */
    sealed interface VoiceTonePublishResult {
        data object Published : VoiceTonePublishResult
        data object Uncertain : VoiceTonePublishResult
        data class Failed(val message: String?) : VoiceTonePublishResult
    }

    //for=2为上传声语动态的图片
    suspend fun uploadVoiceToneImages(
        files: List<UpLoadFileBean>,
        uid: String,
        ticket: String,
    ): HttpContentBean<String> {
        // An empty list throws IllegalArgumentException before any request is made.
        require(files.isNotEmpty())
        val service = HFNetWorkManager.getInstance()
            .getCoroutineJsonnRetrofit().create(DynamicsCreateApi::class.java)
        val urls = mutableListOf<String>()
        // Files are uploaded one after another. The first non-"001" reply returns at once, and
        // URLs already uploaded are dropped.
        files.forEach { uploadBean ->
            if (uid != UserInfoUtils.getLoginUid() || ticket != UserInfoUtils.getTicket()) {
                throw CancellationException()
            }
            val file = requireNotNull(uploadBean.file)
            val length = file.length()
            // Accepted sizes run from 1 to 2048_576 bytes inclusive. A 0-byte file or a larger one
            // throws IllegalArgumentException.
            require(length in 1..2048_576L)
            val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(
                    "file",
                    file.name,
                    file.asRequestBody("image/jpeg".toMediaTypeOrNull())
                )
                .build()
            val response = service.uploadVoiceToneImage(
                mapOf(
                    "padapi" to "message-fansq_message_uploadpic.php",
                    "for" to "2",
                    "logiuid" to uid,
                    "encpass" to ticket
                ),
                requestBody
            )
            if (response.flag != "001") {
                return HttpContentBean<String>().apply {
                    flag = response.flag
                    // The server message is preferred. Otherwise a primitive content value, such
                    // as a plain error string, becomes the message.
                    msg = response.msg ?: response.content?.takeIf { it.isJsonPrimitive }?.asString
                }
            }
            val url = response.content
                ?.takeIf { it.isJsonObject }
                ?.asJsonObject
                ?.get("url")
                ?.asString
            // A success reply without a non-blank url field throws instead of returning a partial
            // list.
            require(!url.isNullOrBlank())
            urls += url
        }
        // For example, two files answered with urls "a" and "b" give content "a,b".
        return HttpContentBean<String>().apply {
            flag = "001"
            content = urls.joinToString(",")
        }
    }

    suspend fun voiceTonePublished(
        uid: String,
        ticket: String,
    ): HttpContentBean<UserDynamicsBean> {
        // Same credential check as the upload, so a stale session never queries the list.
        if (uid != UserInfoUtils.getLoginUid() || ticket != UserInfoUtils.getTicket()) {
            throw CancellationException()
        }
        // Only the first page of up to 12 entries with type "2" is fetched. A matching post
        // outside that page is not seen.
        val response = HFNetWorkManager.getInstance()
            .getCoroutineJsonnRetrofit().create(DynamicsCreateApi::class.java)
            .voiceToneDynamicList(
                mapOf(
                    "padapi" to "message-message_home_get.php",
                    "uid" to uid,
                    "p" to "1",
                    "size" to "12",
                    "type" to "2",
                    "logiuid" to uid,
                    "encpass" to ticket
                )
            )
        return HttpContentBean<UserDynamicsBean>().apply {
            flag = response.flag
            msg = response.msg
            // On success, content that is not a JSON object falls back to an empty
            // UserDynamicsBean, so callers get a non-null bean.
            if (response.flag == "001") {
                content = response.content
                    ?.takeIf { it.isJsonObject }
                    ?.let { Gson().fromJson(it, UserDynamicsBean::class.java) }
                    ?: UserDynamicsBean()
            } else {
                // On failure, a primitive content value replaces msg.
                response.content?.takeIf { it.isJsonPrimitive }?.let { msg = it.asString }
            }
        }
    }

    /**
     * 查询用户的声语动态列表，确认该图文动态是否已发布
     */
    suspend fun checkVoiceTonePublished(
        uid: String,
        ticket: String,
        message: String,
        imageUrl: String,
    ): VoiceTonePublishResult {
        // Cancellation still propagates. Any other failure to load the list says nothing about
        // whether the post exists, so it maps to Uncertain.
        val response = try {
            voiceTonePublished(uid, ticket)
        } catch (error: CancellationException) {
            throw error
        } catch (_: Exception) {
            return VoiceTonePublishResult.Uncertain
        }
        // An entry matches when its uid, its exact message text, and its picture URLs joined with
        // commas all equal the inputs. For example, a single picture "u" matches imageUrl "u".
        if (response.flag == "001" && response.content?.content.orEmpty().any { item ->
                item.uid == uid &&
                    item.content?.msg == message &&
                    item.content?.picList.orEmpty().map { it.url }.joinToString(",") == imageUrl
            }
        ) {
            return VoiceTonePublishResult.Published
        }
        // A non-"001" reply or no matching entry stays Uncertain, never Failed.
        return VoiceTonePublishResult.Uncertain
    }

    suspend fun publishVoiceToneImage(
        file: File,
        message: String,
        uid: String,
        ticket: String,
    ): VoiceTonePublishResult {
        // The file is wrapped with index 0. Size and credential checks inside the upload throw out
        // of this method instead of becoming Failed.
        val uploadResponse = uploadVoiceToneImages(
            listOf(UpLoadFileBean(0, file)),
            uid,
            ticket
        )
        if (uploadResponse.flag != "001") {
            return VoiceTonePublishResult.Failed(uploadResponse.msg)
        }
        // Null or blank content after a "001" flag counts as a failure with no message.
        val url = uploadResponse.content?.takeIf { it.isNotBlank() }
            ?: return VoiceTonePublishResult.Failed(null)
        val response = try {
            // Location is empty, and isAiGc is true, so the owner and ticket are checked again
            // just before sending.
            sendDynamicPicMsg(message, url, "", true, uid, ticket)
        } catch (error: CancellationException) {
            throw error
        } catch (error: HFServerException) {
            // Only code "-1001" and non-server errors other than a failed argument check lead to a
            // re-check of the list. Any other server code is a definite failure.
            if (error.errorCode != "-1001") {
                return VoiceTonePublishResult.Failed(error.message)
            }
            return checkVoiceTonePublished(uid, ticket, message, url)
        } catch (_: IllegalArgumentException) {
            // A failed argument check sent nothing. Its message is not for users, so none is kept.
            return VoiceTonePublishResult.Failed(null)
        } catch (_: Exception) {
            return checkVoiceTonePublished(uid, ticket, message, url)
        }
        // A "-1001" flag in a normal reply is treated like the "-1001" exception: the list is
        // re-checked.
        return when (response.flag) {
            "001" -> VoiceTonePublishResult.Published
            "-1001" -> checkVoiceTonePublished(uid, ticket, message, url)
            else -> VoiceTonePublishResult.Failed(response.msg)
        }
    }

    /**
     * Posts one picture to BASE_PIC_URL through a Retrofit that returns raw strings. The index is
     * sent back to the server, and the file name is built from the current time in milliseconds
     * with ".jpg".
     */
    fun uploadIndexedPic(
        index: Int, file: File,
        size: String = "b1,s23", pid: String = "1001"
    ) = HFNetWorkManager.getInstance().getRetrofit(
        HFNetConstants.BASE_PIC_URL,
        HFNetWorkManager.RetrofitType.RXJAVA_STRING,
        false
    ).create(DynamicsCreateApi::class.java)
        .uploadPic(
            MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("index", "$index")
                .addFormDataPart("pid", pid)
                .addFormDataPart("size", size)
                .addFormDataPart(
                    "file", "${System.currentTimeMillis()}.jpg",
                    file.asRequestBody("image/jpeg".toMediaTypeOrNull())
                ).build()
        )

    /**
     * Sends only the padapi field. The result may be null.
     */
    suspend fun getLocation(): HttpContentBean<DynamicLocationBean>? =
        HFNetWorkManager.getInstance()
            .getCoroutineJsonnRetrofit().create(DynamicsCreateApi::class.java)
            .getLocation(HashMap<String, String>().apply {
                put("padapi", "message-message_location.php")
            })

    /**
     * info.pic!! throws NullPointerException before any request if the cover bytes are missing.
     */
    suspend fun sendDynamicVideoMsg(
        msg: String, location: String,
        info: VideoUploadParams
    ): HttpContentBean<Any>? =
        HFNetWorkManager.getInstance()
            .getCoroutineJsonnRetrofit().create(DynamicsCreateApi::class.java)
            .sendDynamicVideoMsg(
                MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart(
                        "pic", "pic",
                        info.pic!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    )
                    .build(),
                HashMap<String, String>().apply {
                    put("msg", msg)
                    put("location", location)
                    put("alivid", info.videoId)
                    put("sec", info.sec)
                    put("md5str", info.md5str)
                    put("xyor", "0,120,540,720")
                    put("mode", info.mode)
                    put("label_must", "1")
                    put("padapi", "message-message_videoMsg.php")
                }
            )

    suspend fun sendDynamicPicMsg(
        msg: String, pic: String, location: String,
        isAiGc: Boolean = false,
        voiceOwner: String? = null,
        voiceTicket: String? = null,
    ): HttpContentBean<Any> {
        // Shared by both branches. The AiGc branch removes padapi from the body and sends it in
        // the query map together with the credentials.
        val fields = HashMap<String, String>().apply {
            put("msg", msg)
            put("pic", pic)
            put("location", location)
            put("padapi", "message-message_morePicMsg.php")
        }
        return HFNetWorkManager.getInstance()
            .getCoroutineJsonnRetrofit().create(DynamicsCreateApi::class.java)
            .run {
                if (isAiGc) {
                    // A blank message or picture throws IllegalArgumentException, which
                    // publishVoiceToneImage maps to Failed(null).
                    require(msg.isNotBlank() && pic.isNotBlank())
                    // A null or blank owner, a null ticket, or a mismatch with the current login
                    // cancels the send.
                    if (voiceOwner.isNullOrBlank() || voiceTicket == null ||
                        voiceOwner != UserInfoUtils.getLoginUid() ||
                        voiceTicket != UserInfoUtils.getTicket()
                    ) {
                        throw CancellationException()
                    }
                    fields["isAiGc"] = "1"
                    sendVoiceToneDynamic(
                        mapOf(
                            "padapi" to "message-message_morePicMsg.php",
                            "logiuid" to voiceOwner,
                            "encpass" to voiceTicket,
                        ),
                        fields - "padapi"
                    )
                } else {
                    sendDynamicPicMsg(fields)
                }
            }
    }

    /**
     * 获取多张图片的  提交 地址
     */
    fun getMultiUpLoadPicObservable(
        uploadFileBeans: List<UpLoadFileBean>
    ): Observable<String> {

        // Each rail uploads its files in turn on io threads. sequential() merges the rails as
        // results arrive, so the order of the joined links can differ from the input order.
        return Flowable.fromIterable(uploadFileBeans)
            //开启并行处理模式
            .parallel()
            //使用io线程，用于执行非计算密集型任务，例如读写文件、网络请求等
            .runOn(Schedulers.io())
            //将上传请求转换为一个Publisher，并将所有请求合并为一个Publisher
            .concatMap {
                // file!! throws for a bean without a file, which fails the whole Observable.
                uploadIndexedPic(it.index, it.file!!)
            }
            //将请求结果转换为UploadBackServerBeans...
            .map(UploadResponseParser)
            //合并所有集合为串行
            .sequential()
            //将所有结果收集到一个 List<UploadBackServerBeans> 集合中
            .toList()
            //将所有图片链接拼接成一个字符串，使用逗号作为分隔符
            .map(UploadLinksJoiner)
            //转换为 Observable 对象，以便与 RxJava 的其他操作符进行搭配使用
            .toObservable()
    }
}
