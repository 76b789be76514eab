/*
 * Wraps the background-wall requests. Each suspend call builds a string parameter map, creates
 * BgWallApi from the shared coroutine JSON Retrofit, and returns the decoded response. Upload and
 * list go to the same padapi script and differ by the act value.
 */
package com.hf.usercenter.repository

import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository
import com.hf.usercenter.api.BgWallApi
import com.hf.usercenter.bean.BgWallAddPicBean
import com.hf.usercenter.bean.BgWallBeanList
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class BgWallRepository : BaseRepository() {
    val tag = "BgWallRepository"

    //上传照片待url
    suspend fun uploadPicUrl(pic: String): HttpContentBean<BgWallAddPicBean>? {
        val map = HashMap<String, String>()
        map["picUrl"] = pic
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit()
            .create(BgWallApi::class.java).uploadBgWallPic(map)
    }

    /**
     * The image bytes travel as a multipart part named "file" with a millisecond-timestamp
     * filename such as 1712345678901.jpg, while uid, act and padapi travel separately in the map.
     */
    suspend fun uploadBgWallPic(file: ByteArray, uid: String): HttpContentBean<String>? {
        val map = HashMap<String, String>()
        map["uid"] = uid
        map["act"] = "upload"
        map["padapi"] = "anchorBackgroundPic.php"
        val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("type", "file")
            .addFormDataPart(
                "file",
                "${System.currentTimeMillis()}.jpg",
                file.toRequestBody("image/jpeg".toMediaTypeOrNull())
            ).build()
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit()
            .create(BgWallApi::class.java).uploadPic(multipart, map)
    }

    suspend fun delBgWallPic(id: String): HttpContentBean<String>? {
        val map = HashMap<String, String>()
        map["id"] = id
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit()
            .create(BgWallApi::class.java).delBgWallPic(map)
    }

    /**
     * posList is sent unchanged under posAry, so its format is set by the caller.
     */
    suspend fun bgWallSortPos(posList: String): HttpContentBean<String>? {
        val map = HashMap<String, String>()
        map["posAry"] = posList
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit()
            .create(BgWallApi::class.java).bgWallSortPos(map)
    }

    /**
     * Same padapi script as the upload, with act "show" instead of "upload".
     */
    suspend fun bgWallList(uid: String): HttpContentBean<List<BgWallBeanList>>? {
        val map = HashMap<String, String>()
        map["uid"] = uid
        map["act"] = "show"
        map["padapi"] = "anchorBackgroundPic.php"
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit()
            .create(BgWallApi::class.java).bgWallList(map)
    }
}
