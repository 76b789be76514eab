/*
 * A bottom-sheet dialog base that builds its ViewBinding by reflection, then runs the subclass
 * hooks initView and initData once the view exists. show and showNow both go through showDialog.
 * showDialog skips a destroyed manager or an already added fragment. It then sets DialogFragment's
 * private shown flags by reflection and adds the fragment with a synchronous commit that tolerates
 * state loss. dismiss always uses the state-loss-tolerant variant, so showing and hiding both
 * avoid state-saved exceptions.
 */
package com.hf.baselib.baseUI

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.reflect.ParameterizedType

/**
 * dialog的基类 一个viewBinding的dialog
 */
abstract class BaseVBBottomDialogFragment<VB: ViewBinding> : BottomSheetDialogFragment()  {

    companion object {
        /**
         * Inside a companion object, this is the companion itself, so TAG holds the companion's
         * class name and is the same for every subclass.
         */
        var TAG: String = this::class.java.name
    }

    lateinit var binding:VB
    /**
     * Set to true in onViewCreated, before initView runs.
     */
    var viewCreated:Boolean? = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = inflateBinding(inflater) as VB
        return binding.root
    }

    private fun inflateBinding(layoutInflater: LayoutInflater): ViewBinding {
        val viewBinding: ViewBinding
        val type = javaClass.genericSuperclass
        // This works only when the concrete class directly extends this class with a real binding
        // type, as in BaseVBBottomDialogFragment<MyBinding>. An intermediate generic subclass
        // makes these casts throw.
        val aClass = (type as ParameterizedType).actualTypeArguments[0] as Class<*>
        val method = aClass.getMethod("inflate", LayoutInflater::class.java)
        // inflate on generated binding classes is static, so the receiver passed here is ignored.
        viewBinding = method.invoke(this, layoutInflater) as ViewBinding
        return viewBinding
    }

    abstract fun initView()

    abstract fun initData()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        initView()
        initData()
    }

    override fun dismiss() {
        // Dismissing after the host has saved state would otherwise throw.
        dismissAllowingStateLoss()
    }

    open fun isParentActivity():Boolean{
        return false
    }


    fun isActivityDestroy(): Boolean {
        // True when there is no host activity, or it is finishing or destroyed, or this fragment
        // is not added.
        return activity == null || activity!!.isFinishing || activity!!.isDestroyed || !isAdded
    }

    fun showDialog(manager: FragmentManager, tag: String?) {
        if (manager.isDestroyed) {
            return
        }
        // Prevents adding the same fragment twice, which the transaction would reject.
        if (isAdded) {
            return
        }

        var clazz: Class<*>? = javaClass
        // Walks up from the runtime class to DialogFragment and sets the flags show() would set,
        // so the dialog is treated as shown by itself. A reflection failure is only printed, and
        // the add below still runs.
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
     * Both entry points share the same guarded, synchronous add.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        showDialog(manager, tag)
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        showDialog(manager, tag)
    }

}
