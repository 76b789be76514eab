/*
 * Shows a full-screen privacy consent dialog that cannot be cancelled, built from string
 * resources. onCreate sizes the window and clears the status bar tint. It then builds the
 * agreement text with two clickable ranges and binds the agree and cancel buttons. All four
 * actions report through the callback set with setPrivacyDialogCallBack. With no callback set, the
 * buttons neither dismiss nor report, so the callback must be set before the user can leave.
 */
package com.fv.live.ad.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.fv.live.ad.R
import com.fv.live.ad.databinding.DialogPrivacyBinding
import com.hf.baselib.widget.UserPrivacyDialog
import java.lang.reflect.Field

class SplashProvacyDialog @JvmOverloads constructor(
    context: Context,
) :
    Dialog(context, R.style.NormalTheme_dialog) {
    /**
     * Read at click time, so it may be set or replaced after show().
     */
    var onPrivacyDialogCallBack: UserPrivacyDialog.OnPrivacyDialogCallBack? = null
    /**
     * Tags given to TextClickSpan to choose which callback method a link click calls.
     */
    val CLICK_TYPE_AGREEMENT = 1
    val CLICK_TYPE_PRIVACY = 2

    var mBinding: DialogPrivacyBinding = DialogPrivacyBinding.inflate(LayoutInflater.from(context))
    private val root = mBinding.root

    fun setPrivacyDialogCallBack(onPrivacyDialogCallBack: UserPrivacyDialog.OnPrivacyDialogCallBack?) {
        this.onPrivacyDialogCallBack = onPrivacyDialogCallBack
    }

    private fun bindClickListeners() {
        mBinding.run {
            tvAgree.setOnClickListener {
                // The dialog is dismissed before the callback runs.
                if (onPrivacyDialogCallBack != null) {
                    dismiss()
                    onPrivacyDialogCallBack?.onDialogAgree()
                }
            }
            tvCancel.setOnClickListener {
                if (onPrivacyDialogCallBack != null) {
                    dismiss()
                    onPrivacyDialogCallBack?.onDialogDisAgree()
                }
            }
        }
    }


    /**
     * Spans are placed by searching the full text for the agreement and privacy strings. For
     * example, an agreement string of length 6 found at index 10 gets a span from 10 up to 16, end
     * exclusive. Only the first match of each string is marked.
     */
    private fun setupAgreementText() {
        val fullText = context.resources.getString(R.string.new_privacy)

        val ssb = SpannableStringBuilder(fullText)

        try {
            val agreement = context.resources.getString(R.string.text_user_agreement)
            // indexOf gives -1 when the string is absent, which makes setSpan throw. The catch
            // then leaves out that span, any later span and the movement method, but the plain
            // text is still shown.
            val agreementStart = fullText.indexOf(agreement)
            val agreementEnd = agreementStart + agreement.length

            val privacy = context.resources.getString(R.string.text_user_privacy)
            val privacyStart = fullText.indexOf(privacy)
            val privacyEnd = privacyStart + privacy.length

            ssb.setSpan(
                TextClickSpan(CLICK_TYPE_AGREEMENT),
                agreementStart,
                agreementEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb.setSpan(
                TextClickSpan(CLICK_TYPE_PRIVACY),
                privacyStart,
                privacyEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // LinkMovementMethod routes touches to the ClickableSpans, and the transparent
            // highlight hides the tap background.
            mBinding.tvAgreementText.movementMethod = LinkMovementMethod.getInstance()
            mBinding.tvAgreementText.highlightColor =
                context.resources.getColor(R.color.transparent)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Set outside the try, so the text appears even when span setup failed.
        mBinding.tvAgreementText.text = ssb
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(root)
        val lp: WindowManager.LayoutParams? = window?.attributes
        if (lp != null) {
            // Both dimensions are MATCH_PARENT, so the dialog covers the whole window.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        if (lp != null) {
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window?.statusBarColor = Color.TRANSPARENT
        // Clears the DecorView status bar tint by reflection, the same way as the network error
        // dialog, and ignores any failure.
        try {
            @SuppressLint("PrivateApi")
            val decorViewClazz = Class.forName("com.android.internal.policy.DecorView")
            val field: Field? = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor")
            field?.setAccessible(true)
            field?.setInt(window?.decorView, Color.TRANSPARENT) //改为透明
        } catch (_: Exception) {
        }
        window?.attributes = lp
        // With cancelling disabled, only a button press with a callback set closes the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setupAgreementText()
        bindClickListeners()
    }


    /**
     * An inner class, so it can read the dialog's callback, constants and context.
     */
    inner class TextClickSpan(
        val clickType: Int
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            // Link clicks never dismiss the dialog, and an unknown clickType does nothing.
            if (onPrivacyDialogCallBack != null) {
                if (clickType == CLICK_TYPE_AGREEMENT)
                    onPrivacyDialogCallBack?.onUserAgreementClick()
                else if (clickType == CLICK_TYPE_PRIVACY)
                    onPrivacyDialogCallBack?.onUserPrivacyClick()
            }
        }

        /**
         * Keeps the default link state, then replaces its color with a resource color and removes
         * the underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = context.resources.getColor(R.color.color_994c3f)
            ds.isUnderlineText = false
        }
    }
}
