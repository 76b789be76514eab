package com.fv.live.ad

import android.content.Context
import com.alibaba.android.arouter.utils.Consts
import com.fv.live.adsystem.ui.manager.AdSystem
import com.hf.baselib.BaseApplication
import com.hf.baselib.net.NetInitialProxy
import com.hf.baselib.utils.ActivityManagerUtils
import com.hf.baselib.utils.RxJavaManager

/**
 * The app's Application: the base libraries' set-up of [BaseApplication], with the ARouter route index and the
 * network layer that the screens expect before they run.
 */
class LiveApplication : BaseApplication() {

    override fun onCreate() {
        registerRouteIndexes()
        // Errors that RxJava can't hand to a subscriber are logged instead of crashing the app.
        RxJavaManager.init()
        super.onCreate()
        // The activity stack that the app reads (top activity, session kick-out to login) follows the activities.
        registerActivityLifecycleCallbacks(ActivityManagerUtils.ActivityLife())
        // The ads system's popup manager follows the top activity and its page status.
        AdSystem.registerActivityLifeCycle(this)
        // The network layer starts on the default domains; the splash screen re-inits it when the server
        // hands out other ones.
        NetInitialProxy.initHFNet()
    }

    /**
     * ARouter finds its generated indexes by scanning the dex files, or, when the app version has not changed
     * since that scan, from the class list it cached. The list is given here, with the version it belongs to, so
     * that ARouter.init loads the indexes without a scan.
     */
    private fun registerRouteIndexes() {
        val info = packageManager.getPackageInfo(packageName, 0)
        getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
            .putStringSet(Consts.AROUTER_SP_KEY_MAP, ROUTE_INDEXES.map { "${Consts.ROUTE_ROOT_PAKCAGE}.$it" }.toSet())
            .putString(Consts.LAST_VERSION_NAME, info.versionName)
            .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
            .commit()
    }

    companion object {
        /** The generated indexes in com.alibaba.android.arouter.routes: the app's, and arouter-api's own (its interceptor and autowired services). */
        val ROUTE_INDEXES = listOf(
            "ARouter\$\$Root\$\$app",
            "ARouter\$\$Providers\$\$app",
            "ARouter\$\$Interceptors\$\$app",
            "ARouter\$\$Root\$\$arouterapi",
            "ARouter\$\$Providers\$\$arouterapi"
        )
    }
}
