/*
 * Contract for a key-value backend: call an init overload first, then read, write and delete
 * values by string key.
 */
package com.hf.baselibcore.kvstore

import android.content.Context
import android.os.Parcelable

 interface DataStoreStrategy {
    fun init(context: Context)
    fun init(context: Context,customPath: String)
    fun <T: Parcelable> getParcelable(key:String,clazz: Class<T>): T?
    fun get(key:String,defaultValue:Any?):Any?
    fun put(key:String,value:Any?)
    fun remove(key:String)
}
