/*
 * Opens the user home page for a routed uid. A null or empty uid returns code "2". Otherwise it
 * schedules navigation to "/user/UserHomePageActivity" with a "uid" extra through
 * RxSchedulersUtil.doOnUiThreadBySubscriber and returns success at once. Any Context is accepted
 * and passed straight to navigation.
 */
package com.mh.routersys.evaluator

import android.content.Context
import android.text.TextUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.tools.RxSchedulersUtil
import com.hf.routerlib.facade.HFRouterManager
import com.mh.routersys.IRouterExecutor
import com.mh.routersys.RouterResult
import com.mh.routersys.RouterResultGenerator
import com.mh.routersys.evaluator.params.ProfileParam

class UserPorfileRouterExecutor : IRouterExecutor<ProfileParam> {
    override fun getRouter()="router://ad/acivity/page/open_profile"

    /**
     * @param context  当前activity 上下文
     * @param params 路由传入的参数类型
     * @return RouterResult<Any> 返回码 2== 无法匹配到参数uid
     */
    override fun execute(context: Context, params: ProfileParam): RouterResult<Any> {
        HFLog.dToFile("UserPorfileRouterExecutor", "execute--->context==${context}")
        HFLog.dToFile("UserPorfileRouterExecutor", "execute--->params==${params}")

        if (TextUtils.isEmpty(params.uid)) {
            return RouterResult("2", "${getRouter()}无法匹配到参数uid")
        }

        // Success is returned before this scheduled block runs, so a navigation failure does not
        // show in the result.
        RxSchedulersUtil.doOnUiThreadBySubscriber {
            HFRouterManager
                .getInstance()
                .build("/user/UserHomePageActivity")
                .with("uid", params.uid)
                .navigation(context)
        }
        return RouterResultGenerator.generateSuccess()
    }

}
