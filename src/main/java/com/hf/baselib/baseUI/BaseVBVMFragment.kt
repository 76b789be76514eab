/*
 * Base fragment that inflates a ViewBinding and gets a ViewModel, taking both classes from the
 * type arguments of the nearest parameterized superclass. onCreateView sets binding, and
 * onViewCreated then resolves viewModel before it calls initView and initData. Overridable flags,
 * checked in a fixed order, choose which ViewModelStoreOwner supplies the ViewModel. A single
 * ImprovedProgressDialog is created lazily on the first showLoadingDialog and reused afterwards,
 * and hideLoadingDialog dismisses it on the UI thread through the companion helper.
 */
package com.hf.baselib.baseUI

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.hf.baselib.widget.ImprovedProgressDialog
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.vm.HFAndroidViewModelFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Vb mvvm fragment
 */
abstract class BaseVBVMFragment<VB : ViewBinding, VM : ViewModel> : BaseVisibilityFragment() {
    companion object {
        fun dismissLoadingDialog(vbVmFragment: BaseVBVMFragment<*, *>) {
            // Dismisses only a dialog that exists and is showing, so a dialog that was never
            // created is left alone.
            if (null != vbVmFragment.mLoadingDialog && vbVmFragment.mLoadingDialog!!.isShowing) {
                if (null != vbVmFragment.mLoadingDialog) {
                    vbVmFragment.mLoadingDialog!!.dismiss()
                }
            }
        }
    }

    // Reads the overridable getTAG(); the JVM name keeps its getter apart from that function.
    @get:JvmName("getTagValue")
    val TAG: String get() = getTAG()

    lateinit var binding: VB

    lateinit var viewModel: VM

    private var mLoadingDialog: ImprovedProgressDialog? = null

    private var isViewOk: Boolean? = false


    //--------------------------抽象方法--------------------------------
    /**
     * 初始化界面
     */
    abstract fun initView()

    /**
     * 初始化数据
     */
    abstract fun initData()


    //--------------------------开放方法--------------------------------
    open fun isActivityDestroy(): Boolean =
        if (null != activity) {
            (true == activity?.isFinishing || true == activity?.isDestroyed || false == isAdded)
        } else true

    open fun isParentActivity(): Boolean = false

    open fun requireParentViewModel(): Boolean = false

    open fun getTAG(): String = javaClass.simpleName

    open fun getApplication(): Application? = null

    open fun showLoadingDialog(message: String) {
        // Skipped while detached or while the activity is finishing or destroyed. Otherwise the
        // reused dialog is shown, and its message is set after show.
        if (false == isActivityDestroy()) {
            //创建loadingDialog
            createLoadingDialog()
            //显示
            mLoadingDialog?.show()
            //修改文本内容
            mLoadingDialog?.changeMessage(message)
        }
    }

    open fun hideLoadingDialog() {
        if (activity != null && true != activity?.isDestroyed) {
            // runOnUiThread lets background callers hide the dialog. On the UI thread the action
            // runs at once.
            activity?.runOnUiThread { dismissLoadingDialog(this@BaseVBVMFragment) }
        }
    }

    open fun gotoSetting(message: String) {}

    open fun isTopParentViewModel(): Boolean {
        return false
    }

    //--------------------------私有方法--------------------------------

    /**
     * 创建loadingDialog
     */
    private fun createLoadingDialog() {
        //如果没创建
        if (null == mLoadingDialog) {
            // Created once and kept, so later calls reuse the same dialog.
            mLoadingDialog = ImprovedProgressDialog(context, "")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(inflater: LayoutInflater): VB {
        val type = this.getTypeArgument(0) as Class<*>
        val method = type.getMethod("inflate", LayoutInflater::class.java)
        // inflate is static on the binding class, so the receiver passed to invoke is ignored.
        return method.invoke(this, inflater) as VB
    }

    fun getTypeArgument(index: Int): Type {
        // Climbs superclasses until it reaches the first parameterized one. For LoginFragment :
        // BaseVBVMFragment<LoginBinding, LoginVM>, index 0 gives LoginBinding and index 1 gives
        // LoginVM. That superclass's arguments must begin with the binding class and then the
        // ViewModel class.
        var type: Type = javaClass.genericSuperclass
        while (true) {
            if (type !is ParameterizedType) type =
                (type as Class<*>).genericSuperclass else break
        }
        return (type as ParameterizedType).actualTypeArguments[index]
    }

    //--------------------------VM获取--------------------------------
    open fun initViewModel() {
        //1.通过Java范型获取VM的Class
        val viewModelClass = this.getTypeArgument(1) as Class<VM>
        val viewModelProvider: ViewModelProvider
        // A non-null application takes precedence over every owner flag below. The factory then
        // builds the ViewModel, scoped to this fragment.
        val application = getApplication()
        if (null != application) {
            HFLog.d(getTAG(), "application viewModel")
            viewModelProvider =
                ViewModelProvider(this, HFAndroidViewModelFactory.create(application))
            viewModel = viewModelProvider[viewModelClass]
            return
        }

        //2.判断从哪个ViewModelStoreOwner生成ViewModelProvider
        viewModel = when {
            // The branches are tried in order and the first match wins.
            isParentActivity() && activity != null -> {
                HFLog.d(getTAG(), "parentActivity viewModel")
                ViewModelProvider(requireActivity())[viewModelClass]
            }

            // Does not check that a parent exists, so requireParentFragment throws when this
            // fragment has none.
            requireParentViewModel() -> {
                HFLog.d(getTAG(), "parentFragment viewModel")
                ViewModelProvider(requireParentFragment())[viewModelClass]
            }

            // Shares the ViewModel with the fragment that getTopParentFragment returns, but only
            // when it is non-null.
            isTopParentViewModel() && getTopParentFragment() != null -> {
                HFLog.d(getTAG(), "top parentFragment viewModel")
                ViewModelProvider(getTopParentFragment()!!)[viewModelClass]
            }

            else -> {
                HFLog.d(getTAG(), "this fragment viewModel")
                ViewModelProvider(this)[viewModelClass]
            }

        }
    }

    //--------------------------生命周期-------------------------------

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
}
