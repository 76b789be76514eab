/*
 * Sets up a base activity that builds its view binding by reflection from the generic type
 * argument and then runs a fixed start-up order. That order is: status bar styling, content view,
 * the subclass hooks initView and initData, the setStatusBar hook, bus registration and dialog
 * helper creation. The lifecycle and memory callbacks forward to the Glide image monitor, and
 * pause and resume keep a resumed flag. Kick-out and install-wake bus events act only while that
 * flag is set. The loading and kick-out dialogs are created lazily and dismissed in onDestroy.
 */
package com.hf.baselib.baseUI

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.hf.HFStatusBarUtils
import com.hf.baselib.display.AppFontScalePolicy
import com.hf.baselib.event.AppExitEvent
import com.hf.baselib.event.KickedByOtherEvent
import com.hf.baselib.event.OpenInstallWakeEvent
import com.hf.baselib.router.UserInfoService
import com.hf.baselib.utils.DialogUtils
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.widget.ImprovedProgressDialog
import com.hf.imageload.GlideImageViewMonitor
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.util.UUID
import java.util.concurrent.TimeUnit

abstract class BaseViewBindingActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB

    val holderID: String = UUID.randomUUID().toString()
    private var kickedDialog: Dialog? = null
    var mLoadingDialog: ImprovedProgressDialog? = null
    private var dialogUtils: DialogUtils? = null
    /**
     * Set to true in onResume and false in onPause, so the bus handlers react only in the activity
     * that is in the foreground.
     */
    private var resumed: Boolean = false
    /**
     * Becomes true at the very start of onDestroy, before the dialogs are dismissed; other code
     * can read it but not change it.
     */
    var isReleased: Boolean = false
        private set

    private fun ensureDialogUtils() {
        if (dialogUtils == null) {
            dialogUtils = DialogUtils(this, this)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AppFontScalePolicy.wrap(newBase))
    }

    open fun dealOpenInstallJump(installWakeEvent: OpenInstallWakeEvent?) {
        // The base implementation only reads the router; subclasses handle the jump.
        installWakeEvent?.router
    }

    // Inflates the binding through the static inflate(LayoutInflater) of the VB type argument.
    @Suppress("UNCHECKED_CAST")
    fun initBinding(inflater: LayoutInflater): ViewBinding {
        // Takes the first type argument of the runtime class's direct superclass, e.g.
        // MainActivity : BaseViewBindingActivity<ActivityMainBinding> gives ActivityMainBinding;
        // if that superclass is not parameterized, the cast throws ClassCastException.
        val parameterizedType: ParameterizedType =
            javaClass.genericSuperclass as ParameterizedType
        val clazz: Class<VB> =
            parameterizedType.actualTypeArguments[0] as Class<VB>
        val method: Method = clazz.getMethod("inflate", LayoutInflater::class.java)
        // The generated inflate is static, so the receiver passed to invoke is ignored.
        return method.invoke(this, inflater) as VB
    }

    abstract fun initView()

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HFStatusBarUtils.translucent(this)
        HFStatusBarUtils.setStatusBarLightMode(this)
        // The binding must exist before setContentView and initView, because subclasses use it
        // there.
        @Suppress("UNCHECKED_CAST")
        binding = initBinding(LayoutInflater.from(this)) as VB
        setContentView(binding.root)
        initView()
        initData()
        setStatusBar()
        registerBusEvents()
        ensureDialogUtils()
    }

    open fun setStatusBar() {
    }

    override fun onDestroy() {
        isReleased = true
        GlideImageViewMonitor.getInstance().onDestroy(this)
        // Showing dialogs are dismissed before super.onDestroy so that their windows do not
        // outlive the activity.
        if (kickedDialog?.isShowing == true) kickedDialog?.dismiss()
        if (mLoadingDialog?.isShowing == true) mLoadingDialog?.dismiss()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        GlideImageViewMonitor.getInstance().onLowMemory()
        Glide.get(this).onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        GlideImageViewMonitor.getInstance().onPause(this)
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        GlideImageViewMonitor.getInstance().onResume(this)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Glide.get(this).onTrimMemory(level)
        GlideImageViewMonitor.getInstance().onTrimMemory(level)
    }

    open fun hideLoadingDialog() {
        // Posting to the UI thread lets this be called from any thread; showLoadingDialog does not
        // post.
        runOnUiThread {
            if (mLoadingDialog != null && mLoadingDialog?.isShowing == true) {
                mLoadingDialog?.dismiss()
            }
        }
    }

    open fun showLoadingDialog(message: String) {
        ensureLoadingDialog()
        mLoadingDialog?.show()
        // The message is set after show on the single reused dialog, which is created with an
        // empty message.
        mLoadingDialog?.changeMessage(message)
    }

    fun runOnUiThreadDelay(time: Long, runnable: Runnable): Disposable {
        // Emits once after time milliseconds and runs the runnable on the main thread; the
        // subscription goes through bindLifecycle, and the returned Disposable lets the caller
        // cancel it before it fires.
        return Observable.timer(time, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).to(bindLifecycle(this)).subscribe(
            DelayedRunnableConsumer(runnable)
        )
    }

    fun registerBusEvents() {
        // Exit is not gated by resumed, so this instance finishes even when it is in the
        // background.
        HFBus.getInstance().register(BaseViewBindingActivity::class.java.simpleName, AppExitEvent::class.java, this) {
            finish()
        }

        HFBus.getInstance().register(
            BaseViewBindingActivity::class.java.simpleName,
            KickedByOtherEvent::class.java
        ).observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle(this)).subscribe {
                if (resumed) {
                    showKickedDialog()
                }
            }

        HFBus.getInstance().register(
            BaseViewBindingActivity::class.java.simpleName,
            OpenInstallWakeEvent::class.java,
        ).observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle(this)).subscribe {
                if (resumed) {
                    dealOpenInstallJump(it)
                }
            }

    }


    fun initKickedDialog() {
        if (kickedDialog == null) {
            // Built only once and reused afterwards; if dialogUtils is null, kickedDialog stays
            // null and the calls below do nothing.
            kickedDialog = dialogUtils?.createOneBtnDialogWithClose(
                11111,
                "提示",
                "您的账号已在其他设备登录,请重新登录",
                "确认",
                object : DialogUtils.DialogListener {
                    override fun negative(id: Int) {
                    }

                    // The router may return no service, in which case logout is skipped but the
                    // login screen still opens.
                    override fun positive(id: Int) {
                        val userInfoService =
                            HFRouterManager.getInstance().navigation(UserInfoService::class.java)
                        userInfoService?.logout()
                        IntentUtils.startLoginActivity(true)
                    }

                }
            )
        }
        // Non-cancelable, so the only way out is the confirm button, which logs the user out.
        kickedDialog?.setCancelable(false)
        kickedDialog?.setCanceledOnTouchOutside(false)

    }

    fun ensureLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = ImprovedProgressDialog(this, "")
        }
    }

    fun showKickedDialog() {
        // initKickedDialog needs dialogUtils, so it is ensured first.
        ensureDialogUtils()
        initKickedDialog()
        // Repeated kick events while the dialog is showing do not show it again.
        if (kickedDialog?.isShowing == true) {
            return
        }
        kickedDialog?.show()

    }

}
