/*
 * A bottom dialog offering up to four PK modes taken from the view model's game list. Each visible
 * slot, when tapped, opens another dialog or asks the view model for PK state. A PK state result
 * is handled in handlePkStatus, which either sends a friend PK request or opens the add-person
 * dialog. Settings and play dialogs open in response to bus events and are shown on this
 * fragment's child manager. The random and add-person dialogs are shown on the manager passed to
 * setFragmentManger, so that setter must run before those slots can open anything.
 */
package com.fv.live.pk.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.bytedance.applog.tracker.Tracker
import com.fv.live.pk.R
import com.fv.live.pk.bean.PkStatusBean
import com.fv.live.pk.databinding.DialogPkStartBinding
import com.fv.live.pk.event.PkPlayEvent
import com.fv.live.pk.event.PkSettingEvent
import com.fv.live.pk.viewmodel.PkViewModel
import com.fv.live.pk.widget.PkSettingPopup
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment
import com.hf.baselib.utils.DensityUtil
import com.hf.sdk.func.communication.bus.HFBus

class PkLauncherDialogFragment : BaseVBVMBottomDialogFragment<DialogPkStartBinding, PkViewModel>() {

    /**
     * Each child dialog is created on first use and the same instance is reused for every later
     * show.
     */
    var pkSettingDialog: PkSettingDialogFragment? = null
    var pkPlayDialog: PkPlayDialogFragment? = null
    var pkRandomDialog: PkRandomDialogFragment? = null
    var pkAddPersonDialog: PkAddPersonDialogFragment? = null

    var manager: FragmentManager? = null

    // Bundle key under which the room id is passed
    var RID: String? = "rid"
    /**
     * Holds null if the arguments carry no value under that key; passed on to the add-person
     * dialog.
     */
    private var selectedRid: String? = ""

    override fun initData() {
        val bundle = arguments
        if (bundle != null) {
            selectedRid = bundle.getString(RID)
        }
    }

    override fun initView() {
        (binding.root.parent as View).setBackgroundResource(R.color.transparent)
        setStyle(
            STYLE_NORMAL,
            com.hf.baselib.R.style.bottomDialogStyle
        )

        binding.ivClose.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }

        binding.ivMore.setOnClickListener {
            Tracker.onClick(it)
            val context = binding.ivMore.context
            PkSettingPopup(context).showAsDropDown(binding.ivMore,
                -DensityUtil.dip2px(44f), -DensityUtil.dip2px(4f));
        }

        // Listeners are registered under TAG with this fragment as owner, and each event shows the
        // settings or play dialog inside this fragment.
        HFBus.getInstance().register(TAG, PkSettingEvent::class.java, this) { event ->
            if (pkSettingDialog == null) {
                pkSettingDialog = PkSettingDialogFragment()
            }
            pkSettingDialog?.show(childFragmentManager, "PkSettingDialogFragment")
        }

        HFBus.getInstance().register(TAG, PkPlayEvent::class.java, this) { event ->
            if (pkPlayDialog == null) {
                pkPlayDialog = PkPlayDialogFragment()
            }
            pkPlayDialog?.show(childFragmentManager, "PkPlayDialogFragment")
        }

        viewModel.pkStateSuccess.observe(this, Observer { status: PkStatusBean? ->
            handlePkStatus(status)
        })
        viewModel.pkStateError.observe(this, Observer { msg: String? ->  })

        // Slots stay hidden until a game list arrives; entries past the fourth get no slot.
        viewModel.loadGameList()
        viewModel.gameList.observe(this, Observer { game ->
            game.many?.forEachIndexed { i, item ->
                when (i) {
                    0 -> {
                        binding.llPk1.visibility = View.VISIBLE
                        binding.ivPk1.setImageURI(item.icon)
                        binding.tvPk1.text = item.name

                        // A slot is clickable only when the entry's id equals its position. For
                        // example, ids 1, 2 and 5 show three slots, but the third ignores taps.
                        if (item.id == 1) {
                            binding.llPk1.setOnClickListener {
                                Tracker.onClick(it)
                                // The answer comes back through pkStateSuccess and is handled in
                                // handlePkStatus.
                                viewModel.getPkState(item.id?.toString())
                            }
                        }
                    }

                    1 -> {
                        binding.llPk2.visibility = View.VISIBLE
                        binding.ivPk2.setImageURI(item.icon)
                        binding.tvPk2.text = item.name

                        if (item.id == 2) {
                            binding.llPk2.setOnClickListener { view ->
                                Tracker.onClick(view)
                                if (pkRandomDialog == null) {
                                    pkRandomDialog = PkRandomDialogFragment()
                                }
                                // If no manager was set, the tap does nothing and this dialog
                                // stays open.
                                manager?.let {
                                    pkRandomDialog?.show(it, "PkRandomDialogFragment")
                                    dismiss()
                                }
                            }
                        }
                    }

                    2 -> {
                        binding.llPk3.visibility = View.VISIBLE
                        binding.ivPk3.setImageURI(item.icon)
                        binding.tvPk3.text = item.name

                        if (item.id == 3) {
                            binding.llPk3.setOnClickListener {
                                Tracker.onClick(it)
                                showPKSelect(3)
                            }
                        }
                    }

                    3 -> {
                        binding.llPk4.visibility = View.VISIBLE
                        binding.ivPk4.setImageURI(item.icon)
                        binding.tvPk4.text = item.name

                        // The fourth slot opens the add-person dialog with type 2, while the third
                        // slot uses type 3.
                        if (item.id == 4) {
                            binding.llPk4.setOnClickListener {
                                Tracker.onClick(it)
                                showPKSelect(2)
                            }
                        }
                    }

                }
            }
        })
    }

    /**
     * Builds a separate fragment. The room id it stores becomes selectedRid when that fragment
     * runs initData.
     */
    fun newInstance(rid: String?): PkLauncherDialogFragment {
        val fragment = PkLauncherDialogFragment()
        val bundle = Bundle()
        bundle.putString(RID, rid)
        fragment.arguments = bundle
        return fragment
    }

    fun setFragmentManger(manager: FragmentManager) {
        this.manager = manager
    }

    /**
     * Type and room id are set before showing, so the add-person dialog has them when it opens. It
     * is shown, and this dialog dismissed, only when a manager is present.
     */
    fun showPKSelect(type: Int) {
        if (pkAddPersonDialog == null) {
            pkAddPersonDialog = PkAddPersonDialogFragment()
        }
        pkAddPersonDialog?.setPKData(type, selectedRid)
        manager?.let {
            pkAddPersonDialog?.show(it, "PkAddPersonDialogFragment")
            dismissAllowingStateLoss()
        }
    }

    /**
     * Only a status whose id is "1" is acted on; null or other ids are ignored. An isConnect of
     * "1" sends a friend PK request with "0", and any other value opens the add-person dialog with
     * type 1.
     */
    private fun handlePkStatus(pkStatus: PkStatusBean?) {
        if (pkStatus != null) {
            val is_connect = pkStatus.isConnect
            val count = pkStatus.count
            val id = pkStatus.id
            if (id == "1") {
                if (TextUtils.equals("1", is_connect)) {
                    viewModel.sendFriendPk("0")
                } else {
                    showPKSelect(1)
                }
                // The launcher closes in both branches, even when no manager was set for the
                // add-person dialog.
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        const val TAG = "PkLauncherDialogFragment"
    }

}
