package com.fv.live.room.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.hf.baselib.R
import com.hf.baselib.utils.DensityUtil
import java.lang.reflect.ParameterizedType
import kotlin.math.min

/**
 * Base of the dialogs shown over a room: binding and view model from the type arguments (VB, VM),
 * the view model optionally shared with the parent fragment or the activity, and the window laid
 * out by fixRoomDialogWindows each time the dialog starts (by default a full-width bottom panel).
 */
abstract class RoomCommonStyleDialogFragment<VB : ViewBinding, VM : ViewModel> : DialogFragment() {

    lateinit var binding: VB
    lateinit var viewModel: VM

    open fun isParentActivity(): Boolean = false
    open fun isParentFragment(): Boolean = false
    abstract fun initView()
    abstract fun initData()

    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(inflater: LayoutInflater): VB {
        // The concrete dialog extends this class directly with concrete type arguments; index 0 is VB.
        val type = javaClass.genericSuperclass as ParameterizedType
        val aClass = type.actualTypeArguments[0] as Class<VB>
        val method = aClass.getMethod("inflate", LayoutInflater::class.java)
        return method.invoke(null, inflater) as VB
    }

    @Suppress("UNCHECKED_CAST")
    open fun initViewModel() {
        val type = javaClass.genericSuperclass as ParameterizedType
        val viewModelClass = type.actualTypeArguments[1] as Class<VM>
        viewModel = when {
            isParentActivity() && activity != null -> ViewModelProvider(requireActivity())[viewModelClass]
            isParentFragment() && parentFragment != null -> ViewModelProvider(requireParentFragment())[viewModelClass]
            else -> ViewModelProvider(this)[viewModelClass]
        }
    }

    /**
     * Lays out the dialog window; called from onStart. Subclasses set their own gravity and size.
     */
    open fun fixRoomDialogWindows() {
        val window = dialog?.window ?: return
        val params = window.attributes
        window.setGravity(Gravity.BOTTOM)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    /**
     * The shorter screen side, the same in both orientations.
     */
    fun getDialogWidth(): Int {
        return min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight())
    }

    fun isActivityDestroy(): Boolean {
        return activity == null || activity?.isFinishing == true || activity?.isDestroyed == true || !isAdded
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ImprovedProgressDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflateBinding(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before initView and initData use it.
        initViewModel()
        initView()
        initData()
    }

    override fun onStart() {
        super.onStart()
        fixRoomDialogWindows()
    }

    override fun dismiss() {
        dismissAllowingStateLoss()
    }
}
