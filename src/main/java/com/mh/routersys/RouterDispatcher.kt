/*
 * Resolves a router string to a registered executor and returns the executor's result as a JSON
 * string. executeRouter first requires the context to be, or to wrap, a BaseViewBindingActivity.
 * It then picks a parser from the URI scheme and host and parses the string into a RouterRequest.
 * Next it looks up the executor and its parameter type in the RouterRegister singleton,
 * deserializes the parameter JSON into that type and serializes the executor's RouterResult. An
 * unmatched protocol or an unknown router name comes back as a JSON error result from
 * RouterResultGenerator rather than an exception, so executors must be registered before dispatch.
 */
package com.mh.routersys

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.text.TextUtils
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselibcore.hflog.HFLog

/**
 * The constructor is private, so the single instance is reached through getInstance, which reads
 * it from the holder object.
 */
class RouterDispatcher private constructor() {

    companion object {
        private const val TAG = "RouterDispatcher"

        @JvmStatic
        fun getInstance(): RouterDispatcher {
            return RouterDispatcherHolder.instance
        }
    }

    object RouterDispatcherHolder {
        val instance = RouterDispatcher()
    }


    /**
     * Produces a result with flag "1" carrying the full router string, serialized here because the
     * generator returns an object.
     */
    private fun generateNotFound(router: String): String {
        HFLog.dToFile(TAG, "generateNotFound--->router==$router")
        return JsonParseUtils.obj2Json(RouterResultGenerator.generateNotFound(router))!!
    }

    /**
     * The generator already returns JSON with flag "2", so no serialization happens here.
     */
    private fun generateNotMatch(router: String): String {
        HFLog.dToFile(TAG, "generateNotFound--->router==$router")
        return RouterResultGenerator.generateNotMatch(router)
    }

    /**
     * Unwraps nested ContextWrapper layers, for example a themed wrapper around an Activity, and
     * returns the first Activity found. It returns null once a layer is not a ContextWrapper.
     */
    private fun getActivityContext(context: Context): Context? {
        var tempContext: Context? = context
        // 逐层拆开 ContextWrapper，直到找到 Activity
        while (tempContext is ContextWrapper) {
            if (tempContext is Activity) {
                return tempContext
            }
            tempContext = tempContext.baseContext
        }
        return null
    }

    /**
     * Accepts the context directly or the Activity found by unwrapping it, and only if that is a
     * BaseViewBindingActivity; any other context throws IllegalArgumentException.
     */
    private fun getRealContext(context: Context): Context {
        if (context is BaseViewBindingActivity<*>) {
            return context
        }
        val activityContext = getActivityContext(context)
        return if (activityContext is BaseViewBindingActivity<*>) {
            activityContext
        } else throw IllegalArgumentException("context must be BaseBindingActivity")
    }

    private fun matchRouterParser(router: String): IRouterParser? {
        HFLog.dToFile(TAG, "matchRouterParser--->router==$router")
        if (TextUtils.isEmpty(router)) {
            return null
        }
        var routerUri: Uri? = Uri.parse(router)
        HFLog.dToFile(TAG, "matchRouterParser--->routerUri==$routerUri")
        val routerScheme = routerUri!!.scheme
        HFLog.dToFile(TAG, "matchRouterParser--->routerScheme==$routerScheme")
        // A string with no scheme, such as "abc", parses to a null scheme, which ends here as
        // null.
        var realScheme = ""
        if (!TextUtils.isEmpty(routerScheme)) {
            realScheme = routerScheme!!
        }

        if (TextUtils.isEmpty(realScheme)) {
            return null
        }

        return when (realScheme) {
            RouterScheme.ROUTER_SCHEME_APP_OUTSIDE -> {
                HFLog.dToFile(TAG, "matchRouterParser--->routerUri.host==${routerUri.host}")
                when (routerUri.host) {
                    RouterHost.ROUTER_HOST_DEEP_LINK -> {
                        HFLog.dToFile(
                            TAG,
                            "matchRouterParser--->AppDeepLinkRouterParser"
                        )
                        AppDeepLinkRouterParser.getInstance()
                    }
                    RouterHost.ROUTER_HOST_APP_OUTSIDE -> {
                        HFLog.dToFile(
                            TAG,
                            "matchRouterParser--->AppOutsideRouterParser"
                        )
                        AppOutsideRouterParser.getInstance()
                    }
                    else -> {
                        HFLog.dToFile(
                            TAG,
                            "matchRouterParser--->router host not find RouterParser"
                        )
                        null
                    }
                }
            }
            RouterScheme.ROUTER_SCHEME_APP_INSIDE -> {
                HFLog.dToFile(TAG, "matchRouterParser--->AppInsideRouterParser")
                AppInsideRouterParser.getInstance()
            }
            else -> {
                HFLog.dToFile(
                    TAG,
                    "matchRouterParser--->router scheme not find RouterParser"
                )
                null
            }
        }
    }

    /**
     * Empty-string results, lookup failures and executor results are all returned as JSON strings.
     * An invalid context throws instead.
     */
    fun executeRouter(context: Context, router: String): String {
        HFLog.dToFile(TAG, "executeRouter--->context==$context")
        HFLog.dToFile(TAG, "executeRouter--->router==$router")
        // The context check runs before the empty-router check, so even an empty router throws for
        // a non-activity context.
        val realContext = getRealContext(context)
        // An empty router skips parsing and registry lookup and goes straight to
        // DefaultRouterExecutor with an EmptyRouterParam.
        if (TextUtils.isEmpty(router)) {
            val defaultRouterExecutor =
                DefaultRouterExecutor()
            return JsonParseUtils.obj2Json(
                defaultRouterExecutor.execute(
                    realContext,
                    EmptyRouterParam()
                )
            )!!
        }
        HFLog.dToFile(TAG, "executeRouter--->realContext==$realContext")
        // No matching parser ends the call with the flag-"2" "not match" JSON.
        val routerParser = matchRouterParser(router) ?: return generateNotMatch(router)
        HFLog.dToFile(TAG, "executeRouter--->routerParser==$routerParser")
        val routerRequest = routerParser.parse(router)
        HFLog.dToFile(TAG, "executeRouter--->routerRequest==$routerRequest")
        val routerName: String = routerRequest.routerName
        HFLog.dToFile(TAG, "executeRouter--->routerName==$routerName")
        // The lookup uses the parsed routerName, but the not-found message carries the whole
        // original router string.
        val tempExecutor: IRouterExecutor<*> =
            RouterRegister.getInstance().getRouterEvaluator(routerName)
                ?: return generateNotFound(
                    router
                )
        HFLog.dToFile(TAG, "executeRouter--->tempExecutor==$tempExecutor")
        // The registry stores executors with a wildcard type, so this unchecked cast lets any
        // RouterParam be passed in.
        val evaluator: IRouterExecutor<RouterParam> = tempExecutor as IRouterExecutor<RouterParam>
        HFLog.dToFile(TAG, "executeRouter--->evaluator==$evaluator")
        // A null type means no type was recorded for this name, and the executor then receives an
        // EmptyRouterParam.
        val paramType = RouterRegister.getInstance().getRouterEvaluatorParamType(routerName)
        if (paramType == null) {
            return JsonParseUtils.obj2Json(evaluator.execute(realContext, EmptyRouterParam()))
        }
        HFLog.dToFile(TAG, "executeRouter--->paramType==$paramType")
        // The JSON is read into the type recorded at registration. A recorded type that is not a
        // RouterParam subclass makes this cast throw ClassCastException.
        val routerParam = JsonParseUtils.json2Obj(
            routerRequest.routerParamJson,
            paramType
        ) as RouterParam
        HFLog.dToFile(TAG, "executeRouter--->routerParam==$routerParam")
        val routerResult: RouterResult<*> =
            evaluator.execute(realContext, routerParam)
        HFLog.dToFile(TAG, "executeRouter--->routerResult==$routerResult")
        return JsonParseUtils.obj2Json(routerResult)
    }
}
