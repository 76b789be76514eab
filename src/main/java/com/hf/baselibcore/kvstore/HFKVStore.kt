/*
 * Routes typed reads, writes and deletes to a DataStoreStrategy chosen by KV file name. An init
 * overload must run first: it registers an MMKVStoreStrategy under DEFAULT_FILE_NAME and,
 * optionally, one for each custom file. Overloads without a fileName forward to the default file,
 * and all others find their strategy through getStrategy. Typed getters pass their default value
 * to the strategy, whose runtime type picks the decoder, then cast the result to the expected
 * type.
 */
package com.hf.baselibcore.kvstore

import android.content.Context
import android.os.Parcelable

/**
 * 内部通过策略模式，使用MMKVStoreStrategy实现数据存储
 */
object HFKVStore {
    const val  DEFAULT_FILE_NAME = "hfKvStore"
    /**
     * Registered backends keyed by KV file name. Only init fills this map, so any access before
     * init fails in getStrategy.
     */
    private val strategies = mutableMapOf<String, DataStoreStrategy>()
    /**
     * 全局进行初始化，不传参数使用库的默认自带的KV文件进行存储，通过设置策略模式为[strategies]添加默认DataStoreStrategy
     */
    @JvmStatic
    fun init(context: Context){
        val mmkvStoreStrategy = MMKVStoreStrategy(DEFAULT_FILE_NAME)
        mmkvStoreStrategy.init(context)
        strategies[DEFAULT_FILE_NAME] = mmkvStoreStrategy
    }

    /**
     * 全局进行初始化，传入以KV文件名为key，路径为value。
     * 通过策略模式为[strategies]添加DataStoreStrategy
     */
    @JvmStatic
    fun init(context: Context, customPathMap: Map<String, String>){
        // Registers the default file first, so overloads without a fileName also work after this
        // init. A map entry named DEFAULT_FILE_NAME would then replace that default strategy.
        init(context)
        customPathMap.forEach { (fileName, path) ->
            val mmkvStrategy = MMKVStoreStrategy(fileName)
            mmkvStrategy.init(context, path)
            strategies[fileName] = mmkvStrategy
        }
    }

    /**
     * 根据文件名获取DataStoreStrategy
     */
    private fun getStrategy(fileName: String): DataStoreStrategy {
        // An unregistered file name fails here rather than silently creating a new store.
        return strategies[fileName] ?: throw IllegalArgumentException("mmkv文件:${fileName}未在全局进行初始化，详见init")
    }

    /**
     * 获取Parcelable类
     */
    @JvmStatic
    fun <T: Parcelable> getParcelable(key:String,clazz: Class<T>): T?{
        return getParcelable(DEFAULT_FILE_NAME,key,clazz)
    }
    @JvmStatic
    fun <T: Parcelable> getParcelable(fileName: String,key:String,clazz: Class<T>): T?{
        return getStrategy(fileName).getParcelable(key,clazz)
    }

    /**
     * 获取String类型数据
     */
    @JvmStatic
    fun getString(key:String,defaultValue:String = ""):String?{
        return getString(DEFAULT_FILE_NAME,key,defaultValue)
    }
    @JvmStatic
    fun getString(fileName: String,key:String,defaultValue:String = ""):String?{
        // The default's String type selects the string decoder. For example, a key written with
        // put(key, null) is stored as an empty string and reads back as "".
        return getStrategy(fileName).get(key,defaultValue) as String
    }

    /**
     * 获取Boolean类型数据
     */
    @JvmStatic
    fun getBool(key:String,defaultValue:Boolean = false):Boolean{
        return getBool(DEFAULT_FILE_NAME,key,defaultValue)
    }
    @JvmStatic
    fun getBool(fileName: String,key:String,defaultValue:Boolean = false):Boolean{
        // Every getter follows this pattern: the runtime type of defaultValue chooses the decoder,
        // so the Kotlin default false routes to decodeBool.
        return getStrategy(fileName).get(key,defaultValue) as Boolean
    }

    /**
     * 获取Int类型数据
     */
    @JvmStatic
    fun getInt(key:String,defaultValue:Int = 0):Int{
        return getInt(DEFAULT_FILE_NAME,key,defaultValue)
    }
    @JvmStatic
    fun getInt(fileName: String,key:String,defaultValue:Int = 0):Int{
        return getStrategy(fileName).get(key,defaultValue) as Int
    }

    /**
     * 获取Float类型数据
     */
    @JvmStatic
    fun getFloat(key:String,defaultValue:Float = 0f):Float{
        return getFloat(DEFAULT_FILE_NAME,key,defaultValue)
    }
    @JvmStatic
    fun getFloat(fileName: String,key:String,defaultValue:Float = 0f):Float{
        return getStrategy(fileName).get(key,defaultValue) as Float
    }

    /**
     * 获取Long类型数据
     */
    @JvmStatic
    fun getLong(key:String,defaultValue:Long = 0L):Long{
        return getLong(DEFAULT_FILE_NAME,key,defaultValue)
    }
    @JvmStatic
    fun getLong(fileName: String,key:String,defaultValue:Long = 0L):Long{
        return getStrategy(fileName).get(key,defaultValue) as Long
    }

    /**
     * 获取Double类型数据
     */
    @JvmStatic
    fun getDouble(key:String,defaultValue:Double = 0.0):Double{
        return getDouble(DEFAULT_FILE_NAME,key,defaultValue)
    }
    @JvmStatic
    fun getDouble(fileName: String,key:String,defaultValue:Double = 0.0):Double{
        return getStrategy(fileName).get(key,defaultValue) as Double
    }

    /**
     * 设置数据
     */
    @JvmStatic
    fun put(key: String,value:Any?){
        put(DEFAULT_FILE_NAME,key,value)
    }
    @JvmStatic
    fun put(fileName: String,key: String,value:Any?){
        // The strategy's put decides which value types are supported and how null is handled;
        // other types throw IllegalArgumentException there.
        getStrategy(fileName).put(key,value)
    }

    /**
     * 删除单个数据
     */
    @JvmStatic
    fun remove(key: String){
        remove(DEFAULT_FILE_NAME,key)
    }

    @JvmStatic
    fun remove(fileName: String,key: String){
        // Only the named file is affected; the same key in other files stays.
        getStrategy(fileName).remove(key)
    }
}
