package com.mh.routersys

import android.content.Context

/**
 * 入口接口
 */
interface IRouterExecutor<T : RouterParam> {
    /**
     * 真正执行的地方
     *
     * @param context 执行时所依赖的上下文
     * @param params  执行时所需要的参数体
     * @return 返回相应的执行结果 [RouterResult]
     */
    fun execute(context: Context, params: T): RouterResult<Any>
    /**
     * 返回子路由的路径
     */
    fun getRouter(): String
}
