/*
 * Builds a help popup with three text items (recover password, recover username and customer
 * service), shown above its anchor with no arrow or shadow. Each item reports the click to the
 * tracker, calls the matching listener method and then dismisses the popup.
 */
package com.hf.login.widget

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.hf.baselib.utils.DensityUtil
import com.hf.usercenter.R
import com.qmuiteam.qmui.widget.popup.QMUINormalPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopup

class LoginHelpPopup constructor(context: Context, width: Int = WRAP_CONTENT, height: Int = WRAP_CONTENT) :
    QMUINormalPopup<LoginHelpPopup>(context, width, height) {
    interface OnItemClickListener{
        fun onFindPasswordClick()
        fun onFindUsernameClick()
        fun onCustomerServiceClick()
    }

    /**
     * Null until setOnItemClickListener is called, so clicks before that only dismiss the popup.
     * The setter returns this so it can be chained with the popup's builder calls.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener): LoginHelpPopup{
        this.listener = listener
        return this
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_popup_help,null)
        view.findViewById<TextView>(R.id.tv_find_password).setOnClickListener {
            Tracker.onClick(it)
            listener?.onFindPasswordClick()
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_find_username).setOnClickListener {
            Tracker.onClick(it)
            listener?.onFindUsernameClick()
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_customer_service).setOnClickListener {
            Tracker.onClick(it)
            listener?.onCustomerServiceClick()
            dismiss()
        }
        // Semi-transparent black background with a 5dp corner radius; the popup keeps a 10dp
        // margin from the screen edges and is offset 10dp vertically when placed below the anchor.
        view(view).bgColor(Color.parseColor("#CC000000")).radius(DensityUtil.dip2px(5f))
            .preferredDirection(QMUIPopup.DIRECTION_TOP)
            .arrow(false)
            .shadow(false)
            .edgeProtection(DensityUtil.dip2px(10f))
            .offsetYIfBottom(DensityUtil.dip2px(10f))
    }
}
