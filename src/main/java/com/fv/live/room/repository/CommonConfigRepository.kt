/*
 * Keeps the room's shared configuration up to date (gift, badge, emoji, emoji tab, user level,
 * anchor level, vehicle and chat bubble) by asking the server for version metadata and, when it
 * differs from what HFKVStore holds, downloading the full JSON file and handing it to the matching
 * cache or helper. Version checks go through the Rx JSON client: the `*UpdateConsumer` objects run
 * in `doOnNext` on the io thread, and the observers' `onSucceed` bodies are mostly empty. Each
 * file download goes through `createRetrofit`, whose callbacks run on one shared single-thread
 * executor. `getCommonConfig` starts every check at once, with no ordering between them, and the
 * badge download is only started from the gift check.
 */
package com.fv.live.room.repository

import android.text.TextUtils
import com.fv.live.gift.helper.GiftConfigHelper
import com.fv.live.room.api.CommonConfigApi
import com.fv.live.room.bean.BadgeConfigBean
import com.fv.live.room.bean.EmojiConfigBean
import com.fv.live.room.bean.GiftConfigBean
import com.fv.live.room.bean.RankIconConfigBean
import com.fv.live.room.bean.UserLevelConfigBean
import com.fv.live.room.bean.PublicChatBubbleListBean
import com.fv.live.room.publicchat.PetCache
import com.fv.live.room.publicchat.PhoneEmotionParser
import com.fv.live.room.publicchat.PublicChatBubbleCache
import com.fv.live.room.publicchat.bean.EmojiConfigListBean
import com.fv.live.room.publicchat.bean.ExpressKeyBoardTab
import com.fv.live.room.util.PropManager
import com.fv.live.userlevel.utils.AnchorLevelCache
import com.fv.live.userlevel.utils.BadgeCache
import com.fv.live.userlevel.utils.FcCache
import com.fv.live.userlevel.utils.UserLevelCache
import com.hf.baselib.bean.GodsCarBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.net.config.HFNetConstants
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.kvstore.HFKVStore
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.HashMap
import java.util.concurrent.Executors
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

object CommonConfigRepository {
    /**
     * Used as the log tag by the badge download and the chat bubble request; most other log calls
     * pass their own literal tags.
     */
    const val TAG = "CommonConfigRepository"
    /*************用户等级************************/
    fun checkUserLevelConfigUpdate(){
        // Each call reads the last known version so the server can compare it; on a first run the
        // key is empty and no `ver` is sent.
        val version = HFKVStore.getString("user_level_config_version", "")
        val params = HashMap<String, String>()
        params["padapi"] = "coop-mobile-rankIconUpdate.php"
        // `isEmpty` returns false only for a non-null, non-empty string, so the `!!` on the next
        // line cannot throw.
        if (!TextUtils.isEmpty(version)) {
            params["ver"] = version!!
        }
        // `doOnNext` sits before `observeOn`, so the consumer runs on the io scheduler. An
        // exception thrown inside it, such as a failed cast, is passed to the observer as an error
        // and ends the stream.
        HFNetWorkManager.getInstance().rxJsonRetrofit
            .create(CommonConfigApi::class.java)
            .getUserLevelConfig(params)
            .doOnNext(UserLevelUpdateConsumer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HFHttpObserver<UserLevelConfigBean>() {
                // Left empty because the version comparison and any download already happened in
                // `UserLevelUpdateConsumer` before this point.
                override fun onSucceed(userLevel: UserLevelConfigBean) {
                }
            })
    }
    /**
     * The stream emits the raw `HttpContentBean` wrapper, typed as Any, so `accept` casts it and
     * the handler reads its `content`.
     */
    object UserLevelUpdateConsumer : Consumer<Any> {
        private fun handleUserLevelConfig(it: HttpContentBean<*>) {
            // If `content` holds a different type, this cast throws ClassCastException, and the
            // cast itself lets a null `content` through as null.
            val userLevel: UserLevelConfigBean? = it?.content as UserLevelConfigBean?
            if (userLevel != null){
                val oldVersion = HFKVStore.getString("user_level_config_version")
                val version = userLevel.ver
                // A download starts only when the server sends a version that differs from the
                // stored one. For example, stored "12" and received "12" skip the download;
                // received "13", or any version with nothing stored yet, starts it. A null server
                // version never downloads.
                if (version != null && !TextUtils.equals(version, oldVersion)) {
                    getUserLevelConfig(userLevel)
                }
            }
        }

        override fun accept(t: Any) {
            handleUserLevelConfig(t as HttpContentBean<*>)
        }
    }
    /**
     * Downloads the user level JSON from the absolute URL in the bean and passes the whole text to
     * `UserLevelCache`. Nothing happens when the URL is null or empty.
     */
    fun getUserLevelConfig(userLevel: UserLevelConfigBean) {
        if (TextUtils.isEmpty(userLevel.url)) {
            return
        }
        // Given the check above, the elvis fallback is never used at runtime; it only satisfies
        // the non-null parameter type.
        val recJsonUrl = userLevel.url ?: ""
        // A new Retrofit is built for each download. The call is asynchronous, so this method
        // returns before any data arrives.
        createRetrofit().create(
            CommonConfigApi::class.java
        ).getUserLevel(recJsonUrl)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    // Declared outside the try so the finally block can close it even when reading
                    // fails partway.
                    var reader: BufferedReader? = null
                    try {
                        val sb = StringBuilder()
                        // Retrofit gives a null `body()` for non-2xx responses. A null stream
                        // makes the reader constructor throw, so an HTTP error status lands in the
                        // catch block below and not in `onFailure`.
                        reader = BufferedReader(
                            InputStreamReader(
                                response.body()?.byteStream(),
                                "UTF-8"
                            )
                        )
                        // `readLine` strips line terminators and the lines are appended with no
                        // separator, so line breaks in the file are lost. JSON structure survives,
                        // because whitespace between tokens is not needed.
                        var line: String?
                        while (reader.readLine().also { line = it } != null) {
                            sb.append(line)
                        }
                        val jsonResult = sb.toString()
                        // An empty body is only logged, so the existing cache stays untouched.
                        if (!TextUtils.isEmpty(jsonResult)) {
                            HFLog.dToFile("UserLevelRepository", "jsonResult:$jsonResult")
                            UserLevelCache.cacheLevelConfig(jsonResult)
                        } else {
                            HFLog.dToFile("UserLevelRepository", "下载用户等级资源配置失败")
                        }
                    } catch (e: Exception) {
                        // Any read or cache failure is caught here, so nothing propagates to the
                        // callback executor thread.
                        e.printStackTrace()
                        HFLog.printErrStackTrace("UserLevelRepository", e)
                    } finally {
                        // Closing the reader also closes the response body stream, which releases
                        // the connection.
                        reader?.close()
                    }
                }

                // Called for transport failures such as no network or a timeout. Nothing retries;
                // the next `checkUserLevelConfigUpdate` call is the only retry.
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    HFLog.dToFile("UserLevelRepository", "下载用户等级资源配置失败:" + t.message)
                }
            })
    }
    /*************主播等级************************/
    fun checkAnchorLevelConfigUpdate(){
        // Same flow as the user level check, but for anchor levels, using the
        // `anchor_level_version` key and `AnchorLevelUpdateConsumer`.
        val params = HashMap<String, String>()
        params["padapi"] = "coop-mobile-rankIconAnchorUpdate.php"
        // The elvis turns a null result into "", so the `ver` parameter is sent only when a
        // version is actually stored.
        val version = HFKVStore.getString("anchor_level_version", "")?:""
        if (!TextUtils.isEmpty(version)) {
            params["ver"] = version
        }
        HFNetWorkManager.getInstance().rxJsonRetrofit
            .create(CommonConfigApi::class.java)
            .getAnchorRankIconConfig(params)
            .doOnNext(AnchorLevelUpdateConsumer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HFHttpObserver<RankIconConfigBean>() {
                // Empty for the same reason as the user level observer: the consumer has already
                // done the work.
                override fun onSucceed(userLevel: RankIconConfigBean) {
                }
            })
    }
    /**
     * Casts each emission to `HttpContentBean` and runs the anchor version comparison on the io
     * thread.
     */
    object AnchorLevelUpdateConsumer : Consumer<Any> {
        private fun handleAnchorLevelConfig(it: HttpContentBean<*>) {
            val userLevel: RankIconConfigBean? = it?.content as RankIconConfigBean?
            if (userLevel != null){
                val oldVersion = HFKVStore.getString("anchor_level_version")
                val version = userLevel.ver
                // Same rule as for user levels: a non-null server version that differs from the
                // stored one triggers `getAnchorLevelConfig`.
                if (version != null && !TextUtils.equals(version, oldVersion)) {
                    getAnchorLevelConfig(userLevel)
                }
            }
        }

        override fun accept(t: Any) {
            handleAnchorLevelConfig(t as HttpContentBean<*>)
        }
    }
    /**
     * Downloads the anchor level JSON and stores it through `AnchorLevelCache.cacheLevelConfig`.
     * The body is read the same way as in `getUserLevelConfig`.
     */
    fun getAnchorLevelConfig(userLevel: RankIconConfigBean) {
        if (TextUtils.isEmpty(userLevel.url)) {
            return
        }
        val recJsonUrl = userLevel.url ?: ""
        createRetrofit().create(
            CommonConfigApi::class.java
        ).downloadConfig(recJsonUrl)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    // Reading, the empty check and error handling match `getUserLevelConfig` line
                    // for line; only the destination cache differs.
                    var reader: BufferedReader? = null
                    try {
                        val sb = StringBuilder()
                        reader = BufferedReader(
                            InputStreamReader(
                                response.body()?.byteStream(),
                                "UTF-8"
                            )
                        )
                        var line: String?
                        while (reader.readLine().also { line = it } != null) {
                            sb.append(line)
                        }
                        val jsonResult = sb.toString()
                        if (!TextUtils.isEmpty(jsonResult)) {
                            HFLog.dToFile("getAnchorLevelConfig", "jsonResult:$jsonResult")
                            AnchorLevelCache.cacheLevelConfig(jsonResult)
                        } else {
                            HFLog.dToFile("getAnchorLevelConfig", "下载主播等级资源配置失败")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        HFLog.printErrStackTrace("getAnchorLevelConfig", e)
                    } finally {
                        reader?.close()
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    HFLog.dToFile("AnchorLevelRepository", "下载用户等级资源配置失败:" + t.message)
                }
            })
    }
    /*************徽章************************/
    fun getBadgeConfig(badgeConfig: BadgeConfigBean) {
        // Has no version check of its own. The only caller shown is `GiftConfigUpdateConsumer`,
        // which calls it after finding an md5 mismatch.
        if (TextUtils.isEmpty(badgeConfig.url)) {
            return
        }
        val recJsonUrl = badgeConfig.url ?: ""
        createRetrofit().create(
            CommonConfigApi::class.java
        ).getBadgeList(recJsonUrl)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    var reader: BufferedReader? = null
                    try {
                        val sb = StringBuilder()
                        reader = BufferedReader(
                            InputStreamReader(
                                response.body()?.byteStream(),
                                "UTF-8"
                            )
                        )
                        var line: String?
                        while (reader.readLine().also { line = it } != null) {
                            sb.append(line)
                        }
                        val jsonResult = sb.toString()
                        if (!TextUtils.isEmpty(jsonResult)) {
                            HFLog.dToFile(TAG, "jsonResult:$jsonResult")
                            // The md5 from the bean is passed along with the JSON, so `BadgeCache`
                            // receives the text and its expected hash together.
                            BadgeCache.cacheBadgeConfig(jsonResult, badgeConfig.md5)
                        } else {
                            HFLog.dToFile(TAG, "下载徽章资源配置失败")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Errors are logged under a different tag from the success log above, so a
                        // full badge trace spans two tags.
                        HFLog.printErrStackTrace("BadgeRepository", e)
                    } finally {
                        reader?.close()
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    HFLog.dToFile("BadgeRepository", "下载徽章资源配置失败:" + t.message)
                }
            })
    }
    /*************表情************************/
    fun getEmojiConfig() {
        // Unlike the other checks, this request sends no stored version and has no `doOnNext`. The
        // comparison happens in `onSucceed` on the main thread, and the download it starts then
        // runs on the callback executor.
        HFNetWorkManager.getInstance().rxJsonRetrofit
            .create(CommonConfigApi::class.java)
            .getEmojiConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HFHttpObserver<EmojiConfigBean>() {
                override fun onSucceed(emojiConfig: EmojiConfigBean?) {
                    if (emojiConfig != null) {
                        val oldVersion = HFKVStore.getString("emoji_version")
                        val version = emojiConfig.ver
                        // A non-null version that differs from the stored `emoji_version` starts
                        // the download. The stored version is only written after a successful
                        // parse in `startDownLoadEmojiConfig`.
                        if (version != null && !TextUtils.equals(version, oldVersion)) {
                            startDownLoadEmojiConfig(emojiConfig)
                        }
                    }
                }
            })
    }
    /**
     * Fetches the emoji configuration file, parses it into `EmojiConfigListBean`, and updates both
     * `PhoneEmotionParser` and the stored copy.
     */
    fun startDownLoadEmojiConfig(configBean: EmojiConfigBean) {
        if (TextUtils.isEmpty(configBean.url)) {
            return
        }
        val recJsonUrl = configBean.url ?: ""
        createRetrofit().create(
            CommonConfigApi::class.java
        ).downEmojiConfig(recJsonUrl)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    var reader: BufferedReader? = null
                    try {
                        val sb = StringBuilder()
                        reader = BufferedReader(
                            InputStreamReader(
                                response.body()?.byteStream(),
                                "UTF-8"
                            )
                        )
                        var line: String?
                        while (reader.readLine().also { line = it } != null) {
                            sb.append(line)
                        }
                        val jsonResult = sb.toString()
                        if (!TextUtils.isEmpty(jsonResult)) {
                            HFLog.dToFile("EmotionRepository", "jsonResult:$jsonResult")
                            // If parsing throws, the catch block runs before `emoji_version` is
                            // written, so the next `getEmojiConfig` sees a version mismatch and
                            // downloads again.
                            val emoji =
                                JsonParseUtils.json2Obj(
                                    jsonResult,
                                    EmojiConfigListBean::class.java
                                )
                            HFLog.dToFile("EmotionRepository", "表情资源配置实体：$emoji")
                            // Uses the version found inside the downloaded file, not the one from
                            // the version check. A file with no `ver` leaves the stored version
                            // unchanged.
                            emoji.ver?.let { HFKVStore.put("emoji_version", it) }
                            //更新PhoneEmotionParser中的配置
                            PhoneEmotionParser.getInstance().setConfigList(emoji)
                            // The raw JSON is stored in addition to the parsed object being set on
                            // the parser, so the text is available from HFKVStore as well.
                            HFKVStore.put("emoji_configs", jsonResult)
                        } else {
                            HFLog.dToFile("EmotionRepository", "下载表情资源配置失败")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        HFLog.printErrStackTrace("EmotionRepository", e)
                    } finally {
                        reader?.close()
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    HFLog.dToFile("EmotionRepository", "下载表情资源配置失败:" + t.message)
                }
            })
    }
    /*************表情Tab************************/
    fun getEmojiTabs() {
        // Requests the tab list with no stored version or cache check, so every call fetches the
        // full list again.
        val params = HashMap<String, String>()
        params["padapi"] = "emoji-tabList.php"
        HFNetWorkManager.getInstance().rxJsonRetrofit
            .create(CommonConfigApi::class.java)
            .getEmojiTabList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HFHttpObserver<List<ExpressKeyBoardTab>>() {
                // The value may be null and is passed to `setExpressionTabList` as is.
                override fun onSucceed(t: List<ExpressKeyBoardTab>?) {
                    //给helper类设置数据缓存
                    PhoneEmotionParser.getInstance().setExpressionTabList(t)
                }
            })
    }
    /*************公聊气泡配置************************/
    fun getPublicChatBubbleConfig() {
        // 请求接口前先预加载本地资源
        PublicChatBubbleCache.preloadAll()

        // `preloadAll` has already run synchronously by this point, so locally stored bubble
        // resources are loaded even if this request fails.
        val params = HashMap<String, String>()
        params["padapi"] = "coop-mobile-getGeneralResConf.php"
        HFNetWorkManager.getInstance().rxJsonRetrofit
            .create(CommonConfigApi::class.java)
            .getPublicChatBubbleConfig(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HFHttpObserver<PublicChatBubbleListBean>() {
                // Runs on the main thread, so `handleConfig` receives the config on the main
                // thread and may receive null.
                override fun onSucceed(t: PublicChatBubbleListBean?) {
                    HFLog.dToFile(TAG, "获取公聊气泡配置成功:$t")
                    //给helper类设置数据缓存
                    PublicChatBubbleCache.handleConfig(t)
                }
            })
    }
    /*************礼物************************/
    fun checkGiftConfigUpdate() {
        // Fixed request parameters; only the endpoint name is tied to the gift check. The response
        // also carries the badge URL and md5 used by `GiftConfigUpdateConsumer`.
        val params = HashMap<String, String>()
        params["padapi"] = "coop-mobile-giftupdateNew.php"
        params["av"] = "2.6"
        params["badge"] = "1"
        HFNetWorkManager.getInstance().rxJsonRetrofit
            .create(CommonConfigApi::class.java)
            .getGiftConfig(params).doOnNext(GiftConfigUpdateConsumer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HFHttpObserver<GiftConfigBean>() {
                // Empty because both the gift download and the badge check happen in
                // `GiftConfigUpdateConsumer`.
                override fun onSucceed(giftConfig: GiftConfigBean) {
                }
            })
    }
    /**
     * The download URL comes from the bean's `down` field rather than `url`. A null or empty value
     * skips the download.
     */
    fun getGiftConfig(giftConfig: GiftConfigBean) {
        if (TextUtils.isEmpty(giftConfig.down)) {
            return
        }
        val recJsonUrl = giftConfig.down ?: ""
        createRetrofit().create(
            CommonConfigApi::class.java
        ).downGiftConfig(recJsonUrl)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    var reader: BufferedReader? = null
                    try {
                        val sb = StringBuilder()
                        reader = BufferedReader(
                            InputStreamReader(
                                response.body()?.byteStream(),
                                "UTF-8"
                            )
                        )
                        var line: String?
                        while (reader.readLine().also { line = it } != null) {
                            sb.append(line)
                        }
                        val jsonResult = sb.toString()
                        if (!TextUtils.isEmpty(jsonResult)) {
                            HFLog.dToFile("GiftRepository", "jsonResult:$jsonResult")
                            // With a null helper instance the safe call skips caching, and no
                            // exception is raised.
                            GiftConfigHelper.getInstance()?.cacheGiftConfig(jsonResult)
                            HFLog.dToFile("GiftRepository", "礼物缓存配置成功")
                        } else {
                            HFLog.dToFile("GiftRepository", "下载礼物资源配置失败")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        HFLog.printErrStackTrace("GiftRepository", e)
                    } finally {
                        reader?.close()
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    HFLog.dToFile("GiftRepository", "下载礼物资源配置失败:" + t.message)
                }
            })
    }
    /*************座驾************************/
    fun checkGodDriverConfigUpdate() {
        //先用上一次缓存的配置初始化
        val mCarConfigStr = HFKVStore.getString("god_driver_config", "")
        // Uses the vehicle config saved by a previous successful check, so `PropManager` is set up
        // before the network responds. An empty value skips this step.
        if (!TextUtils.isEmpty(mCarConfigStr)) {
            val gods = JsonParseUtils.json2Obj(
                mCarConfigStr,
                GodsCarBean::class.java
            )
            PropManager.initGodsCar(gods)
        }
        val params = HashMap<String, String>()
        params["padapi"] = "coop-mobile-godsDriving.php"
        params["act"] = "source"
        // On success, `GodDriverConfigUpdateConsumer` saves and applies the new config on the io
        // thread. On a server or system error, the overrides below apply the cached copy again.
        HFNetWorkManager.getInstance().rxJsonRetrofit
            .create(CommonConfigApi::class.java)
            .getGodDriveConfig(params).doOnNext(GodDriverConfigUpdateConsumer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HFHttpObserver<GodsCarBean>() {
                override fun onSucceed(godDrive: GodsCarBean) {
                }

                // Re-applies the same cached config as at the start of this method, after the base
                // class has handled the error.
                override fun onServiceError(serverException: HFServerException?) {
                    super.onServiceError(serverException)
                    val mCarConfigStr = HFKVStore.getString("god_driver_config", "")
                    if (!TextUtils.isEmpty(mCarConfigStr)) {
                        val gods = JsonParseUtils.json2Obj(
                            mCarConfigStr,
                            GodsCarBean::class.java
                        )
                        PropManager.initGodsCar(gods)
                    }
                }

                // Same fallback for transport or parsing failures; when nothing is cached,
                // `PropManager` is not initialized here.
                override fun onSystemError(e: Throwable?) {
                    super.onSystemError(e)
                    val mCarConfigStr = HFKVStore.getString("god_driver_config", "")
                    if (!TextUtils.isEmpty(mCarConfigStr)) {
                        val gods = JsonParseUtils.json2Obj(
                            mCarConfigStr,
                            GodsCarBean::class.java
                        )
                        PropManager.initGodsCar(gods)
                    }
                }
            })
    }
    /**
     * Unlike the other consumers, this one stores the config itself instead of downloading a
     * separate file: the response body is the full vehicle config.
     */
    object GodDriverConfigUpdateConsumer : Consumer<Any> {
        private fun handleGodDriverConfig(it: HttpContentBean<*>) {
            // No safe call here, unlike the other consumers; a null emission would fail at the
            // cast in `accept` before reaching this line.
            val godsCarBean: GodsCarBean? = it.content as GodsCarBean?
            if (godsCarBean != null) {
                val oldVersion = HFKVStore.getString("god_driver_config_version")
                val version = godsCarBean.version
                HFLog.d(
                    "CommonConfigRepository", "座驾-配置，oldVersion:" + oldVersion + ",newVersion:" + version
                )
                //不相同才缓存
                if (version != null && !TextUtils.equals(version, oldVersion)) {
                    HFKVStore.put("god_driver_config_version", version)
                    // The object is serialized back to JSON so the startup path and the error
                    // paths can rebuild it with `json2Obj`.
                    val json = JsonParseUtils.objectToJson(godsCarBean)
                    HFKVStore.put("god_driver_config", json)
                }
                // Runs for every non-null response, even when the version is unchanged. It runs on
                // the io thread, while the cached paths call it on the calling thread or the main
                // thread.
                PropManager.initGodsCar(godsCarBean)
            }
        }

        override fun accept(t: Any) {
            handleGodDriverConfig(t as HttpContentBean<*>)
        }
    }
    /**********************公用***********************/
    private val configCallbackExecutor = Executors.newSingleThreadExecutor()
    fun createRetrofit(): Retrofit {
        // A new Retrofit is built on every call, sharing one single-thread executor. Callbacks
        // enqueued through it run on that executor, not on the main thread, so the cache writes in
        // the download callbacks happen on a background thread.
        val mRxJsonClient = Retrofit.Builder()
            .baseUrl(HFNetConstants.BASE_URL)
            .callbackExecutor(configCallbackExecutor)
            .build()
        return mRxJsonClient
    }
    //拉取通用配置
    fun getCommonConfig() {
        // Starts seven independent requests. Each one subscribes or enqueues and returns right
        // away, so completion order is not fixed and no request waits for another.
        checkGiftConfigUpdate()     //礼物
        getEmojiConfig()
        getEmojiTabs()
        checkUserLevelConfigUpdate()
        checkGodDriverConfigUpdate()
        checkAnchorLevelConfigUpdate()
        getPublicChatBubbleConfig()
    }
    /*************Car************************/
    class PetConfigCallback : Callback<ResponseBody> {
        /**
         * Reads the response body into one string, using the same reading steps as the download
         * methods above, and hands non-empty text to `PetCache.cacheCarConfig`. As with those
         * methods, a null body ends in the catch block.
         */
        override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
            var reader: BufferedReader? = null
            try {
                val sb = StringBuilder()
                reader = BufferedReader(
                    InputStreamReader(
                        response.body()?.byteStream(),
                        "UTF-8"
                    )
                )
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    sb.append(line)
                }
                val jsonResult = sb.toString()
                if (!TextUtils.isEmpty(jsonResult)) {
                    HFLog.dToFile("PetRepository", "jsonResult:$jsonResult")
                    // Only non-empty text reaches the cache; failures are logged and the previous
                    // cache stays in place.
                    PetCache.cacheCarConfig(jsonResult)
                } else {
                    HFLog.dToFile("PetRepository", "下载座驾资源配置失败")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                HFLog.printErrStackTrace("CarRepository", e)
            } finally {
                reader?.close()
            }
        }

        override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
            HFLog.dToFile("PetRepository", "下载座驾资源配置失败:" + t.message)
        }
    }
    /*************FC************************/
    class FcConfigCallback : Callback<ResponseBody> {
        /**
         * Same reading logic as `PetConfigCallback`, but the JSON goes to
         * `FcCache.cacheLevelConfig`.
         */
        override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
            var reader: BufferedReader? = null
            try {
                val sb = StringBuilder()
                reader = BufferedReader(
                    InputStreamReader(
                        response.body()?.byteStream(),
                        "UTF-8"
                    )
                )
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    sb.append(line)
                }
                val jsonResult = sb.toString()
                if (!TextUtils.isEmpty(jsonResult)) {
                    HFLog.dToFile("FcRepository", "jsonResult:$jsonResult")
                    // An empty body or any exception leaves `FcCache` unchanged.
                    FcCache.cacheLevelConfig(jsonResult)
                } else {
                    HFLog.dToFile("FcRepository", "下载用户等级资源配置失败")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                HFLog.printErrStackTrace("FcRepository", e)
            } finally {
                reader?.close()
            }
        }

        override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
            HFLog.dToFile("FcRepository", "下载用户等级资源配置失败:" + t.message)
        }
    }
    /**
     * Handles two independent checks from one gift response: the gift file version and the badge
     * file md5. Either check can trigger a download, both can, or neither.
     */
    object GiftConfigUpdateConsumer : Consumer<Any> {
        private fun handleGiftConfig(it: HttpContentBean<*>) {
            val giftConfig: GiftConfigBean? = it?.content as GiftConfigBean?
            if (giftConfig != null) {
                val oldVersion = HFKVStore.getString("gift_config_version")
                val version = giftConfig.ver
                // Same version rule as the other consumers: a non-null version that differs from
                // `gift_config_version` starts `getGiftConfig`.
                if (version != null && !TextUtils.equals(version, oldVersion)) {
                    getGiftConfig(giftConfig)
                }
                // The badge check runs whether or not the gift version changed, and only when the
                // response includes a badge URL.
                if (!TextUtils.isEmpty(giftConfig.badgeConfUrl)) {
                    val md5 = giftConfig.badgeConfMD5
                    val localMd5 = HFKVStore.getString("badge_configs_md5", "")
                    // Compares the hashes as plain strings. Local "" with a non-empty server md5
                    // counts as a mismatch and starts the download; equal strings skip it.
                    if (!TextUtils.equals(localMd5, md5)) {
                        HFLog.eToFile("CommonConfigRepository", "徽章配置下载--md5 和 本地Md5不一致,准备下载")
                        //服务器的和本地配置的md5不一样则下载并更新
                        val badgeConfigBean = BadgeConfigBean(
                            "",
                            giftConfig.badgeConfMD5,
                            giftConfig.badgeConfUrl
                        )
                        // The bean's first argument is left empty; `getBadgeConfig` uses only the
                        // url and md5.
                        getBadgeConfig(badgeConfigBean)
                    } else {
                        HFLog.eToFile("CommonConfigRepository", "徽章配置下载--md5 和 本地Md5一致,不下载")
                    }
                }
            }

        }
        /**
         * Casts the Rx emission to the wrapper type. A different type throws here and reaches the
         * observer as an error.
         */
        override fun accept(t: Any) {
            handleGiftConfig(t as HttpContentBean<*>)
        }

    }
}
