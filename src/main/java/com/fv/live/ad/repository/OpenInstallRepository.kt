/*
 * Receives OpenInstall wake-up data and turns it into an in-app route event. A caller passes the
 * launching Intent to addAppWakeUpListener, which hands it to OpenInstall.getWakeUp together with
 * the single shared adapter. When the adapter's onWakeUp fires, it parses the bound data as
 * OpenInstallData. After 2.5 seconds on the main thread, it posts an OpenInstallWakeEvent carrying
 * that data's router on HFBus.
 */
package com.fv.live.ad.repository

import android.content.Intent
import com.fm.openinstall.OpenInstall
import com.fm.openinstall.listener.AppWakeUpAdapter
import com.fm.openinstall.model.AppData
import com.fv.live.ad.bean.OpenInstallData
import com.hf.baselib.event.OpenInstallWakeEvent
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object OpenInstallRepository {
    /**
     * The type is nullable, but the field is set once and never cleared here, so the let in
     * addAppWakeUpListener always reaches getWakeUp.
     */
    private var wakeUpAdapter: AppWakeUpAdapter? = object : AppWakeUpAdapter() {
        override fun onWakeUp(appData: AppData) {
            try {
                val channel = appData.channel
                val bindData = appData.data

                HFLog.dToFile("OpenInstall", "接收到OpenInstall一键拉起数据")
                HFLog.dToFile("OpenInstall", "getWakeUp : wakeupData = $appData")
                // Bind data that is not a JSON object is dropped without a log or event.
                if(JsonParseUtils.isJsonObject(bindData)){
                    val openInstallData = JsonParseUtils.json2Obj(bindData, OpenInstallData::class.java)
                    HFLog.dToFile("OpenInstall", "-------openInstall携带的路由--${openInstallData.router}")
                    GlobalScope.launch(Dispatchers.Main) {
                        delay(2500)
                        HFBus.getInstance().postEvent(OpenInstallWakeEvent(openInstallData.router))
                    }
                }
            } catch (e: Exception) {
                // Any exception from reading or parsing appData is only printed, so a malformed
                // payload never reaches the bus.
                e.printStackTrace()
            }
        }
    }

    fun addAppWakeUpListener(intent: Intent) {
        wakeUpAdapter?.let { OpenInstall.getWakeUp(intent, it) }
    }
}
