/*
 * Receives notification clicks. Each delivered intent, whether on create or re-delivered, is
 * parsed into a PushBean, which is saved as pending. Control then goes to the main screen, and
 * this activity finishes. The actual navigation is left to PushNavigationManager.consumePending,
 * which acts on the saved bean; the bean is not carried in the outgoing intent.
 */
package com.fv.live.jpush

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.fv.live.jpush.bean.PushBean
import com.hf.baselib.display.AppFontScalePolicy
import com.hf.baselib.utils.ActivityManagerUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.kvstore.HFKVStore
import com.hf.routerlib.facade.HFRouterManager

class PushActivity : FragmentActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AppFontScalePolicy.wrap(newBase))
    }

    companion object {
        const val KEY_MSG_ID = "msg_id"
        const val KEY_PLATFORM = "platform"

    }

    private fun routeToMain(pushBean: PushBean) {
        // The bean is saved before any screen is started, so it is already persisted when the
        // started screen runs.
        PushNavigationManager.savePending(pushBean)
        if (ActivityManagerUtils.isActivityInStack("MainActivity")) {
            HFRouterManager.getInstance().build("/app/MainActivity").navigation(this@PushActivity)
        } else {
            // If MainActivity is not in the stack, the launch intent restarts the task with
            // NEW_TASK and CLEAR_TASK. When the package has no launch intent, nothing starts, but
            // the activity still finishes.
            packageManager.getLaunchIntentForPackage(packageName)?.let {
                it.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                startActivity(it)
            }
        }
        finish()
    }

    private fun handleIntent(intent: Intent?) {
        // When the younger_mode_status flag is set, the click is dropped without saving anything.
        if (HFKVStore.getBool("younger_mode_status", false)){
            finish()
            return
        }
        val pushBean = PushPayloadParser.parse(intent)
        if (pushBean == null) {
            HFLog.eToFile("PushActivity", "通知点击参数为空或格式不正确")
            finish()
            return
        }
        routeToMain(pushBean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent() in step with the newest click before it is handled.
        setIntent(intent)
        handleIntent(intent)
    }
}
