/*
 * Loads one relation invite by id, themes and fills its card from the returned details, and lets
 * the user accept or reject it. initData subscribes to the view model's detail, accept, reject and
 * error flows, then asks for the detail; the click handlers in initView send accept or reject
 * requests, guarded by an in-flight flag. An accept answer may ask the user to confirm a
 * replacement or a slot purchase. Each confirmation sets a flag that is never cleared and resends
 * the accept with both flags. Accept and reject results show a message and then close the dialog
 * after a short delay.
 */
package com.hf.usercenter.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bytedance.applog.tracker.Tracker
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseVBVMDialogFragment
import com.hf.baselib.net.coroutine.collectWithLifecycle
import com.hf.usercenter.bean.FastVoiceAcceptInviteBean
import com.hf.usercenter.bean.FastVoiceInviteBean
import com.hf.usercenter.databinding.DialogFastVoiceRelationInviteBinding
import com.hf.usercenter.viewmodel.FastVoiceRelationViewModel
import com.hjq.toast.Toaster

/**
 * Arguments set by newInstance are read on every access through inviteId and isCloseable rather
 * than being cached in fields.
 */
class FastVoiceRelationInviteDialogFragment :
    BaseVBVMDialogFragment<DialogFastVoiceRelationInviteBinding, FastVoiceRelationViewModel>() {

    /**
     * True from sending an accept or reject until its result or an error arrives; both click
     * handlers ignore taps while it is set.
     */
    private var inFlight = false
    /**
     * Last detail that passed the id and canOperate checks. It stays null until then, which the
     * error handler and showReplaceConfirm both test.
     */
    private var invite: FastVoiceInviteBean? = null
    /**
     * Set once the user confirms a replacement and never reset, so every later accept sends it and
     * acceptResult stops asking for it.
     */
    private var replaceConfirmed = false
    /**
     * Same as replaceConfirmed but for the slot confirmation; it is sent as the third argument of
     * acceptInvite.
     */
    private var slotConfirmed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Transparent_OutClose_NoTitle_50)
        // Only a closeable argument of 1 lets back press or an outside tap dismiss the dialog.
        isCancelable = isCloseable
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Built with the fragment's theme so the style chosen in onCreate applies, and the cancel
        // settings are repeated on the Dialog itself.
        return Dialog(requireContext(), theme).apply {
            setCanceledOnTouchOutside(isCloseable)
            setCancelable(isCloseable)
        }
    }

    override fun onStart() {
        super.onStart()
        // The size is set here because the window only exists once the dialog is started; wrap
        // content keeps the card at its own size.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun initData() {
        viewModel.inviteDetail.collectWithLifecycle(viewLifecycleOwner) { value ->
            if (value.inviteId != inviteId) return@collectWithLifecycle
            // Any canOperate other than 1 means the invite cannot be acted on, so the dialog
            // closes without binding anything.
            if (value.canOperate != 1) {
                Toaster.showShort(R.string.relation_invite_invalid)
                dismissAllowingStateLoss()
                return@collectWithLifecycle
            }
            invite = value
            bindInvite(value)
        }
        // Unconfirmed replacements or missing slots are asked for before the accept request is retried.
        viewModel.acceptResult.collectWithLifecycle(viewLifecycleOwner) { value ->
            setInFlight(false)
            // Cases are checked in order. With needReplace=1 and needSlot=1 and nothing confirmed,
            // the replace prompt shows first; the resent accept may then return needSlot=1 and
            // show the slot prompt. If a need is already confirmed but still reported, the else
            // toast runs.
            when {
                value.accepted == 1 -> showResultMessage(R.string.relation_invite_accepted)
                value.needInviterSlot == 1 -> Toaster.showShort(R.string.relation_invite_inviter_slot_missing)
                (value.needReplace == 1 || value.sameTypeRelationId > 0L) && !replaceConfirmed ->
                    showReplaceConfirm(value)
                (value.needSlot == 1 || value.needInviteeSlot == 1) && !slotConfirmed -> showSlotConfirm(value)
                else -> Toaster.showShort(R.string.relation_invite_unavailable)
            }
        }
        // The payload is not read; any emission counts as a successful reject.
        viewModel.rejectResult.collectWithLifecycle(viewLifecycleOwner) {
            setInFlight(false)
            showResultMessage(R.string.relation_invite_rejected)
        }
        // Without a bound invite there is nothing to show, so an error before the detail arrives
        // closes the dialog; afterwards it only toasts.
        viewModel.error.collectWithLifecycle(viewLifecycleOwner) {
            setInFlight(false)
            Toaster.showShort(it)
            if (invite == null) dismissAllowingStateLoss()
        }
        // inviteId is 0 when the argument is missing, so missing or non-positive ids close at
        // once; otherwise the collectors above receive the detail.
        if (inviteId <= 0L) {
            dismissAllowingStateLoss()
        } else {
            viewModel.getInviteDetail(inviteId)
        }
    }

    override fun initView() {
        binding.btnAcceptInvite.setOnClickListener {
            Tracker.onClick(it)
            // Accept goes through submitAccept so it carries whatever confirmation flags are
            // already set.
            if (!inFlight) submitAccept()
        }
        binding.btnRejectInvite.setOnClickListener {
            Tracker.onClick(it)
            if (!inFlight) {
                setInFlight(true)
                viewModel.rejectInvite(inviteId)
            }
        }
    }

    /**
     * Applies every themed image and color before filling the text, and swaps the loading spinner
     * for the content only at the end.
     */
    private fun bindInvite(value: FastVoiceInviteBean) {
        val theme = RelationInviteTheme.from(value.relationType)
        binding.inviteCardBackground.setImageResource(theme.background)
        binding.inviterAvatarBorder.setBackgroundResource(theme.avatarBorder)
        binding.inviteeAvatarBorder.setBackgroundResource(theme.avatarBorder)
        binding.ivInviteTop.setImageResource(theme.top)
        binding.ivInviteTitle.setImageResource(theme.title)
        binding.ivRelationType.setImageResource(theme.typeIcon)
        binding.btnAcceptInvite.setImageResource(theme.accept)
        // A theme without a bottom image hides that view instead of leaving an older image in
        // place.
        theme.bottom?.let {
            binding.ivInviteBottom.isVisible = true
            binding.ivInviteBottom.setImageResource(it)
        } ?: run {
            binding.ivInviteBottom.isVisible = false
        }
        binding.tvInviteDescription.setTextColor(theme.descriptionColor)
        binding.tvInviterName.setTextColor(theme.nameColor)
        binding.tvInviteeName.setTextColor(theme.nameColor)
        binding.btnRejectInvite.setTextColor(theme.rejectColor)
        // Relation types outside 1 to 4 give an empty label, so the description shows with a blank
        // type.
        val typeLabel = relationTypeLabel(value.relationType)
        binding.tvInviteDescription.text =
            getString(R.string.relation_invite_description, value.inviterAlias, typeLabel)
        binding.tvInviterName.text = value.inviterAlias
        binding.tvInviteeName.text = value.inviteeAlias
        // An empty avatar string gets the placeholder drawable instead of an image request.
        if (value.inviterAvatar.isEmpty()) {
            binding.ivInviterAvatar.setImageResource(com.hf.usercenter.R.drawable.user_info_relationship_empty_avatar)
        } else {
            binding.ivInviterAvatar.setImageURI(value.inviterAvatar)
        }
        if (value.inviteeAvatar.isEmpty()) {
            binding.ivInviteeAvatar.setImageResource(com.hf.usercenter.R.drawable.user_info_relationship_empty_avatar)
        } else {
            binding.ivInviteeAvatar.setImageURI(value.inviteeAvatar)
        }
        binding.progressLoading.isGone = true
        binding.inviteContent.isVisible = true
    }

    /**
     * Shared by the accept button and both confirm callbacks, so each resend disables the buttons
     * and sends the current flags.
     */
    private fun submitAccept() {
        setInFlight(true)
        viewModel.acceptInvite(inviteId, replaceConfirmed, slotConfirmed)
    }

    private fun setInFlight(value: Boolean) {
        inFlight = value
        binding.btnAcceptInvite.isEnabled = !value
        binding.btnRejectInvite.isEnabled = !value
        // Disabled buttons are also dimmed to 0.6 alpha, and return to full opacity when the
        // request ends.
        binding.btnAcceptInvite.alpha = if (value) 0.6f else 1f
        binding.btnRejectInvite.alpha = if (value) 0.6f else 1f
    }

    private fun showReplaceConfirm(result: FastVoiceAcceptInviteBean) {
        // Without a bound invite no prompt is shown, and the accept stays unconfirmed.
        val currentInvite = invite ?: return
        // Relation type 1 in the replace list wins and asks to unbind. Otherwise the first entry
        // of type 2 to 4 names its type; for example, types [3, 2] name type 3. Next,
        // sameTypeRelationId names the invite's own type; anything else gets the generic message.
        val hasPermanentRelation = result.replaceRelationList.any { it.relationType == 1 }
        val (message, positive) = when {
            hasPermanentRelation -> {
                getString(R.string.relation_invite_replace_confirm) to
                    getString(R.string.relation_invite_confirm_unbind)
            }
            result.replaceRelationList.any { it.relationType in 2..4 } -> {
                // Safe to call first here because the any check on the line above has found a
                // match.
                val relationType = result.replaceRelationList.first { it.relationType in 2..4 }.relationType
                val typeName = relationTypeLabel(relationType)
                getString(R.string.relation_invite_same_type_confirm, typeName) to
                    getString(R.string.relation_invite_confirm)
            }
            result.sameTypeRelationId > 0L -> {
                val typeName = relationTypeLabel(currentInvite.relationType)
                getString(
                    R.string.relation_invite_same_type_confirm,
                    typeName
                ) to
                    getString(R.string.relation_invite_confirm)
            }
            else -> {
                getString(R.string.relation_invite_replace_confirm) to
                    getString(R.string.relation_invite_confirm)
            }
        }
        showConfirmDialog(message, positive)
    }

    private fun showSlotConfirm(result: FastVoiceAcceptInviteBean) {
        // The answer's price is used when positive, else the invite's, else 0; for example, an
        // answer of 0 and an invite price of 50 shows 50.
        val price = result.slotPrice.takeIf { it > 0 } ?: (invite?.slotPrice ?: 0L)
        val dialog = FastVoiceRelationConfirmDialogFragment.newInstance(
            getString(R.string.relation_unlock_slot),
            getString(R.string.relation_invite_slot_confirm, price.toString()),
            getString(R.string.relation_invite_never_mind),
            getString(R.string.relation_invite_confirm),
        )
        // Only confirming sets the flag and resends; choosing never mind leaves slotConfirmed
        // false, so a later accept asks again.
        dialog.onConfirm = {
            slotConfirmed = true
            submitAccept()
        }
        dialog.show(childFragmentManager, "relation_slot_confirm")
    }

    private fun showConfirmDialog(message: String, positive: String) {
        FastVoiceRelationReplaceConfirmDialogFragment
            .newInstance(message, positive)
            .apply {
                // The confirm callback marks the replacement as accepted and resends at once with
                // the same slot flag as before.
                onConfirm = {
                    replaceConfirmed = true
                    submitAccept()
                }
            }
            .show(childFragmentManager, "relation_replace_confirm")
    }

    private fun showResultMessage(messageRes: Int) {
        // The message shows for 700 ms before closing; the isAdded check skips the dismiss if the
        // fragment was removed meanwhile.
        binding.tvResult.setText(messageRes)
        binding.tvResult.isVisible = true
        binding.tvResult.postDelayed({
            if (isAdded) dismissAllowingStateLoss()
        }, 700L)
    }

    /**
     * Fixed labels for relation types 1 to 4, used in the description and confirm messages.
     */
    private fun relationTypeLabel(type: Int): String {
        return when (type) {
            1 -> "CP"
            2 -> "闺蜜"
            3 -> "死党"
            4 -> "兄弟"
            else -> ""
        }
    }

    /**
     * Holds the drawable resources and ARGB colors for one relation type's card; bottom is
     * nullable and hidden when null.
     */
    data class RelationInviteTheme(
        @DrawableRes val background: Int,
        @DrawableRes val avatarBorder: Int,
        @DrawableRes val top: Int,
        @DrawableRes val title: Int,
        @DrawableRes val typeIcon: Int,
        @DrawableRes val accept: Int,
        @DrawableRes val bottom: Int?,
        @ColorInt val descriptionColor: Int,
        @ColorInt val nameColor: Int,
        @ColorInt val rejectColor: Int,
    ) {
        companion object {
            /**
             * Types 2, 3 and 4 each have their own theme; any other value, including 1, falls to
             * the else theme.
             */
            fun from(relationType: Int): RelationInviteTheme = when (relationType) {
                2 -> RelationInviteTheme(
                    com.hf.usercenter.R.drawable.relation_invite_friend_background,
                    com.hf.usercenter.R.drawable.bg_relation_invite_friend_avatar_border,
                    com.hf.usercenter.R.drawable.relation_invite_friend_top,
                    com.hf.usercenter.R.drawable.relation_invite_friend_title,
                    com.hf.usercenter.R.drawable.relation_invite_friend_icon,
                    com.hf.usercenter.R.drawable.relation_invite_friend_accept,
                    com.hf.usercenter.R.drawable.relation_invite_friend_bottom,
                    0xFF6B264D.toInt(),
                    0xFF8A315E.toInt(),
                    0xFFB47A9A.toInt(),
                )
                3 -> RelationInviteTheme(
                    com.hf.usercenter.R.drawable.relation_invite_buddy_background,
                    com.hf.usercenter.R.drawable.bg_relation_invite_buddy_avatar_border,
                    com.hf.usercenter.R.drawable.relation_invite_buddy_top,
                    com.hf.usercenter.R.drawable.relation_invite_buddy_title,
                    com.hf.usercenter.R.drawable.relation_invite_buddy_icon,
                    com.hf.usercenter.R.drawable.relation_invite_buddy_accept,
                    com.hf.usercenter.R.drawable.relation_invite_buddy_bottom,
                    0xFF5A3512.toInt(),
                    0xFF6B3D14.toInt(),
                    0xFFB28C64.toInt(),
                )
                4 -> RelationInviteTheme(
                    com.hf.usercenter.R.drawable.relation_invite_brother_background,
                    com.hf.usercenter.R.drawable.bg_relation_invite_brother_avatar_border,
                    com.hf.usercenter.R.drawable.relation_invite_brother_top,
                    com.hf.usercenter.R.drawable.relation_invite_brother_title,
                    com.hf.usercenter.R.drawable.relation_invite_brother_icon,
                    com.hf.usercenter.R.drawable.relation_invite_brother_accept,
                    com.hf.usercenter.R.drawable.relation_invite_brother_bottom,
                    0xFF153C68.toInt(),
                    0xFF245381.toInt(),
                    0xFF7C98B5.toInt(),
                )
                else -> RelationInviteTheme(
                    com.hf.usercenter.R.drawable.relation_invite_cp_background,
                    com.hf.usercenter.R.drawable.bg_relation_invite_cp_avatar_border,
                    com.hf.usercenter.R.drawable.relation_invite_cp_top,
                    com.hf.usercenter.R.drawable.relation_invite_cp_title,
                    com.hf.usercenter.R.drawable.relation_invite_cp_icon,
                    com.hf.usercenter.R.drawable.relation_invite_cp_accept,
                    com.hf.usercenter.R.drawable.relation_invite_cp_bottom,
                    0xFF3F125C.toInt(),
                    0xFF64290F.toInt(),
                    0xFFB4829B.toInt(),
                )
            }
        }
    }

    /**
     * Returns 0 when there are no arguments, which initData treats as an invalid id.
     */
    private val inviteId: Long
        get() = arguments?.getLong(ARG_INVITE_ID) ?: 0L

    /**
     * True only for an Int of exactly 1; a missing key reads as 0 and null arguments compare
     * unequal, so both give false.
     */
    private val isCloseable: Boolean
        get() = arguments?.getInt(ARG_CLOSEABLE) == 1

    companion object {
        const val DIALOG_TAG = "fast_voice_relation_invite"

        private const val ARG_INVITE_ID = "invite_id"
        private const val ARG_CLOSEABLE = "closeable"

        /**
         * closeable is stored as an Int and read back with getInt, so pass 1 to allow dismissal
         * and any other value to block it.
         */
        fun newInstance(inviteId: Long, closeable: Int): FastVoiceRelationInviteDialogFragment {
            return FastVoiceRelationInviteDialogFragment().apply {
                arguments = bundleOf(
                    ARG_INVITE_ID to inviteId,
                    ARG_CLOSEABLE to closeable,
                )
            }
        }
    }
}
