/*
 * Handles profile-card routes. execute returns code "2" with the route in the message when uid is
 * null or empty. Otherwise, when the context is a FragmentActivity, it queues showImUserInfoDialog
 * on the UI thread and returns success without waiting. showImUserInfoDialog writes the context,
 * uid and current thread to the file log.
 */
package com.mh.routersys.evaluator

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.hf.baselibcore.hflog.HFLog
import com.mh.routersys.IRouterExecutor
import com.mh.routersys.RouterResult
import com.mh.routersys.RouterResultGenerator
import com.mh.routersys.evaluator.params.ProfileCardParam

/**
 * 个人卡片信息路由执行器
 */
class ProfileCardRouterExecutor : IRouterExecutor<ProfileCardParam> {
    override fun getRouter()="router://ad/acivity/module/fprofile"

    /**
     * @param context  当前activity 上下文
     * @param params
     * @return RouterResult<Any> 返回码 2== 无法匹配到参数uid
     */
    override fun execute(context: Context, params: ProfileCardParam): RouterResult<Any>{
        HFLog.dToFile("ProfileCardRouterExecutor", "execute--->context==$context");
        HFLog.dToFile("ProfileCardRouterExecutor", "execute--->params==$params");
        // TextUtils.isEmpty is true for both null and "", so either case stops here before any UI
        // work is queued.
        if (TextUtils.isEmpty(params.uid)){
            return RouterResult("2", "${getRouter()}无法匹配到参数uid");
        }

        // A context that is not a FragmentActivity still gets success and simply skips the dialog
        // step, so callers cannot tell the two outcomes apart from the result.
        val fragmentActivity = context as? FragmentActivity ?: return RouterResultGenerator.generateSuccess();
        // runOnUiThread runs the block at once when already on the main thread and posts it
        // otherwise.
        fragmentActivity.runOnUiThread {
            showImUserInfoDialog(context, params.uid);
        }
        return RouterResultGenerator.generateSuccess()
    }

    private fun showImUserInfoDialog(context: Context, uid: String?) {
        HFLog.dToFile("ProfileCardRouterExecutor", "showImUserInfoDialog--->context==$context");
        HFLog.dToFile("ProfileCardRouterExecutor", "showImUserInfoDialog--->uid==$uid");
        // Logging the thread shows whether the runOnUiThread hop took effect.
        HFLog.dToFile("ProfileCardRouterExecutor", "showImUserInfoDialog--->Thread==${Thread.currentThread()}");
    }
}
