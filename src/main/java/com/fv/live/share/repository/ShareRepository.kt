/*
 * Builds string-keyed request maps for three share-related calls and sends each one through the
 * coroutine Retrofit client's ShareApi. Each suspend function fills a fresh HashMap from its
 * arguments and returns the nullable HttpContentBean from the matching ShareApi method, so no
 * state is shared between calls. The friend-list and share-to-IM calls name their endpoint with a
 * "padapi" entry, while the share-contents call sets none.
 */
package com.fv.live.share.repository

import com.fv.live.share.api.ShareApi
import com.hf.baselib.bean.CustomShareBean
import com.hf.baselib.bean.ImFriendBean
import com.hf.baselib.bean.ShareBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.utils.JsonParseUtils
import com.hf.sdk.func.mvvm.model.BaseRepository

class ShareRepository : BaseRepository() {

    /**
     * 获取IM好友列表
     */
    suspend fun getImMyFrendList( page :Int,all :Int):HttpContentBean<ImFriendBean>? {
        val map = HashMap<String, String>()
        map["page"]=page.toString()
        map["all"] =all.toString()
        map["act"] ="friend"
        map["padapi"] ="im-rc-getFriend.php"
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit()
            .create(ShareApi::class.java).getImMyFrendList(map)
    }

    /**
     * 分享内容相关
     */
    suspend fun getShareContents(uid :String?,shareSource :String?): HttpContentBean<ShareBean>? {
        val map = HashMap<String, String>()
        // The uid key is added only for a non-null, non-empty value; otherwise it is left out of
        // the request.
        uid?.let {
            if (it.isNotEmpty())
                map["uid"] =it
        }
        // The "project" key is always set. A null or empty source becomes "room", and "video"
        // stays "video". The elvis branch runs only for null, because let on a non-null value
        // returns Unit.
        shareSource?.let {
            if (it.isNotEmpty())
                map["project"] =it
            else
                map["project"] ="room"
        }?:apply {
            map["project"] ="room"
        }
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit()
            .create(ShareApi::class.java).getShareContents(map)
    }

    /**
     * 分享到IM
     */
    suspend fun shareToIM(shareBean :ShareBean, uid :String): HttpContentBean<String>? {
        val map = HashMap<String, String>()
        map["tuid"] =uid
        // Each listed share type picks its "act" value. Any other type sends no "act" key.
        when(shareBean.shareType){
            ShareBean.ShareType.SHARE_PERSONAL_PROFILE ->{
                map["act"] ="shareHomePage"
            }
            ShareBean.ShareType.SHARE_LIVE_ROOM ->{
                map["act"] ="shareLiveRoom"
            }
            ShareBean.ShareType.SHARE_VIDEO ->{
                map["act"] ="shareMiniVideo"
            }
            ShareBean.ShareType.SHARE_MESSAGE ->{
                map["act"] ="shareMessage"
            }
            ShareBean.ShareType.SHARE_RICHMESSAGE ->{
                map["act"] ="shareRichMessage"
            }
            else -> {}
        }
        // Each optional id is copied only when it is non-null and non-empty.
        shareBean.vid?.let {
            if (it.isNotEmpty())
                map["vid"] =it
        }
        shareBean.shareUid?.let {
            if (it.isNotEmpty())
                map["shareUid"] =it
        }
        shareBean.rid?.let {
            if (it.isNotEmpty())
                map["rid"] =it
        }
        shareBean.msgId?.let {
            if (it.isNotEmpty())
                map["msgId"] =it
        }
        // The !! means a null contents, title or shareCover throws NullPointerException before any
        // request is sent.
        val customShareBean =CustomShareBean(shareBean.contents!!,shareBean.title!!,shareBean.shareCover!!,""
            ,2,2
            ,"","",700,1,"")
        // The whole CustomShareBean is serialized with the shared Gson instance and sent as a
        // single string field.
        map["centerShare"] =JsonParseUtils.getGson().toJson(customShareBean)
        map["padapi"] ="im-rc-shareToIm.php"
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit()
            .create(ShareApi::class.java).shareToIm(map)
    }
}
