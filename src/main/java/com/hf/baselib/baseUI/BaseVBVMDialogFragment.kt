/*
 * Base DialogFragment that inflates its view from a ViewBinding class and gets a ViewModel class,
 * both read by reflection from the subclass's type arguments. show and showNow both go through
 * showDialog, which sets DialogFragment's internal show flags by reflection and then adds the
 * fragment with an immediate commit. onViewCreated resolves the ViewModel before it calls initView
 * and initData, so both can use binding and viewModel. The style set in onCreate is also passed to
 * the Dialog built in onCreateDialog, and onStart sizes the window by orientation.
 */
package com.hf.baselib.baseUI

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.hf.baselib.R
import com.hf.baselib.utils.DensityUtil
import com.hf.baselibcore.tools.ScreenTools
import java.lang.reflect.Field
import java.lang.reflect.ParameterizedType
import kotlin.math.min

abstract class BaseVBVMDialogFragment<VB : ViewBinding, VM : ViewModel> : DialogFragment() {
    companion object {
        /**
         * Evaluated inside the companion object, so javaClass is the companion's own class and
         * every subclass sees the same value.
         */
        var TAG: String = javaClass.name
    }

    lateinit var binding: VB
    lateinit var viewModel: VM
    private var mDialog: Dialog? = null
    private var isViewOk: Boolean? = false

    open fun isParentActivity(): Boolean = false
    open fun isParentFragment(): Boolean = false
    abstract fun initView()
    abstract fun initData()

    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(inflater: LayoutInflater): VB {
        // Reads only the direct superclass, so the concrete dialog must extend this class with
        // concrete type arguments, or these casts fail.
        val type = javaClass.genericSuperclass as ParameterizedType
        val aClass = type.actualTypeArguments[0] as Class<VB>
        val method = aClass.getMethod("inflate", LayoutInflater::class.java)
        // inflate is static on the binding class, so the receiver passed to invoke is ignored.
        return method.invoke(this, inflater) as VB
    }

    open fun initViewModel() {
        val type = javaClass.genericSuperclass as ParameterizedType
        val viewModelClass = type.actualTypeArguments[1] as Class<VM>
        // The activity or parent-fragment scope lets the dialog share one ViewModel instance with
        // its host. Each is used only while that host exists, and otherwise the dialog uses its
        // own scope.
        viewModel = when {
            isParentActivity() && activity != null ->
                ViewModelProvider(requireActivity())[viewModelClass]

            isParentFragment() && parentFragment != null ->
                ViewModelProvider(requireParentFragment())[viewModelClass]

            else -> ViewModelProvider(this)[viewModelClass]
        }
    }

    fun isActivityDestroy(): Boolean {
        return activity == null || activity?.isFinishing == true || activity?.isDestroyed == true || !isAdded
    }

    /**
     * Resets DialogFragment's internal show state by reflection, then adds the dialog
     * allowing state loss.
     */
    private fun showDialog(manager: FragmentManager, tag: String?) {
        // A fragment that is already added, or a destroyed manager, turns the call into a no-op,
        // so the fragment is never added twice.
        if (manager.isDestroyed || isAdded) {
            return
        }
        var clazz: Class<*>? = javaClass
        // Climbs from the runtime subclass to DialogFragment, because getDeclaredField only sees
        // fields declared on that exact class.
        while (clazz != null && clazz != Any::class.java) {
            if (DialogFragment::class.java.name == clazz.name) {
                try {
                    val mDismissed: Field =
                        clazz.getDeclaredField("mDismissed")
                    mDismissed.isAccessible = true
                    mDismissed[this@BaseVBVMDialogFragment] = false
                    val mShownByMe: Field =
                        clazz.getDeclaredField("mShownByMe")
                    mShownByMe.isAccessible = true
                    mShownByMe[this@BaseVBVMDialogFragment] = true
                } catch (e: Exception) {
                    // A reflection failure is only printed, and the fragment is still added below.
                    e.printStackTrace()
                }
                break
            } else {
                clazz = clazz.superclass
            }
        }
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        // Runs synchronously and does not throw after the host has saved its state.
        transaction.commitNowAllowingStateLoss()
    }

    open fun isLandScreen(context: Context): Boolean {
        return ScreenTools.isLandscape(context)
    }

    open fun setLayout() {
        // dialog!! throws if no dialog exists, so call this only while one does, as onStart does.
        val window = dialog!!.window ?: return
        val params = window.attributes
        val context = window.context
        if (isLandScreen(context)) {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        window.attributes = params
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ImprovedProgressDialog)
        isCancelable = true
    }

    override fun onStart() {
        super.onStart()
        setLayout()
    }

    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        showDialog(manager, tag)
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        showDialog(manager, tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = inflateBinding(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewOk = true
        initViewModel()
        initView()
        initData()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mDialog = Dialog(requireContext(), R.style.ImprovedProgressDialog)
        mDialog!!.setCanceledOnTouchOutside(true)
        return mDialog!!
    }

    /**
     * Returns the shorter screen side, so the value is the same in both orientations. For example,
     * a 1080 by 2340 screen gives 1080.
     */
    fun getDialogWidth(): Int =
        min(
            DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight()
        )

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the dialog and drops the reference so the dialog is not held after the
        // fragment is destroyed.
        mDialog?.dismiss()
        mDialog = null
    }
}
