/*
 * Fills the shared RouterRegister with route executors in three passes. First it registers
 * thirteen executor classes by Class object. Next it registers executor instances bound to the
 * splash targets of RouterTab, pairing each deep-link string with its app-outside twin. Last it
 * registers one WebMoreDialogRouterExecutor for each string in RoutersInMoreDialog.webMoreRouters.
 * One shared generator instance is reached through the companion property.
 */
package com.mh.routersys

import com.hf.baselibcore.hflog.HFLog
import com.mh.routersys.evaluator.CustomServiceRouterExecutor
import com.mh.routersys.evaluator.GiftBoxRouterExecutor
import com.mh.routersys.evaluator.OpenEnergyRouterExecutor
import com.mh.routersys.evaluator.OpenOriginWebViewRouterExecutor
import com.mh.routersys.evaluator.OpenProtectionRouterExecutor
import com.mh.routersys.evaluator.OpenRechargeRouterExecutor
import com.mh.routersys.evaluator.OpenRoomGameRouterExecutor
import com.mh.routersys.evaluator.OpenRoomGameV2RouterExecutor
import com.mh.routersys.evaluator.OpenToastRouterExecutor
import com.mh.routersys.evaluator.OpenWebViewRouterExecutor
import com.mh.routersys.evaluator.RoomRouterExecutor
import com.mh.routersys.evaluator.UserPorfileRouterExecutor
import com.mh.routersys.evaluator.VideoWallRouterExecutor
import com.mh.routersys.evaluator.WebMoreDialogRouterExecutor

/**
 * Has no state of its own; all work goes into the RouterRegister singleton.
 */
class RouterTabGenerator {
    /**
     *
     * 生成Router 映射
     */
    fun generatorRouterTab() {
        HFLog.dToFile(
            "RouterGenerator",
            "generatorJsCommand--->"
        )

        // 打开礼物盒子
        RouterRegister.getInstance().registerRouterExecutor(GiftBoxRouterExecutor::class.java)

        // 打开网页
        RouterRegister.getInstance().registerRouterExecutor(OpenWebViewRouterExecutor::class.java)

        // 打开原生网页
        RouterRegister.getInstance().registerRouterExecutor(OpenOriginWebViewRouterExecutor::class.java)

        // 打开客户服务
        RouterRegister.getInstance().registerRouterExecutor(CustomServiceRouterExecutor::class.java)

        // 打开房间
        RouterRegister.getInstance().registerRouterExecutor(RoomRouterExecutor::class.java)

        // 打开用户资料卡
        RouterRegister.getInstance().registerRouterExecutor(UserPorfileRouterExecutor::class.java)

        // 打开Toast
        RouterRegister.getInstance().registerRouterExecutor(OpenToastRouterExecutor::class.java)

        // 打开充值
        RouterRegister.getInstance().registerRouterExecutor(OpenRechargeRouterExecutor::class.java)

        // 打开视频墙
        RouterRegister.getInstance().registerRouterExecutor(VideoWallRouterExecutor::class.java)

        // 打开守护
        RouterRegister.getInstance().registerRouterExecutor(OpenProtectionRouterExecutor::class.java)

        // 打开能量
        RouterRegister.getInstance().registerRouterExecutor(OpenEnergyRouterExecutor::class.java)

        // 打开游戏页面
        RouterRegister.getInstance().registerRouterExecutor(OpenRoomGameRouterExecutor::class.java)

        // 打开游戏页面 V2
        RouterRegister.getInstance().registerRouterExecutor(OpenRoomGameV2RouterExecutor::class.java)
        // 外部链接与推送的目标：房间、活动页、默认页
        for (room in arrayOf(RouterTab.ROUTER_DEEP_LINK_TARGET_ROOM, RouterTab.ROUTER_APP_OUTSIDE_TARGET_ROOM)) {
            // Uses the instance overload of registerRouterExecutor: each RoomRouterExecutor here
            // is bound to one room target string. The class-based registration of
            // RoomRouterExecutor above is a separate call.
            RouterRegister.getInstance().registerRouterExecutor(RoomRouterExecutor(room))
        }
        // Event targets for both hosts go to OpenWebViewRouterExecutor, the same type that is also
        // registered by class above.
        for (event in arrayOf(RouterTab.ROUTER_DEEP_LINK_TARGET_EVENT, RouterTab.ROUTER_APP_OUTSIDE_TARGET_EVENT)) {
            RouterRegister.getInstance().registerRouterExecutor(OpenWebViewRouterExecutor(event))
        }
        for (default in arrayOf(RouterTab.ROUTER_DEEP_LINK_TARGET_DEFAULT, RouterTab.ROUTER_APP_OUTSIDE_TARGET_DEFAULT)) {
            // DefaultRouterExecutor has no import, so it is resolved from the com.mh.routersys
            // package itself.
            RouterRegister.getInstance().registerRouterExecutor(DefaultRouterExecutor(default))
        }


        // Runs last, after the fixed entries and the splash targets are registered.
        generatorWebMoreRouterTab()
    }

    private fun generatorWebMoreRouterTab() {
        // Creates one executor per array element, each holding its own route string through the
        // constructor.
        for (str in RoutersInMoreDialog.webMoreRouters) {
            RouterRegister.getInstance()
                .registerRouterExecutor(WebMoreDialogRouterExecutor(str))
        }
    }

    companion object {
        @JvmStatic
        val instance: RouterTabGenerator
            get() = RouterRegisterHolder.instance
    }

    /**
     * The JVM initialises this object on first access, so the generator is created once, the first
     * time instance is read. The holder is public, so RouterRegisterHolder.instance returns the
     * same object.
     */
    object RouterRegisterHolder {
        val instance: RouterTabGenerator = RouterTabGenerator()
    }
}
