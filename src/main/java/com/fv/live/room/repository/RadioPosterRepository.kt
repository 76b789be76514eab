/*
 * Sends poster requests for a voice room through RadioPosterApi on the coroutine Retrofit
 * instance. Three methods send the login uid and ticket, a json format flag, the room id and an
 * act to operations-userEditPoster.php. The fourth method uploads an image file as multipart form
 * data to the general upload address. Each method is an independent suspend call that keeps no
 * state.
 */
package com.fv.live.room.repository

import com.fv.live.room.bean.RadioPosterBean
import com.fv.live.room.bean.RadioPosterPicUploadBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.net.config.HFNetConstants
import com.hf.baselib.utils.UserInfoUtils
import com.hf.sdk.func.mvvm.model.BaseRepository
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class RadioPosterRepository : BaseRepository() {


    /**
     * 删除图片
     */
    suspend fun deleteRadioPoster(act: String, type: String, id: String, rid: String?): HttpContentBean<String> {
        val map = HashMap<String, String>()
        map["logiuid"] = UserInfoUtils.getLoginUid()
        map["encpass"] = UserInfoUtils.getTicket()
        map["act"] = act
        map["type"] = type
        map["id"] = id
        // A null room id is sent as an empty string rather than omitted, so the rid key is always
        // present; the other map-building methods here do the same.
        map["rid"] = rid ?: ""
        map["format"] = "json"

        // Deletion goes through the uploadRadioPosterUrl API method, which accepts any map and
        // returns a string. Only the act, type and id values distinguish this request from an
        // upload.
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit
            .create(RadioPosterApi::class.java)
            .uploadRadioPosterUrl("operations-userEditPoster.php", map)
    }

    /**
     * 获取海报列表
     */
    suspend fun getRadioPosterList(act: String, picurl: String, xyor: String, rid: String?): HttpContentBean<RadioPosterBean> {
        val params = HashMap<String, String>()
        params["logiuid"] = UserInfoUtils.getLoginUid()
        params["encpass"] = UserInfoUtils.getTicket()
        params["act"] = act
        params["picurl"] = picurl
        params["xyor"] = xyor
        params["rid"] = rid ?: ""
        params["format"] = "json"

        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit
            .create(RadioPosterApi::class.java)
            .getRadioPosterList("operations-userEditPoster.php", params)
    }

    /**
     * 上传海报
     */
    suspend fun uploadRadioPosterUrl(act: String, picurl: String, xyor: String, rid: String?): HttpContentBean<String> {
        val map = HashMap<String, String>()
        map["logiuid"] = UserInfoUtils.getLoginUid()
        map["encpass"] = UserInfoUtils.getTicket()
        map["act"] = act
        map["picurl"] = picurl //图片主路径
        map["xyor"] = xyor
        map["rid"] = rid ?: ""
        map["format"] = "json"

        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit
                .create(RadioPosterApi::class.java)
                .uploadRadioPosterUrl("operations-userEditPoster.php", map)
    }

    /**
     * 上传图片
     */
    suspend fun uploadPosterPic(picFile: File): HttpContentBean<RadioPosterPicUploadBean> {

        // The form parts are the ticket, the uid, a fixed pid and the file. The file is named from
        // the current epoch milliseconds plus ".jpg", for example "12345.jpg", and is always
        // labelled image/jpeg whatever it actually contains.
        val builder: MultipartBody.Builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("encpass", UserInfoUtils.getTicket())
            .addFormDataPart("logiuid", UserInfoUtils.getLoginUid())
            .addFormDataPart("pid", "1007")
            .addFormDataPart(
                "file", System.currentTimeMillis().toString() + ".jpg",
                picFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
            )
        val body: MultipartBody = builder.build()

        // Posts to HFNetConstants.UPLOAD_FOR_GENERAL as a complete address through @Url, rather
        // than to a path under the Retrofit base URL.
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit
            .create(RadioPosterApi::class.java)
            .uploadPosterPic(HFNetConstants.UPLOAD_FOR_GENERAL, body)
    }
}
