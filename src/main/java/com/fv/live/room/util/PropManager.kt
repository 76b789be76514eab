/*
 * Holds the mount and prop config and uses it to complete welcome events before posting them on
 * the event bus. initGodsCar stores the config and hands its nickname, nameplate and tail-light
 * parts to their managers; until it has been called with a config, findCarSvgaAndPlay posts every
 * welcome without resource fields. The lookup runs on the Rx single scheduler, searching
 * mountConf, then mp4List, then propList, and CarSvgaConsumer copies the match's type and URL onto
 * the welcome before posting it. buildBadgeProps separately flattens badge props.
 */
package com.fv.live.room.util

import android.annotation.SuppressLint
import com.fv.live.room.bean.WelcomeBean
import com.hf.baselib.bean.GodsCarBean
import com.hf.baselib.bean.GodsCarSvgaInfo
import com.hf.baselib.bean.NamePlateConfig
import com.hf.baselib.bean.SysUserInfo
import com.hf.baselib.config.NamePlateConfigManager
import com.hf.baselib.config.TailLightConfigManager
import com.hf.baselib.download.DownInfo
import com.hf.baselib.utils.ColorfulNickNameManager
import com.hf.baselib.utils.FileStoragePathConfig
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.tools.MD5Tools
import com.hf.sdk.func.communication.bus.HFBus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

object PropManager {

    const val TAG = "PropManager"

    private var godsCarBean: GodsCarBean? = null
    var mGodsCarBean: GodsCarBean?
        get() {
            return godsCarBean
        }
        set(value) {
            godsCarBean = value
        }


    /**
     * 初始化配置
     */
    fun initGodsCar(configBean: GodsCarBean?) {
        // A null config clears the stored bean, and the managers receive nulls as well.
        godsCarBean = configBean


        //初始化名字昵称
        ColorfulNickNameManager.initConfig(configBean?.cnConf)
        //初始化铭牌
        NamePlateConfigManager.update(configBean?.npConf)
        //初始化贴脸灯
        TailLightConfigManager.update(configBean?.tlConf)

        HFLog.d(TAG, "initGodsCar npConf size=${configBean?.npConf?.size}, npConf=${configBean?.npConf}")
    }


    /**
     * 查找坐骑资源并发送欢迎事件
     */
    fun findCarSvgaAndPlay(welcome: WelcomeBean?) {
        if (welcome == null) return

        // Schedulers.single() runs every lookup on one shared background thread, so welcomes are
        // processed one at a time in arrival order.
        Observable.just(welcome).subscribeOn(Schedulers.single()).map(object : Function<WelcomeBean, GodsCarSvgaInfo> {

                @SuppressLint("CheckResult")
                override fun apply(t: WelcomeBean): GodsCarSvgaInfo {
                    HFLog.d(TAG, "welcome:$t")
                    // Without a config, a fresh GodsCarSvgaInfo is returned in place of a match,
                    // and the consumer decides from its id whether to decorate the welcome.
                    if (mGodsCarBean == null) return GodsCarSvgaInfo()
                    mGodsCarBean?.mountConf?.let {
                        if (it.isNotEmpty()) {
                            for (item in it) {
                                // Mounts are matched by the user's mount id, case-sensitively, and
                                // are always treated as new-system MP4 resources.
                                if (welcome.userMountId.equals(item.id, ignoreCase = false)) {
                                    HFLog.dToFile(TAG, "配置集合中_____找到：${welcome.userMountId}")
                                    // The local path stays null unless a cached file exists and
                                    // its MD5 matches the config.
                                    item.localFilePath = getCachedFilePath(item, "mp4")
                                    item.isMp4 = true
                                    item.newCarSystem = true
                                    HFLog.dToFile(TAG, welcome.alias)
                                    return item
                                }
                            }
                        }
                    }

                    mGodsCarBean?.mp4List?.let {
                        if (it.isNotEmpty()) {
                            for (item in it) {
                                // mp4List and propList are both matched on welcome.prop; an id
                                // found in both resolves to the MP4 entry because it is searched
                                // first.
                                if (welcome.prop.equals(item.id, ignoreCase = false)) {
                                    item.localFilePath = getCachedFilePath(item, "mp4")
                                    item.isMp4 = true
                                    item.newCarSystem = false
                                    return item
                                }
                            }
                        }
                    }

                    mGodsCarBean?.propList?.let {
                        if (it.isNotEmpty()) {
                            for (item in it) {
                                if (welcome.prop.equals(item.id, ignoreCase = false)) {
                                    HFLog.dToFile(TAG, "配置集合中_____找到：${welcome.prop}")
                                    item.isMp4 = false
                                    item.localFilePath = getCachedFilePath(item, "svga")
                                    item.newCarSystem = false
                                    return item
                                }
                            }
                        }
                    }
                    return GodsCarSvgaInfo()
                }

            }).doOnNext(CarSvgaConsumer(welcome)).subscribe()
    }


    /**
     * Receives the mapped value as Any and casts it back to the GodsCarSvgaInfo produced by the
     * lookup.
     */
    class CarSvgaConsumer(private val welcome: WelcomeBean) : Consumer<Any> {

        override fun accept(obj: Any) {
            applyDrivingItem(obj as GodsCarSvgaInfo)
        }

        private fun applyDrivingItem(drivingItem: GodsCarSvgaInfo) {
            // A missing config or an unmatched item still posts the welcome, only without resource
            // fields.
            if (mGodsCarBean == null || drivingItem.id.isNullOrEmpty()) {
                postWelcome(welcome)
                return
            }

            welcome.isMp4 = drivingItem.isMp4
            welcome.resType = drivingItem.resType
            welcome.newCarSystem = drivingItem.newCarSystem
            welcome.resUrl = buildResourceUrl(drivingItem)
            postWelcome(welcome)
        }
    }


    fun buildBadgeProps(badgeList: List<SysUserInfo.BadgeListBean>? = null): Pair<List<String>, Boolean> {
        val props: MutableList<String> = ArrayList()
        //是否是隐身头衔
        var isStealthBadge = false
        badgeList?.forEach {
            // A null limit becomes -1, meaning no cap, so all props are added.
            val limit = it.limit ?: -1
            val prop = it.prop ?: return@forEach
            // For example, with limit 2 and props [a, b, c], only a and b are added; a group 2
            // badge sets the stealth flag only when its props are actually truncated like this.
            if (limit != -1 && prop.size > limit) {
                props.addAll(prop.take(limit))
                if (it.group == 2) {
                    isStealthBadge = true
                }
            } else {
                props.addAll(prop)
            }
        }

        return Pair(props, isStealthBadge)
    }



    /**
     * 获取铭牌信息
     */
    fun getNamePlateFormId(id: String?): NamePlateConfig? {
        val result = NamePlateConfigManager.getById(id)
        HFLog.d(TAG, "getNamePlateFormId id=$id result=$result")
        return result
    }

    private fun postWelcome(welcome: WelcomeBean) {
        // Marks the welcome as having gone through resource lookup before it is posted.
        welcome.isResChecked = true
        HFBus.getInstance().postEvent(welcome)
    }

    private fun buildResourceUrl(drivingItem: GodsCarSvgaInfo): String {
        // New-system items carry their own full URL; older items use the config's MP4 or SVGA base
        // URL plus the file name, e.g. MP4 base B and id 12 give B12.mp4.
        return if (drivingItem.newCarSystem) {
            drivingItem.resUrl.orEmpty()
        } else {
            if (drivingItem.isMp4) {
                godsCarBean?.mp4Url.orEmpty()
            } else {
                godsCarBean?.downUrl.orEmpty()
            }.plus(buildFileName(drivingItem))
        }
    }

    /**
     * Looks for the file named id.type in the prop cache directory and returns its absolute path
     * only when it exists and its MD5 equals the configured md5 case-sensitively; otherwise null.
     */
    fun getCachedFilePath(drivingItem: GodsCarSvgaInfo, type: String): String? {
        val localFile = File(
            FileStoragePathConfig.getPropCarSvgaPath(),
            "${drivingItem.id ?: ""}.$type"
        )
        if (localFile.exists() && drivingItem.md5.equals(
                MD5Tools.getFileMD5(localFile),
                false
            )
        ) {
            return localFile.absolutePath
        }
        return null
    }


    private fun buildFileName(drivingItem: GodsCarSvgaInfo): String {
        return drivingItem.id + if (drivingItem.isMp4) ".mp4" else ".svga"
    }


    /**
     * Only logs each download's success or failure and the stream's completion or error; it
     * updates no config or cached paths.
     */
    class DownLoadMountResObserver : DisposableObserver<DownInfo>() {
        override fun onNext(downInfo: DownInfo) {
            if (!downInfo.isCorrect) {
                HFLog.dToFile(TAG, "下载失败:" + downInfo.fileName)
                return
            }
            HFLog.dToFile(TAG, "下载成功:" + downInfo.fileName)
        }

        override fun onComplete() {
            HFLog.dToFile(TAG, "下载完成")
        }

        override fun onError(e: Throwable) {
            HFLog.eToFile(TAG, "下载失败:" + e.message)
        }
    }


}
