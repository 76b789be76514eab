/*
 * Wraps the personal-profile endpoints of MineInfoApi as suspend calls that a caller can await.
 * Each method puts its arguments into a string map, creates a MineInfoApi from the shared
 * coroutineJsonnRetrofit on HFNetWorkManager.instance, calls the matching api method and returns
 * its HttpContentBean unchanged. Most maps also carry a "padapi" key naming a server script, but
 * editAvatarUrl and isDefaultAvatar send none. The class keeps no state of its own, so its calls
 * may come in any order.
 */
package com.hf.usercenter.repository

import com.hf.baselib.bean.UserBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository
import com.hf.usercenter.api.MineInfoApi
import com.hf.usercenter.bean.DefaultAvatarBean
import com.hf.usercenter.bean.RandAliasBean
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 我的信息相关
 */
class MineInfoRepository : BaseRepository() {


    /**
     * 编辑别名
     */
    suspend fun editAlias(alias: String): HttpContentBean<String> {
        val param: MutableMap<String, String> = HashMap()
        param["alias"] = alias
        param["padapi"] = "coop-mobile-aliasname.php"
        return HFNetWorkManager.instance.coroutineJsonnRetrofit.create(MineInfoApi::class.java).editAlias(param)
    }

    /**
     * 编辑头像
     */
    suspend fun editAvatarUrl(pic: String): HttpContentBean<String> {
        val param: MutableMap<String, String> = HashMap()
        param["picUrl"] = pic
        // Unlike the alias and mood edits, no "padapi" entry is added, so only the picture URL is
        // sent.
        return HFNetWorkManager.instance.coroutineJsonnRetrofit.create(MineInfoApi::class.java).editAvatar(param)
    }

    /**
     * 编辑情绪
     */
    suspend fun editMood(mood: String): HttpContentBean<String> {
        val param: MutableMap<String, String> = HashMap()
        param["mood"] = mood
        param["padapi"] = "user-setUserMood.php"
        return HFNetWorkManager.instance.coroutineJsonnRetrofit.create(MineInfoApi::class.java).editMood(param)
    }

    /**
     * 编辑信息，source 大于 0 时才上传
     */
    suspend fun editUserInfo(type: Int, info: String, source: Int = 0): HttpContentBean<String> {
        val param: MutableMap<String, String> = HashMap()
        // The numeric type is sent as its decimal text, so type 2 becomes "2".
        param["type"] = type.toString()
        param["val"] = info
        // The source key is added only for positive values. For example, source 3 sends "source" =
        // "3", while the default 0 or any negative value leaves the key out.
        if (source > 0) {
            param["source"] = source.toString()
        }
        param["padapi"] = "coop-mobile-updateRoomInformation.php"
        return HFNetWorkManager.instance.coroutineJsonnRetrofit.create(MineInfoApi::class.java).editUserInfo(param)
    }

    /**
     * 昵称列表
     */
    suspend fun getRandAlias(): HttpContentBean<RandAliasBean> {
        val param: MutableMap<String, String> = HashMap()
        param["padapi"] = "user-getRandAlias.php"
        return HFNetWorkManager.instance.coroutineJsonnRetrofit.create(MineInfoApi::class.java).getRandAlias(param)
    }

    /**
     * 检测是否是默认头像
     */
    suspend fun isDefaultAvatar(url: String): HttpContentBean<DefaultAvatarBean> {
        // hashMapOf builds a HashMap<String, String> that holds only the URL, with no "padapi"
        // entry.
        val param = hashMapOf("url" to url)
        return HFNetWorkManager.instance.coroutineJsonnRetrofit.create(MineInfoApi::class.java).isDefaultAvatar(param)
    }

    /**
     * 更改为默认头像
     *  传入性别
     */
    suspend fun updateDefaultAvatar(sex: Int): HttpContentBean<String> {
        // Sex is sent as text, so 1 becomes "1". The act and av values are fixed strings, and the
        // padapi script is the same one uploadAvatar uses.
        val param = hashMapOf("padapi" to "coop-mobile-uploadPic.php", "act" to "defaultNew", "sex" to sex.toString(), "av" to "1.3")
        return HFNetWorkManager.instance.coroutineJsonnRetrofit.create(MineInfoApi::class.java).updateDefaultAvatar(param)

    }

    /**
     * 上传头像
     */
    suspend fun uploadAvatar(file: ByteArray): HttpContentBean<String> {
        val param: MutableMap<String, String> = HashMap()
        param["padapi"] = "coop-mobile-uploadPic.php"
        val avatarFile = file //图片
        // The raw bytes are wrapped as a body with content type image/jpeg, and no size or format
        // check happens here.
        val requestFile: RequestBody = RequestBody.create("image/jpeg".toMediaTypeOrNull(), avatarFile)
        // The multipart form carries the fixed act, av and type fields, plus the image under the
        // part name "file" with the filename tempHeadPortrait.jpg. The padapi value travels
        // separately in the map passed next to the body.
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("act", "userPic")
            .addFormDataPart("av", "1.3")
            .addFormDataPart("type", "file")
            .addFormDataPart("file", "tempHeadPortrait.jpg", requestFile)
            .build()
        return HFNetWorkManager.instance.coroutineJsonnRetrofit.create(MineInfoApi::class.java).uploadAvatar(body, param)
    }

    /**
     * 获取用户信息
     */
    suspend fun userInfo(uid: String): HttpContentBean<UserBean> {
        val param: MutableMap<String, String> = HashMap()
        param["padapi"] = "coop-mobile-getUserInfo.php"
        return HFNetWorkManager.instance.coroutineJsonnRetrofit.create(MineInfoApi::class.java).userInfo(param)
    }
}
