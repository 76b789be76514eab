/*
 * Opens a live room for a routed uid. execute returns code "2" when uid is null or empty. It
 * requires a FragmentActivity context and queues openRoom on the UI thread. openRoom refuses with
 * a dialog while the logged-in user is broadcasting; otherwise it starts the room through
 * IntentUtils with the uid and callback. The route defaults to RouterTab.ROUTER_APP_INSIDE_ROOM
 * but comes from the constructor, so one class can be registered under several routes.
 */
package com.mh.routersys.evaluator

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.hf.baselib.bean.SimpleRoomBean
import com.hf.baselib.utils.DialogUtils
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.mh.routersys.IRouterExecutor
import com.mh.routersys.RouterResult
import com.mh.routersys.RouterResultGenerator
import com.mh.routersys.RouterTab
import com.mh.routersys.evaluator.params.RoomParam

/**
 * 直播房间路由器
 */
class RoomRouterExecutor(private val router: String = RouterTab.ROUTER_APP_INSIDE_ROOM) : IRouterExecutor<RoomParam> {
    /**
     * Error messages embed this value, so they name whichever route this instance was built with.
     */
    override fun getRouter(): String=router

    /**
     * @param context  当前activity 上下文
     * @param params
     * @return RouterResult<Any> 返回码 2== 无法匹配到参数uid
     */
    override fun execute(context: Context, params: RoomParam): RouterResult<Any> {
        HFLog.dToFile("RoomRouterExecutor", "execute--->context==$context")
        HFLog.dToFile("RoomRouterExecutor", "execute--->params==$params")

        //当没有uid参数时候进行返回
        if (TextUtils.isEmpty(params.uid)){
            return RouterResult("2", "${getRouter()}无法匹配到参数uid")
        }

        val fragmentActivity = context as? FragmentActivity ?: return RouterResultGenerator.generateSuccess()
        fragmentActivity.runOnUiThread {
            // params.uid is read again inside the deferred block, and let skips openRoom if it is
            // null at that point.
            params.uid?.let { openRoom(fragmentActivity, it, params.rid, params.callback) }
        }
        return RouterResultGenerator.generateSuccess()
    }

    private fun openRoom(fragmentActivity: FragmentActivity, uid: String, rid: String?, callBack: String?) {
        HFLog.dToFile("RoomRouterExecutor", "openRoom--->uid==$uid");
        HFLog.dToFile("RoomRouterExecutor", "openRoom--->rid==$rid");
        HFLog.dToFile("RoomRouterExecutor", "openRoom--->fragmentActivity==$fragmentActivity");

        val loginUserBean= UserInfoUtils.getLoginUserBean();
        HFLog.dToFile("RoomRouterExecutor", "openRoom--->loginUser==$loginUserBean");

        // Only the exact string "1" in isLive counts as broadcasting. A null login bean or any
        // other value lets the room open.
        if (loginUserBean!=null&&"1"==loginUserBean.isLive){
            // The dialog is built on fragmentActivity, which is one reason openRoom must run on
            // the UI thread.
            DialogUtils(fragmentActivity).createDiaglog("进入其他房间前，请您先关闭发布的直播间").show()
            return
        }

        val simpleRoomBean=SimpleRoomBean()
        simpleRoomBean.apply {
            this.uid=uid
            this.rid=rid
        }

        //打开直播间
        IntentUtils.startRoomActivity(uid, callBack)
    }

}
