/*
 * Shows the login agreement line: a tick icon that toggles whether the user agrees, and a text
 * whose agreement phrases are clickable links. setLoginAgreeData builds the text through
 * getAgreementText. It finds each phrase with indexOf and attaches an AgreementSpan over it, and
 * clicking a span opens the matching agreement page through IntentUtils. The agree state lives in
 * isAgree, which the icon flips and checkAgree reads back. The operator type is matched against
 * CM, CT and CU in three places, which must stay in step for the operator link to line up with its
 * text.
 */
package com.hf.login.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.bytedance.applog.tracker.Tracker
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.UrlStrs
import com.hf.usercenter.R
import com.hf.usercenter.databinding.LayoutLoginAgreeBinding
import java.lang.ref.WeakReference

/**
 * 显示登录隐私协议的view
 */
class LoginAgreeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated on first access and attached to this view; the init block touches it, so it is
     * created during construction.
     */
    private val binding by lazy { LayoutLoginAgreeBinding.inflate(LayoutInflater.from(context), this)  }
    /**
     * 当前是否同意协议
     */
    var isAgree = false
        set(value) {
            // The setter keeps the icon in step with the value, so assigning isAgree from outside
            // also updates the image.
            field = value
            val drawable = if (field) R.drawable.icon_agree_protocol else R.drawable.icon_agree_protocol_not
            binding.ivAgree.setImageResource(drawable)
        }

    init {
        // Each tap is reported to the tracker, then the state is inverted through the setter,
        // which also swaps the icon.
        binding.ivAgree.setOnClickListener {
            Tracker.onClick(it)
            isAgree = !isAgree
            val drawable = if (isAgree) R.drawable.icon_agree_protocol else R.drawable.icon_agree_protocol_not
            binding.ivAgree.setImageResource(drawable)
        }
    }

    /**
     * 检查是否同意协议
     * @return true为已同意，false未同意
     */
    fun checkAgree() = isAgree


    /**
     * Returns the no-operator prompt when carrier verification failed. Otherwise it returns the
     * fixed agreement sentence, ending with the operator agreement name for CM, CT or CU; any
     * other type appends nothing.
     */
    fun getAgreementText(isJVerificationFail: Boolean, operatorType: String): String {
        val operator_agreement = when (operatorType) {
            "CM" -> {
                context.getString(R.string.cm_operator_agreement)
            }
            "CT" -> {
                context.getString(R.string.ct_operator_agreement)
            }
            "CU" -> {
                context.getString(R.string.cu_operator_agreement)
            }
            else -> {
                ""
            }
        }
        return if (isJVerificationFail) {
            context.getString(R.string.login_no_operator_prompt)//无运营商提示
        } else {
            "已阅读并同意 用户协议 和 用户隐私政策 以及$operator_agreement"
        }
    }
    /**
     * 设置协议和隐私政策
     */
    fun applyAgreementSpans(operatorType: String,isJVerificationFail: Boolean,isHomeLogin: Boolean) {
        // Spans are placed by searching this text, so the phrases looked up below must occur in it
        // exactly as their string resources give them.
        val agreementText = getAgreementText(isJVerificationFail,operatorType)
        val spannableString = SpannableStringBuilder(agreementText)
        try {
            var operatorStartIndex = 0
            var operatorEndIndex = 0
            // For an operator type other than CM, CT or CU both indices stay 0, so the operator
            // span covers an empty range.
            when (operatorType) {
                "CM" -> {
                    val textBuilder = context.resources.getString(R.string.cm_operator_agreement)
                    operatorStartIndex = agreementText.indexOf(textBuilder)
                    operatorEndIndex = operatorStartIndex + textBuilder.length
                }

                "CT" -> {
                    val textBuilder = context.resources.getString(R.string.ct_operator_agreement)
                    operatorStartIndex = agreementText.indexOf(textBuilder)
                    operatorEndIndex = operatorStartIndex + textBuilder.length
                }

                "CU" -> {
                    val textBuilder = context.resources.getString(R.string.cu_operator_agreement)
                    operatorStartIndex = agreementText.indexOf(textBuilder)
                    operatorEndIndex = operatorStartIndex + textBuilder.length
                }
            }
            // Despite the name, this holds the phrase itself: its first occurrence gives the span
            // start, and start plus its length gives the end. A phrase found at index 7 with
            // length 4 spans 7 to 11.
            val agreementTextLength = context.resources.getString(R.string.quotation_user_agreement_text)

            val textSignUpStartIndex = agreementText.indexOf(agreementTextLength)
            val textSignUpEndIndex = textSignUpStartIndex + agreementTextLength.length
            val privacyTextLength = context.resources.getString(R.string.quotation_user_privacy_text)
            val textPrivacyStartIndex = agreementText.indexOf(privacyTextLength)
            val textPrivacyEndIndex = textPrivacyStartIndex + privacyTextLength.length

            val agreeOperatorBuilder = AgreementSpan(context, CLICK_TYPE_OPERATOR,operatorType,isHomeLogin)
            // If any phrase is missing, indexOf yields -1 and setSpan throws. The catch then logs
            // it, skips the remaining spans and the movement method, and the text is still shown
            // below without working links.
            spannableString.setSpan(
                agreeOperatorBuilder,
                operatorStartIndex,
                operatorEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val agreeUserBuilder = AgreementSpan(context, CLICK_TYPE_AGREEMENT,operatorType,isHomeLogin)
            spannableString.setSpan(
                agreeUserBuilder,
                textSignUpStartIndex,
                textSignUpEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val agreePrivacyBuilder = AgreementSpan(context, CLICK_TYPE_PRIVACY,operatorType,isHomeLogin)
            spannableString.setSpan(
                agreePrivacyBuilder,
                textPrivacyStartIndex,
                textPrivacyEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // LinkMovementMethod routes taps on the text to the spans' onClick; the transparent
            // highlight stops the tapped range from being shaded.
            binding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
            binding.tvProtocol.highlightColor = Color.TRANSPARENT
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Set outside the try so the text appears even when span placement fails.
        binding.tvProtocol.text = spannableString
    }

    /**
     * 获取同意的按钮
     */
    fun getAgreeIcon(): View {
        return binding.ivAgree
    }

    /**
     * 设置协议文案及点击事件
     */
    fun setLoginAgreeData(operatorType: String, isJVerificationFail: Boolean,isHomeLogin: Boolean) {
        // Forwards unchanged, so calling it again rebuilds the text and spans for a new operator
        // type.
        applyAgreementSpans(operatorType,isJVerificationFail,isHomeLogin)
    }

    /**
     * 协议和隐私政策跳转点击事件
     */

    class AgreementSpan(context: Context,  var clickType: Int, var operatorType: String,private var isHomeLogin: Boolean) :
        ClickableSpan() {
        /**
         * Held weakly so a span kept by the text does not keep the context alive; once it is gone,
         * clicks and colouring do nothing.
         */
        private val contextRef: WeakReference<Context> = WeakReference(context)
        override fun onClick(widget: View) {
            //运营商协议
            if (clickType == CLICK_TYPE_OPERATOR) {
                // Operator spans open the page of the carrier given by operatorType, titled with
                // that carrier's agreement name; other operator types do nothing.
                when (operatorType) {
                    "CM" -> {
                        contextRef.get()?.run {
                            this.getString(R.string.cm_operator_agreement)?.let {
                                IntentUtils.startEventActivity(UrlStrs.URL_CMCC_RULES, it)
                            }
                        }
                    }

                    "CT" -> {
                        contextRef.get()?.run {
                            this.getString(R.string.ct_operator_agreement)?.let {
                                IntentUtils.startEventActivity(
                                    UrlStrs.URL_CHINA_TELECOM_RULES,
                                    it
                                )
                            }
                        }
                    }

                    "CU" -> {
                        contextRef.get()?.run {
                            this.getString(R.string.cu_operator_agreement)?.let {
                                IntentUtils.startEventActivity(
                                    UrlStrs.URL_CHINA_UNICOM_RULES,
                                    it
                                )
                            }
                        }
                    }
                }
            } else {
                //用户服务协议
                if (clickType == CLICK_TYPE_AGREEMENT) {
                    // Agreement and privacy spans ignore operatorType and open the fixed user
                    // agreement or privacy page with its title string.
                    contextRef.get()?.run {
                        this.getString(R.string.user_agreement_text)?.let {
                            IntentUtils.startEventActivity(UrlStrs.URL_USER_AGREEMENT, it)
                        }
                    }
                } else if (clickType == CLICK_TYPE_PRIVACY) {
                    contextRef.get()?.run {
                        this.getString(R.string.user_privacy_text)?.let {
                            IntentUtils.startEventActivity(UrlStrs.URL_USER_PRIVICY, it)
                        }
                    }
                }
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            // The base call applies the default link style first; the colour and underline set
            // after it override that, with the colour chosen by isHomeLogin.
            super.updateDrawState(ds)
            contextRef.get()?.run {
                ds.color = ContextCompat.getColor(
                    this, if (isHomeLogin) com.hf.baselib.R.color.color_222222 else R.color.color_814e4a
                )
            }
            ds.isUnderlineText = false
        }

    }

    companion object {
        /**
         * Click type codes passed to AgreementSpan; onClick compares against them, so each span
         * type needs a distinct value.
         */
        val CLICK_TYPE_OPERATOR = 0//运营商
        val CLICK_TYPE_AGREEMENT = 1//用户服务
        val CLICK_TYPE_PRIVACY = 2//用户隐私政策
    }
}
