/*
 * Opens the video wall for the routed ruid. execute returns code "2" when ruid is null or empty;
 * otherwise it calls dealVideoWall and returns success immediately. dealVideoWall schedules
 * UI-thread work that chooses its path from the current activity's simple class name. Inside
 * RoomWatchActivity it posts an OpenVideoWallEvent on HFBus. Anywhere else it launches
 * "/room/VideoWallActivity" with a VideoWallLiveBean carrying the ruid.
 */
package com.mh.routersys.evaluator

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.hf.baselib.bean.VideoWallLiveBean
import com.hf.baselib.event.OpenVideoWallEvent
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.tools.RxSchedulersUtil
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.mh.routersys.IRouterExecutor
import com.mh.routersys.RouterResult
import com.mh.routersys.RouterResultGenerator
import com.mh.routersys.evaluator.params.ModuleParam

/**
 * 视频墙页面路由
 */
class VideoWallRouterExecutor : IRouterExecutor<ModuleParam> {
    override fun getRouter(): String ="router://ad/acivity/page/openVideoWall"

    /**
     * @param context  当前activity 上下文
     * @param params
     * @return RouterResult<Any> 返回码 2== 无法匹配到参数ruid
     */
    override fun execute(
        context: Context,
        params: ModuleParam
    ): RouterResult<Any> {
        HFLog.dToFile("VideoWallRouterExecutor", "execute--->context==${context}")
        HFLog.dToFile("VideoWallRouterExecutor", "execute--->params==${params}")
        return if (TextUtils.isEmpty(params.ruid)) {
            RouterResult("2", "${getRouter()}无法匹配到参数ruid")
        } else {
            dealVideoWall(context, params)
            RouterResultGenerator.generateSuccess()
        }
    }

    private fun dealVideoWall(context: Context, params: ModuleParam) {
        RxSchedulersUtil.doOnUiThreadBySubscriber {
            // The FragmentActivity check runs inside the scheduled block, so a plain Context does
            // nothing here while execute has already reported success.
            val activity = context as? FragmentActivity ?: return@doOnUiThreadBySubscriber
            // Because the match uses simpleName, a subclass of the watch page has a different name
            // and falls into the navigation branch.
            val currentActivity: String = activity.javaClass.simpleName
            // 已在直播间观看页时通过事件打开视频墙
            if ("RoomWatchActivity" == currentActivity) {
                HFBus.getInstance().postEvent(OpenVideoWallEvent())
            } else {
                val videoWallLiveBean = VideoWallLiveBean(null, params.ruid)
                val bundle = Bundle().apply {
                    // putSerializable stores the bean under the "VideoWallLiveBean" key, so the
                    // bean must be Serializable for this call to compile.
                    putSerializable("VideoWallLiveBean", videoWallLiveBean)
                }
                HFRouterManager.getInstance()
                        .build("/room/VideoWallActivity").with(bundle).navigation(activity)
            }
        }
    }
}
