/*
 * Keeps two maps keyed by router name: one holds executor instances and the other holds each
 * executor's parameter type. Executors are registered either as a class, which is instantiated by
 * reflection, or as a ready instance. Both paths first record the parameter type and then store
 * the executor only if the name is not yet present, so the first executor registered under a name
 * stays. The dispatcher reads both maps through getRouterEvaluator and
 * getRouterEvaluatorParamType.
 */
package com.mh.routersys

import com.hf.baselibcore.hflog.HFLog
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class RouterRegister private constructor() {

    companion object {
        private const val TAG = "RouterRegister"

        @JvmStatic
        fun getInstance(): RouterRegister {
            return RouterRegisterHolder.instance
        }
    }

    object RouterRegisterHolder {
        val instance = RouterRegister()
    }

    /**
     * Router name to executor; filled only by the two registerRouterExecutor overloads.
     */
    private val routerMap: HashMap<String, IRouterExecutor<*>> = HashMap()

    /**
     * Router name to the parameter type the dispatcher deserializes JSON into.
     */
    private val routerParamTypeMap: HashMap<String, Type> = HashMap()

    fun <T : IRouterExecutor<*>> registerRouterExecutor(routerEvaluator: Class<T>) {
        HFLog.dToFile(TAG, "registerRouterEvaluator--->routerEvaluator==$routerEvaluator")
        HFLog.dToFile(TAG, "registerRouterEvaluator--->routerMap==$routerMap")
        // Needs a public no-argument constructor; otherwise reflection throws and nothing is
        // registered.
        val evaluator: T = routerEvaluator.newInstance()
        registerRouterEvaluatorClass(routerEvaluator, evaluator.getRouter())
        // A name already registered leaves the earlier executor in place.
        if (routerMap.containsKey(evaluator.getRouter())) {
            return
        }
        routerMap[evaluator.getRouter()] = evaluator
    }

    fun registerRouterExecutor(executor: IRouterExecutor<*>) {
        HFLog.dToFile(TAG, "registerRouterEvaluator--->routerMap==$routerMap")
        registerRouterEvaluatorClass(executor.javaClass, executor.getRouter())
        if (routerMap.containsKey(executor.getRouter())) {
            return
        }
        routerMap[executor.getRouter()] = executor
    }

    /***
     * 根据执行器实现的第一个泛型接口记录路由参数类型
     */
    private fun registerRouterEvaluatorClass(routerParamClass: Class<*>, router: String) {
        HFLog.dToFile(TAG, "registerRouterEvaluatorClass--->routerParamClass==$routerParamClass")
        HFLog.dToFile(TAG, "registerRouterEvaluatorClass--->router==$router")
        HFLog.dToFile(TAG, "registerRouterEvaluatorClass--->routerParamTypeMap==$routerParamTypeMap")
        val interfaceTypeArray = routerParamClass.genericInterfaces
        HFLog.dToFile(TAG, "registerRouterEvaluatorClass--->interfaceTypeArray==$interfaceTypeArray")
        // Takes this branch when the executor gets the interface only through a superclass, so it
        // falls back to EmptyRouterParam.
        if (interfaceTypeArray.isEmpty()) {
            routerParamTypeMap[router] = EmptyRouterParam::class.java
            return
        }
        val interfaceType = interfaceTypeArray[0]
        // If the first interface is a plain, non-generic one, such as one listed before
        // IRouterExecutor, the type falls back to EmptyRouterParam.
        if (interfaceType !is ParameterizedType) {
            routerParamTypeMap[router] = EmptyRouterParam::class.java
            return
        }
        val types = interfaceType.actualTypeArguments
        if (types.isEmpty()) {
            routerParamTypeMap[router] = EmptyRouterParam::class.java
            return
        }
        routerParamTypeMap[router] = types[0]
    }

    /**
     * Returns null for names that were never registered, which the dispatcher turns into a
     * not-found result.
     */
    fun getRouterEvaluator(router: String): IRouterExecutor<*>? {
        HFLog.dToFile(TAG, "getRouterEvaluator--->router==$router")
        if (!routerMap.containsKey(router)) {
            return null
        }
        HFLog.dToFile(TAG, "getRouterEvaluator--->routerMap[router]==${routerMap[router]}")
        return routerMap[router]
    }

    /**
     * Returns null only for unregistered names, because every registration records some type.
     */
    fun getRouterEvaluatorParamType(router: String): Type? {
        HFLog.dToFile(TAG, "getRouterEvaluatorParamType--->router==$router")

        if (!routerParamTypeMap.containsKey(router)) {
            return null
        }
        HFLog.dToFile(
            TAG,
            "getRouterEvaluatorParamType--->routerParamTypeMap[router]==${routerParamTypeMap[router]}"
        )
        return routerParamTypeMap[router]
    }
}
