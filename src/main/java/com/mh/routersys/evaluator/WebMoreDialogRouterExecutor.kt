package com.mh.routersys.evaluator

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.hf.baselib.event.PageRouterShareEvent
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.mh.routersys.IRouterExecutor
import com.mh.routersys.RouterResult
import com.mh.routersys.RouterResultGenerator
import com.mh.routersys.WebMoreRouterParam
import com.mh.routersys.evaluator.event.RoomRouterEvent

/**
 * 更多面板路由执行器，根据路由路径通过事件将参数转发给页面
 */
class WebMoreDialogRouterExecutor(val routerPath:String): IRouterExecutor<WebMoreRouterParam> {
    /**
     * One class serves many routes, so each registered instance reports its own routerPath.
     */
    override fun getRouter(): String =routerPath

    /**
     * @param context  当前activity 上下文
     * @param params
     * @return RouterResult<Any>
     */
    override fun execute(context: Context, params: WebMoreRouterParam): RouterResult<Any> {
        HFLog.dToFile("WebMoreDialogRouterExecutor", "execute--->context==$context")
        HFLog.dToFile("WebMoreDialogRouterExecutor", "execute--->params.active==${params.active} routerPath==$routerPath")

        when {
            //区分是哪一个路由对象
            TextUtils.equals(routerPath, "router://ad/acivity/module/fshare") -> {
                // A share request from a context that is not a FragmentActivity posts nothing, yet
                // still returns success.
                if (context is FragmentActivity){
                    HFBus.getInstance().postEvent(PageRouterShareEvent(context.javaClass.simpleName,params.active))
                }
            }
            else->{
                //其他路由发送RoomRouterEvent事件
                HFBus.getInstance().postEvent(RoomRouterEvent(getRouter(),params.active))
            }
        }

        return RouterResultGenerator.generateSuccess()
    }
}
