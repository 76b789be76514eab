/*
 * Fallback executor that only logs the context and parameters it receives and returns
 * RouterResultGenerator.generateEmptyRoute(); its default router string equals the path in the
 * parsers' defaultRouterRequest.
 */
package com.mh.routersys

import android.content.Context
import com.hf.baselibcore.hflog.HFLog

/**
 * 默认执行器
 */
class DefaultRouterExecutor(private val router: String = "router://ad/acivity/module/default") : IRouterExecutor<EmptyRouterParam> {

    override fun getRouter(): String = router

    override fun execute(context: Context, params: EmptyRouterParam): RouterResult<Any> {
        HFLog.dToFile("DefaultRouterEvaluator","execute--->context==$context")
        HFLog.dToFile("DefaultRouterEvaluator","execute--->params==$params")

        return RouterResultGenerator.generateEmptyRoute()
    }
}
