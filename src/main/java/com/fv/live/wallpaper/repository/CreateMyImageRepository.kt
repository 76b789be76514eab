/*
 * Sends a face picture to the server in one of two forms. uploadPic posts raw JPEG bytes as a
 * multipart form to the picture base URL. sendInFacePic posts a URL-encoded string through the
 * JSON Retrofit instance. Both only build the request and return its Observable for the caller to
 * subscribe.
 */
package com.fv.live.wallpaper.repository

import com.fv.live.wallpaper.api.CreateMyImageApi
import com.hf.baselib.bean.PicUpdateBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.net.config.HFNetConstants
import com.hf.sdk.func.mvvm.model.BaseRepository

import io.reactivex.rxjava3.core.Observable

import java.net.URLEncoder

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CreateMyImageRepository : BaseRepository() {

    fun uploadPic(file: ByteArray): Observable<HttpContentBean<PicUpdateBean>> {
        // The file part is named from the current time in milliseconds, for example 1234 gives
        // "1234.jpg", so two uploads made in the same millisecond share a name. The bytes are sent
        // as given, with no check that they really are JPEG.
        val params = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("size", "s2,b1")
            .addFormDataPart("pid", "1001")
            .addFormDataPart(
                "file",
                System.currentTimeMillis().toString() + ".jpg",
                RequestBody.create("image/jpeg".toMediaTypeOrNull(), file)
            )
            .build()
        return HFNetWorkManager.getInstance()
            .getRetrofit(
                HFNetConstants.BASE_PIC_URL,
                HFNetWorkManager.RetrofitType.RXJAVA_GSON,
                false
            )
            .create(CreateMyImageApi::class.java)
            .uploadPic(params)
    }

    fun sendInFacePic(label: String): Observable<HttpContentBean<String>> {
        var url = label
        // On any exception the unencoded label is sent instead. With "utf-8" encoding, spaces
        // become "+", so "a b" becomes "a+b".
        try {
            url = URLEncoder.encode(label, "utf-8")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val params = mutableMapOf<String, String>()
        params["source"] = "1"
        params["picData"] = url
        params["padapi"] = "event-2024-aiPic-sendInFacePic.php"
        return HFNetWorkManager.getInstance().getRXJsonRetrofit()
            .create(CreateMyImageApi::class.java)
            .sendInFacePic(params)
    }
}
