package com.hf.baselib.hilt

import javax.inject.Qualifier

/**
 * 当另外的Model需要依赖Retrofit时，可使用此注解
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CoroutineRetrofit
