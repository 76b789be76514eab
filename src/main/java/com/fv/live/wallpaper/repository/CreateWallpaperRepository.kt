/*
 * Wraps the wallpaper-creation requests. Each method builds a fresh map holding source "1", its
 * own arguments and a padapi value. It then creates the CreateWallpaperApi service from the JSON
 * Retrofit instance and returns the Observable without subscribing. No state is kept between
 * calls, so this class enforces no order between them, such as creating a picture before fetching
 * its details.
 */
package com.fv.live.wallpaper.repository

import com.fv.live.wallpaper.api.CreateWallpaperApi
import com.fv.live.wallpaper.bean.WallpaperCreateBean
import com.fv.live.wallpaper.bean.WallpaperCreateTagBean
import com.fv.live.wallpaper.bean.WallpaperDetailsBean
import com.fv.live.wallpaper.bean.WallpaperThemeBean
import com.fv.live.wallpaper.bean.WallpaperThemeInfo
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.utils.UserInfoUtils
import com.hf.sdk.func.mvvm.model.BaseRepository

import io.reactivex.rxjava3.core.Observable

class CreateWallpaperRepository : BaseRepository() {

    // 获取创作页面的详细数据
    fun getPicDetail(picId: String): Observable<HttpContentBean<WallpaperThemeBean>> {
        val params = mutableMapOf<String, String>()
        params["source"] = "1"
        params["picId"] = picId
        params["padapi"] = "event-2024-aiPic-getPicDetail.php"
        return HFNetWorkManager.getInstance().getRXJsonRetrofit()
            .create(CreateWallpaperApi::class.java)
            .getPicDetail(params)
    }

    // 预估风格
    fun getAiTagPredictor(desc: String): Observable<HttpContentBean<WallpaperCreateTagBean>> {
        val params = mutableMapOf<String, String>()
        params["source"] = "1"
        // desc is passed unencoded, unlike the label in CreateMyImageRepository.sendInFacePic.
        params["desc"] = desc
        params["padapi"] = "event-2024-aiPic-getAiTagPredictor.php"
        return HFNetWorkManager.getInstance().getRXJsonRetrofit()
            .create(CreateWallpaperApi::class.java)
            .getAiTagPredictor(params)
    }

    // 生成图片
    fun createWallpaper(mWallpaperInfo: WallpaperThemeInfo): Observable<HttpContentBean<WallpaperCreateBean>> {
        val params = mutableMapOf<String, String>()
        params["source"] = "1"
        // The login uid is read on each call, so the request carries whichever user is logged in
        // at that moment.
        params["rid"] = UserInfoUtils.getLoginUid()
        // If tempId, desc or style is null, Kotlin's toString() sends the text "null" rather than
        // leaving the field out.
        params["picId"] = mWallpaperInfo.tempId.toString()
        params["desc"] = mWallpaperInfo.desc.toString()
        params["style"] = mWallpaperInfo.style.toString()
        params["padapi"] = "event-2024-aiPic-createPic.php"
        return HFNetWorkManager.getInstance().getRXJsonRetrofit()
            .create(CreateWallpaperApi::class.java)
            .createWallpaper(params)
    }

    // 获取生成图片详情
    fun getCreateLogDetail(picId: String): Observable<HttpContentBean<WallpaperDetailsBean>> {
        // Takes the same single picId as getPicDetail but returns WallpaperDetailsBean rather than
        // WallpaperThemeBean.
        val params = mutableMapOf<String, String>()
        params["source"] = "1"
        params["picId"] = picId
        params["padapi"] = "event-2024-aiPic-getCreateLogDetail.php"
        return HFNetWorkManager.getInstance().getRXJsonRetrofit()
            .create(CreateWallpaperApi::class.java)
            .getCreateLogDetail(params)
    }

    // 获取AI下载图片
    fun getAiDownImage(picId: String, pid: String): Observable<HttpContentBean<WallpaperCreateBean>> {
        // Unlike getPicDetail, this method and publishWallpaperImage send pid alongside picId. The
        // reply has the same WallpaperCreateBean type that createWallpaper returns.
        val params = mutableMapOf<String, String>()
        params["source"] = "1"
        params["picId"] = picId
        params["pid"] = pid
        params["padapi"] = "event-2024-aiPic-downImage.php"
        return HFNetWorkManager.getInstance().getRXJsonRetrofit()
            .create(CreateWallpaperApi::class.java)
            .getAiDownImage(params)
    }

    // 用户发布图片
    fun publishWallpaperImage(picId: String, pid: String): Observable<HttpContentBean<String>> {
        // The reply body is typed as a plain String, so the caller gets no structured result
        // beyond what HttpContentBean wraps.
        val params = mutableMapOf<String, String>()
        params["source"] = "1"
        params["picId"] = picId
        params["pid"] = pid
        params["padapi"] = "event-2024-aiPic-publishPic.php"
        return HFNetWorkManager.getInstance().getRXJsonRetrofit()
            .create(CreateWallpaperApi::class.java)
            .publishWallpaperImage(params)
    }
}
