/*
 * Bottom sheet showing recharge instructions, styled with AppBottomSheet, whose only wired control
 * is a close icon. The icon is looked up while the layout is inflated, and its click listener is
 * attached once the view exists.
 */
package com.fv.live.recharge.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bytedance.applog.tracker.Tracker
import com.fv.live.recharge.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 充值说明弹框
 */
class RechargeIntroFragment : BottomSheetDialogFragment() {
    private var closeView: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val inflate =
            inflater.inflate(R.layout.fragment_recharge_intro, container, false)
        closeView = inflate.findViewById(R.id.ivClose)
        return inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        closeView?.setOnClickListener {
            Tracker.onClick(it)
            // dismissAllowingStateLoss lets the close tap work even after the host has saved its
            // state.
            dismissAllowingStateLoss()
        }
    }

    companion object {

        /**
         * Takes no arguments, and the sheet reads no bundle.
         */
        fun newInstance() =
            RechargeIntroFragment()
    }
}
