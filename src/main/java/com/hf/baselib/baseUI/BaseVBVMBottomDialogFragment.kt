/*
 * A bottom-sheet dialog base with a ViewBinding and a ViewModel, both chosen from the subclass's
 * two type arguments. onCreate applies the bottom dialog style. onCreateView inflates the binding
 * reflectively. onViewCreated sets viewCreated, then calls initViewModel, initView and initData in
 * that order. The ViewModel scope comes from isParentActivity and isParentFragment. Showing goes
 * through a private showDialog that skips a destroyed manager or an already added fragment, sets
 * DialogFragment's shown flags by reflection and commits synchronously.
 */
package com.hf.baselib.baseUI

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hf.baselib.R
import java.lang.reflect.ParameterizedType

/**
 * dialog的基类 一个viewBinding ViewModel的dialog
 */
abstract class BaseVBVMBottomDialogFragment<VB: ViewBinding ,VM: ViewModel> : BottomSheetDialogFragment() {

    companion object{
        /**
         * this here is the companion object, so TAG is the companion's class name and the same for
         * all subclasses.
         */
        var TAG:String = this::class.java.name
    }

    lateinit var binding:VB
    lateinit var viewModel:VM
    var viewCreated:Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.bottomDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The cast to VB depends on the subclass naming its binding type directly.
        binding = inflateBinding(inflater) as VB
        return binding.root
    }

    /**
     * 通过反射调用第一个泛型参数的 inflate 方法创建 binding
     */
    private fun inflateBinding(layoutInflater: LayoutInflater): ViewBinding {
        val viewBinding: ViewBinding
        val type = javaClass.genericSuperclass
        // Index 0 is the binding type and index 1 is the ViewModel type. Both must be concrete
        // classes on the direct superclass, or these casts throw.
        val aClass = (type as ParameterizedType).actualTypeArguments[0] as Class<*>
        val method = aClass.getMethod("inflate", LayoutInflater::class.java)
        viewBinding = method.invoke(this, layoutInflater) as ViewBinding
        return viewBinding
    }


    abstract fun initView()

    abstract fun initData()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        // The ViewModel is assigned first, so initView and initData can read the lateinit
        // viewModel.
        initViewModel()
        initView()
        initData()
    }

    open fun initViewModel() {
        // Cases are checked in order. If isParentActivity is true but activity is null, the
        // isParentFragment case is tried next, then the dialog's own scope.
        viewModel = when {
            isParentActivity() && activity != null -> {
                // Activity scope returns the same instance as any other owner asking the activity
                // for this class.
                ViewModelProvider(requireActivity()).get((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<ViewModel>) as VM
            }
            isParentFragment() -> {
                // requireParentFragment throws when the dialog has no parent fragment, so override
                // isParentFragment only for nested dialogs.
                ViewModelProvider(requireParentFragment()).get((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<ViewModel>) as VM
            }
            else -> {
                // The default scope ties the ViewModel to this dialog's own lifetime.
                ViewModelProvider(this).get((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<ViewModel>) as VM
            }
        }
    }

    override fun dismiss() {
        // Avoids the exception raised when dismissing after state is saved.
        dismissAllowingStateLoss()
    }

    /**
     * Override to return true to share the activity's ViewModel.
     */
    open fun isParentActivity():Boolean{
        return false
    }

    /**
     * Override to return true to share the parent fragment's ViewModel.
     */
    open fun isParentFragment(): Boolean {
        return false
    }

    fun isActivityDestroy(): Boolean {
        // True if there is no activity, it is finishing or destroyed, or the fragment is not
        // added.
        return activity == null || activity!!.isFinishing || activity!!.isDestroyed || !isAdded
    }

    private fun showDialog(manager: FragmentManager, tag: String?) {
        if (manager.isDestroyed) {
            return
        }
        // Guards against adding the fragment a second time.
        if (isAdded) {
            return
        }

        var clazz: Class<*>? = javaClass
        // Searches up to DialogFragment and sets the flags show() would set. Exceptions are
        // printed and the add still goes ahead.
        while (clazz != null && clazz != Any::class.java) {
            val name = clazz.name
            if (DialogFragment::class.java.name == name) {
                try {
                    var mDismissedField = clazz.getDeclaredField("mDismissed")
                    mDismissedField.isAccessible = true
                    mDismissedField[this] = false
                    val mShownByMeField = clazz.getDeclaredField("mShownByMe")
                    mShownByMeField.isAccessible = true
                    mShownByMeField[this] = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                break
            }
            clazz = clazz.superclass
        }
        //commitNow才是同步 不影响后续代码的执行 其他的都是异步
        manager.beginTransaction().add(this, tag)
            .commitNowAllowingStateLoss()
    }

    /**
     * show and showNow behave identically, adding the dialog synchronously.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        showDialog(manager, tag)
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        showDialog(manager, tag)
    }

}
