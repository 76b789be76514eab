/*
 * Opens app screens through HFRouterManager route paths, passing arguments as extras, and posts
 * HFBus events where a screen is already showing or a loading state must end. Several entry points
 * gate navigation: audit mode blocks room opening, and the anchor level page requires the
 * logged-in user to be an anchor with a configured rule URL. Starting a live room waits on camera
 * and record permission. URL and page choices for the level screens follow
 * GetAppInfoRepository.isDuoRankEnabled, read at call time.
 */
package com.hf.baselib.utils

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.hf.baselib.bean.ResetRoomInfoData
import com.hf.baselib.event.CreateLiveLoadingEvent
import com.hf.baselib.request.GetAppInfoRepository
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus

class IntentUtils {
    companion object {

        /**
         * 根据 showNavBar 参数打开不同的页面
         */
        fun startEventActivity(url: String?) {
            // 解析uri
            val showNavBar: String? = runCatching {
                // A null or unparsable url makes runCatching yield null, which routes to the page
                // with a title bar. For example, a query of ?showNavBar=0 gives the full-screen
                // page, while ?showNavBar=1 or no parameter gives the common page.
                Uri.parse(url).getQueryParameter("showNavBar")
            }.getOrNull()
            /**
             * showNavBar 为 0 时代表不展示标题栏，使用全屏页面
             */
            val pathRouter: String = if (showNavBar != "0") {
                "/app/commonH5Activity"
            } else {
                "/app/FullScreenH5Activity"
            }
            HFRouterManager.getInstance().build(pathRouter).with("h5url", url).navigation()
        }

        fun startEventActivity(url: String?, title: String) {
            HFRouterManager.getInstance().build("/app/commonH5Activity")
                .with("h5title", title).with("h5url", url).navigation()
        }

        fun isRoomActivity(activity: Activity?): Boolean {
            // The match is by simple class name only, so a class with either name in any package
            // counts; a null activity gives false.
            val className: String = if (activity != null) {
                activity.javaClass.simpleName
            } else {
                ""
            }
            return TextUtils.equals(className, "RoomWatchActivity") || TextUtils.equals(className, "LiveRoomActivity")
        }

        fun canOpenAnchorLevelH5(uid: String?): Boolean {
            if (uid.isNullOrBlank()) return false
            // Only the logged-in user's own uid passes; any other uid is rejected.
            if (uid != UserInfoUtils.loginUid) return false

            /**
             * 这里必须是主播
             */
            val isAnchor = UserInfoUtils.loginUserBean?.isAnchor ?: 0
            if (isAnchor != 1) return false

            /**
             * 必须有映票url 的配置
             */
            val url: String? = GetAppInfoRepository.appConfigInfo?.anchorWealthRuleUrl
            return !url.isNullOrBlank()
        }

        fun getLevelPrivilegeH5Url(): String {
            return if (GetAppInfoRepository.isDuoRankEnabled) {
                UrlStrs.LEVEL_PRIVILEGE_DUO_URL
            } else {
                UrlStrs.LEVEL_PRIVILEGE_V2_URL + UserInfoUtils.loginUid
            }
        }

        fun getMyLevelH5Url(): String {
            return if (GetAppInfoRepository.isDuoRankEnabled) {
                // The status bar value is passed as the a-insetTop query; for example, a value of
                // 24 gives ?a-insetTop=24.
                UrlStrs.H5URL_DUO_MY_LEVEL + "?a-insetTop=${AppInfoUtils.statusBar}"
            } else {
                UrlStrs.USER_LEVEL_DESC
            }
        }

        fun showH5DialogFragment(url: String, fragmentManager: FragmentManager) {
            // The route lookup may give null, in which case no arguments are set and nothing is
            // shown.
            val fragment = HFRouterManager.getInstance().getFragment("/webview/hg_h5_dialog_fragment") as DialogFragment?
            val args = Bundle()
            args.putString("mUrl", url)
            args.putInt("type", 2)
            args.putString("position", "bottom")
            fragment?.arguments = args
            fragment?.show(fragmentManager, "roomBottomMoreFragment")
        }

        fun startAnchorLevelH5Activity(uid: String?) {
            /**
             * 判断是否是主播，主播才有
             */
            if (!canOpenAnchorLevelH5(uid)) return

            // The URL is read again after the check and opened with the showNavBar rule of
            // startEventActivity.
            val url: String? = GetAppInfoRepository.appConfigInfo?.anchorWealthRuleUrl
            startEventActivity(url)
        }

        fun startClearEventActivity(url: String?, title: String) {
            HFRouterManager.getInstance().build("/app/SplashCommonH5Activity")
                .with("h5title", title).with("h5url", url).navigation()
        }

        fun startClearFullH5Activity(url: String?, ruid: String? = "") {
            HFRouterManager.getInstance().build("/app/SplashFullScreenH5Activity")
                .with("h5url", url).with("ruid", ruid).navigation()
        }

        fun startCustomServiceActivity(url: String?, title: String) {
            HFRouterManager.getInstance().build("/app/commonH5Activity")
                .with("h5title", title).with("h5url", url).navigation()
        }

        fun startFullScreenH5Activity(url: String?, ruid: String? = "") {
            HFRouterManager.getInstance().build("/app/FullScreenH5Activity")
                .with("h5url", url).with("ruid", ruid).navigation()
        }

        fun startFullScreenTransH5Activity(url: String?, ruid: String? = "") {
            HFRouterManager.getInstance().build("/app/FullTransparentH5Activity")
                .with("h5url", url).with("ruid", ruid).navigation()
        }

        fun startHomeCrushChallengeActivity(isInPool: Boolean) {
            HFRouterManager.getInstance().build("/home/HomeCrushChallengeActivity").with("isInPool", isInPool).navigation()
        }


        fun startLiveRoomActivity(activity: Activity) {
            // The loading event is posted whether permission is granted or denied; navigation
            // happens only on grant, and only while the activity is not finishing.
            val listener: PermissionManager.PermissionListener = object : PermissionManager.PermissionListener {
                override fun onGranted() {
                    HFBus.getInstance().postEvent(CreateLiveLoadingEvent())
                    if (!activity.isFinishing) {
                        HFRouterManager.getInstance().build("/room/LiveRoomActivity").navigation()
                    }
                }

                override fun onDenied() {
                    HFBus.getInstance().postEvent(CreateLiveLoadingEvent())
                }
            }
            // 检查是否已经拥有相机和录音权限
            PermissionManager.checkCameraAndRecordPermission(activity, listener)
        }

        fun startLoginActivity(fromHome: Boolean) {
            HFRouterManager.getInstance().build("/login/loginActivity").with("fromHome", fromHome).navigation()
        }

        fun startMyLevelH5Activity() {
            val url = getMyLevelH5Url()
            // The same flag decides both the URL and the page, so the duo URL always opens full
            // screen and the other URL goes through the showNavBar rule.
            if (GetAppInfoRepository.isDuoRankEnabled) {
                IntentUtils.startFullScreenH5Activity(url)
            } else {
                IntentUtils.startEventActivity(url)
            }
        }

        fun startRoomActivity(uid: String?, callback: String? = "") {
            // In audit mode this returns silently; otherwise the room opens with an empty rid.
            if (GetAppInfoRepository.isAudit) {
                return
            }
            startRoomWatchActivity(uid, "", callback = callback)
        }

        fun startRoomWatchActivity(uid: String?, rid: String?, source: String = "", isSmallWindow: Boolean = false, callback: String? = "") {
            if (GetAppInfoRepository.isAudit) {
                return
            }
            //如果当前已经是房间页面，通过事件重置房间信息
            if (isRoomActivity(ActivityManagerUtils.getTopActivity())) {
                HFBus.getInstance().postEvent(ResetRoomInfoData(uid, rid))
                return
            }
            HFRouterManager.getInstance().build("/room/RoomWatchActivity")
                .with("key_ruid", uid)
                .with("key_rid", rid)
                .with("key_source", source)
                .with("isSmallWindow", isSmallWindow)
                .with("callback", callback)
                .navigation()
        }

        /**
         * 打开用户个人信息
         */
        fun startUserInfo(uid: String?, isInRoom: Boolean = false) {
            HFRouterManager.getInstance().build("/user/UserHomePageActivity").with("uid", uid).with("isInRoom", isInRoom).navigation()
        }

        fun startVoiceLiveActivity() {
            /**
             * 个人电台主播打开电台开播页，否则进入自己的房间
             */
            if (UserInfoUtils.isPersonRadioAnchor()) {
                HFRouterManager.getInstance().build("/room/RadioRoomStartActivity").navigation()
            } else {
                // Sends the user to their own room with the login uid and rid, subject to the
                // audit and on-top checks of startRoomWatchActivity.
                IntentUtils.startRoomWatchActivity(UserInfoUtils.loginUid, UserInfoUtils.loginRid)
            }
        }

    }
}
