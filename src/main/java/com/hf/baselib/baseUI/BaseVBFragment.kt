/*
 * A fragment base that inflates its ViewBinding reflectively from the first type argument of its
 * direct generic superclass and calls initView then initData from onViewCreated. It also owns a
 * lazily created progress dialog. showLoadingDialog creates it on demand and updates its message.
 * hideLoadingDialog dismisses it on the UI thread.
 */
package com.hf.baselib.baseUI

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.hf.baselib.widget.ImprovedProgressDialog
import java.lang.reflect.ParameterizedType

abstract class BaseVBFragment<VB: ViewBinding>: BaseVisibilityFragment(){

    lateinit var binding:VB
    /**
     * Created on the first showLoadingDialog and reused afterwards; it is never reset to null.
     */
    private var progressDialog: ImprovedProgressDialog? = null
    var viewCreated:Boolean? = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The cast relies on the subclass declaring its binding type directly.
        binding = inflateBinding(inflater) as VB
        return binding.root
    }

    private fun inflateBinding(layoutInflater: LayoutInflater): ViewBinding{
        val viewBinding: ViewBinding
        val type = javaClass.genericSuperclass
        val aClass = (type as ParameterizedType).actualTypeArguments[0] as Class<*>
        val method = aClass.getMethod("inflate", LayoutInflater::class.java)
        viewBinding = method.invoke(this, layoutInflater) as ViewBinding
        return viewBinding
    }

    abstract fun initView()

    abstract fun initData()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marked before initView and initData, so those hooks already see true.
        viewCreated = true

        initView()
        initData()
    }

    open fun isActivityDestroy(): Boolean {
        return activity == null || activity!!.isFinishing || activity!!.isDestroyed || !isAdded
    }


    /**
     * Does nothing by default; subclasses override it.
     */
    open fun gotoSetting(message: String) {

    }

    private fun ensureProgressDialog() {
        if (progressDialog == null) {
            // It is built with an empty message; the real text is applied in showLoadingDialog.
            progressDialog = ImprovedProgressDialog(context, "")
        }
    }


    open fun showLoadingDialog(message: String) {
        // Skipped entirely once the host is gone, so no dialog is created against a dead activity.
        if (!isActivityDestroy()) {
            ensureProgressDialog()
            progressDialog?.show()
            // The message is changed after show, on the already visible dialog.
            progressDialog?.changeMessage(message)
        }
    }

    open fun hideLoadingDialog() {
        // With a null activity this is false, so nothing happens. Posting to the UI thread lets
        // callers hide the dialog from any thread.
        if (activity?.isDestroyed == false) {
            activity?.runOnUiThread {
                if (progressDialog != null && progressDialog?.isShowing == true) {
                    progressDialog?.dismiss()
                }
            }
        }
    }

}
