/*
 * Wraps the teenager-mode HTTP calls as suspend functions. Each one builds its parameters, creates
 * a TeenagerApi proxy from HFNetWorkManager's shared coroutine Retrofit instance, and returns the
 * nullable HttpContentBean it gets back. The form calls add a padapi entry whose value differs per
 * call. getVideoList sends no parameters, and uploadPicUrl sends only the picture string.
 */
package com.fv.live.ad.repository

import com.fv.live.settings.bean.TeenagerLock
import com.fv.live.settings.bean.TeenagerVideoBean
import com.fv.live.settings.bean.UploadPic
import com.hf.baselib.bean.SetTeenagerPwd
import com.hf.baselib.consts.AppConstants
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class TeenagerRepository : BaseRepository() {
    val tag = "TeenagerRepository"

    suspend fun changePwd(act: String,pwd: String,npwd:String)
            : HttpContentBean<String>? {
        val  map = HashMap<String, String>()
        map.put("act", act)
        // Empty old or new passwords are left out rather than sent blank. For example,
        // changePwd("x", "", "1234") sends only act, npwd and padapi.
        if(pwd.isNotEmpty()) map.put("pwd", pwd)
        if(npwd.isNotEmpty()) map.put("npwd", npwd)
        map.put("padapi", "coop-mobile-teenager-uppwd.php")
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(TeenagerApi::class.java).changePwd(map)
    }

    suspend fun getVideoList(): HttpContentBean<List<TeenagerVideoBean>>? {
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(TeenagerApi::class.java).getVideoList()
    }

    suspend fun incrTime(tm: String): HttpContentBean<TeenagerLock>? {
        val map = HashMap<String, String>()
        map.put("tm", tm)
        map.put("padapi", "coop-mobile-teenager-incrTime.php")
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(TeenagerApi::class.java).incrTime(map)
    }

    suspend fun setPwd(act: String,pwd: String)
            : HttpContentBean<SetTeenagerPwd>? {
        val map = HashMap<String, String>()
        map.put("act", act)
        // Unlike changePwd, setPwd always sends both act and pwd, even when they are empty.
        map.put("pwd", pwd)
        map.put("padapi", "coop-mobile-teenager-set.php")
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(TeenagerApi::class.java).setPwd(map)
    }

    suspend fun teenagerStatus(): HttpContentBean<SetTeenagerPwd>? {
        val map = HashMap<String, String>()
        map.put("padapi", "coop-mobile-teenager-status.php")
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(TeenagerApi::class.java).status(map)
    }

    suspend fun uploadPic(file: ByteArray): HttpContentBean<UploadPic>? {
        // The bytes are sent as they are under the image/jpg type, and nothing here checks that
        // they really are a JPEG.
        val request = file.toRequestBody("image/jpg".toMediaTypeOrNull())
        // The part is named file and its file name is photo_ followed by the current time in
        // milliseconds, so two uploads in the same millisecond share a name.
        val files =
            MultipartBody.Part.createFormData(
                "file",
                "photo_" + System.currentTimeMillis(),
                request
            )
        val  map = HashMap<String, RequestBody>()
        // pid goes as a separate text part built with no media type, next to the file part.
        map["pid"] = AppConstants.PID_UPLOAD_TEENAGER.toRequestBody(null)
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(TeenagerApi::class.java)
            .uploadPic(files,map)
    }

    suspend fun uploadPicUrl(pic:String): HttpContentBean<String>? {
        val  map = HashMap<String, String>()
        map["pic"] = pic
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(TeenagerApi::class.java)
            .uploadPicUrl(map)
    }
}
