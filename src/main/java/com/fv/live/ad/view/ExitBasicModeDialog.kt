/*
 * Shows the dialog for leaving basic mode, reusing the basic-mode layout with a shorter 220 dp
 * window, its own text and its own button labels. onCreate attaches the view inflated at
 * construction, sizes and styles the window, then initView links the user agreement and privacy
 * policy keywords, and bindClickListeners wires the buttons. Each button reports through
 * ExitBasicModeBtnCallBack, when set, and then dismisses.
 */
package com.fv.live.ad.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.fv.live.ad.R
import com.fv.live.ad.databinding.DialogBasicFunModeBinding
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.UrlStrs

/*****
 * 描述: 退出基础功能模式对话框
 *****/
class ExitBasicModeDialog(context: Context, var basicModeCallBack: ExitBasicModeBtnCallBack?) :
    Dialog(context, R.style.NormalTheme_dialog) {

    var mBinding: DialogBasicFunModeBinding =
        DialogBasicFunModeBinding.inflate(LayoutInflater.from(context))

    private var rootView = mBinding.root

    /**
     * Empty on purpose: with setCancelable(false) as well, only the two buttons can close this
     * dialog.
     */
    override fun onBackPressed() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView looks up tv_content through the dialog, so it depends on this call having run
        // first.
        setContentView(rootView)

        val params: WindowManager.LayoutParams? = window?.attributes
        params?.width = DensityUtil.dip2px(280f)
        params?.height = DensityUtil.dip2px(220f)

        //沉浸式状态栏
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window?.statusBarColor = Color.TRANSPARENT
        // Reflection on a hidden platform field; any exception, such as a missing class or field,
        // is ignored and the window keeps the flags set above.
        try {
            val mSemiTransparentStatusBarColor = Class.forName("com.android.internal.policy.DecorView")
                .getDeclaredField("mSemiTransparentStatusBarColor")
            mSemiTransparentStatusBarColor?.isAccessible = true
            mSemiTransparentStatusBarColor?.setInt(window?.decorView, Color.TRANSPARENT) //改为透明
        } catch (e: Exception) {
        }

        // Reassigning the edited attributes makes the window take the 280 by 220 dp size.
        window?.attributes = params
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        initView()
        bindClickListeners()
    }

    fun initView() {
        val tvContent: TextView = findViewById(R.id.tv_content)
        val content = context.resources.getString(R.string.close_basic_mode_content)
        val keyword1 = "《用户协议》"
        val keyword2 = "《隐私政策》"

        // A keyword missing from close_basic_mode_content gives -1 and gets no link; a repeated
        // keyword is linked only at its first position.
        val index1 = content.indexOf(keyword1)
        val index2 = content.indexOf(keyword2)
        val targetColor = Color.parseColor("#97571c")

        val spannableString = SpannableString(content)
        // 超链接
        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Tracker.onClick(widget)
                IntentUtils.startClearEventActivity(UrlStrs.URL_USER_AGREEMENT, "用户协议")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = targetColor
                ds.isUnderlineText = false
            }
        }
        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Tracker.onClick(widget)
                IntentUtils.startClearEventActivity(UrlStrs.URL_USER_PRIVICY, "用户隐私政策")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = targetColor
                ds.isUnderlineText = false
            }
        }

        //设置点击事件
        if (index1 >= 0) {
            // The end index is start plus keyword length, for example 4 plus 6 gives a span over 4
            // up to 10.
            spannableString.setSpan(
                clickableSpan1,
                index1,
                index1 + keyword1.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        if (index2 >= 0) {
            spannableString.setSpan(
                clickableSpan2,
                index2,
                index2 + keyword2.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        // The shared layout's default button labels are overwritten here, so this must stay after
        // inflation and before the dialog is seen.
        mBinding.tvDisagree.text="仍不同意"
        mBinding.tvAgree.text="同意协议并关闭"
        tvContent.text = spannableString
        // The movement method is what lets taps on the spans reach their onClick handlers.
        tvContent.movementMethod = LinkMovementMethod.getInstance()

        // Called again from onCreate; each call simply replaces the previous listeners.
        bindClickListeners()
    }

    fun bindClickListeners() {
        mBinding.tvAgree.setOnClickListener {
            Tracker.onClick(it)
            // With a null callback the press only dismisses the dialog.
            basicModeCallBack?.onExitBasicModeAgree()
            dismiss()
        }
        mBinding.tvDisagree.setOnClickListener {
            Tracker.onClick(it)
            basicModeCallBack?.onExitBasicModeDisAgree()
            dismiss()
        }
    }
}
