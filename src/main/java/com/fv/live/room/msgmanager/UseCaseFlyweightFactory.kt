/*
 * Keeps one shared CloseableUseCase instance per concrete class, creating it by reflection on the
 * first request and returning the cached one afterwards.
 */
package com.fv.live.room.msgmanager

import com.fv.live.room.bean.CloseableUseCase

/**
 * Flyweight 是为了在需求频繁创建对象,且创建对象开销较大的情况下,通过共享对象减少内存使用的一种方式
 */
object UseCaseFlyweightFactory {

    private val useCaseCache = mutableMapOf<Class<out CloseableUseCase>, CloseableUseCase>()

    /**
     * 泛型方法 创建 对应类型的 CloseableUseCase 的实例
     */
    fun <T : CloseableUseCase> createCloseableUseCase(useCaseClass: Class<T>): T {
        var useCase = useCaseCache[useCaseClass]
        if (useCase == null) {
            // 通过反射创建实例
            useCase = useCaseClass.getDeclaredConstructor().newInstance() as CloseableUseCase
            useCaseCache[useCaseClass] = useCase
        }
        return useCase as T
    }
}
