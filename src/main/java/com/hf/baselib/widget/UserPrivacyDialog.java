/*
 * Consent dialog showing one sentence that links the user agreement, the privacy policy and, for
 * the codes "CM", "CU" or "CT", one network operator's rules. Each linked part is a PrivacySpan
 * that reports its type to the OnPrivacyDialogCallBack. The constructor sets the layout, then
 * setupAgreementText builds the text and looks up the buttons, and only then does
 * bindClickListeners use those button fields. Agree and disagree close the dialog and notify the
 * callback, while a tap on the root view only closes it. In landscape, the three-argument
 * constructor also makes the window fullscreen.
 */
package com.hf.baselib.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.applog.tracker.Tracker;
import com.hf.baselib.R;

import java.util.Objects;

public class UserPrivacyDialog extends Dialog {
    /**
     * Type codes stored in each PrivacySpan; they choose which callback method a click calls.
     */
    public final int operatorType=0;
    public final int agreementType=1;
    public final int privacyType=2;

    public OnPrivacyDialogCallBack callBack;

    public TextView agreeBtn;
    public TextView cancelBtn;

    public UserPrivacyDialog(Context context, int themeResId, String agreement, String neededPermission) {
        super(context,themeResId);
        // The feature must be requested before setContentView, or the window throws.
        Objects.requireNonNull(getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.user_privacy_dialog);
        setupAgreementText(agreement,neededPermission);
        bindClickListeners();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public UserPrivacyDialog(Context context, String agreement, String neededPermission) {
        this(context, R.style.ImprovedDialog, agreement, neededPermission);
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Objects.requireNonNull(getWindow()).addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public final void bindClickListeners() {
        agreeBtn.setOnClickListener(this::onAgreeClick);

        cancelBtn.setOnClickListener(this::onDisagreeClick);
    }

    public final void setupAgreementText(String agreement, String neededPermission) {
        TextView agreementTextView = findViewById(R.id.tv_agreement_text);
        agreeBtn = findViewById(R.id.tv_agree);
        cancelBtn = findViewById(R.id.tv_cancel);

        String agreementContent=getContext().getResources().getString(R.string.base_user_agreement_text);
        String privacyContent=getContext().getResources().getString(R.string.base_user_privacy_text);

        String netContent="";
        SpannableStringBuilder spannableString;
        int sP=0;
        int eP=0;
        // A null neededPermission makes this switch throw. Any other unmatched code leaves
        // netContent empty and produces the two-link sentence.
        switch (neededPermission){
            case "CM":
                netContent=getContext().getResources().getString(R.string.base_net_operator_rules_cm);
                break;
            case "CU":
                netContent=getContext().getResources().getString(R.string.base_net_operator_rules_cu);
                break;
            case "CT":
                netContent=getContext().getResources().getString(R.string.base_net_operator_rules_ct);
                break;
        }
        String contentString;
        if("CM".equals(neededPermission)||"CU".equals(neededPermission)||"CT".equals(neededPermission)){
            contentString="阅读并同意" + agreementContent + "和" + privacyContent + "以及" + netContent+"，示例应用将严格保护你的个人信息安全";
            // indexOf finds the first occurrence, so if an earlier part of the sentence contains
            // the same text, the link lands on that earlier part.
            sP=contentString.indexOf(netContent);
            eP=sP+netContent.length();
        }else{
            contentString="阅读并同意" + agreementContent + "和" + privacyContent +"，示例应用将严格保护你的个人信息安全";
        }

        spannableString = new SpannableStringBuilder(contentString);
        // If a resource text is not found, indexOf gives -1 and setSpan throws. The catch then
        // leaves the plain sentence without links or the link movement method.
        try {
            int sU = contentString.indexOf(agreementContent);
            int eU = sU + agreementContent.length();
            int sPricacy=contentString.indexOf(privacyContent);
            int ePricacy=sPricacy + privacyContent.length();

            int textColor=getContext().getResources().getColor(R.color.color_121212);
            spannableString.setSpan(new PrivacySpan(agreementType),sU,eU, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            // This colour span is separate from PrivacySpan, whose updateDrawState paints link
            // text with its own colour and no underline.
            spannableString.setSpan(new ForegroundColorSpan(textColor),sU,eU,SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);

            spannableString.setSpan(new PrivacySpan(privacyType),sPricacy,ePricacy,SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(textColor),sPricacy,ePricacy,SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);

            if("CM".equals(neededPermission)||"CU".equals(neededPermission)||"CT".equals(neededPermission)) {
                spannableString.setSpan(new PrivacySpan(operatorType),sP,eP,SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(textColor),sP,eP,SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            // LinkMovementMethod is what routes taps to the ClickableSpans; without it their
            // onClick is never called.
            agreementTextView.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        agreementTextView.setText(spannableString);
        // A root view click closes the dialog without notifying the callback.
        findViewById(R.id.rootView).setOnClickListener(this::onRootClick);
    }

    public final void onAgreeClick(View view) {
        Tracker.onClick(view);
        // With no callback set, agree and disagree do nothing and do not even close the dialog, so
        // set the callback before showing. dismiss comes first, so the dialog is already closing
        // when the callback runs.
        if(callBack!=null) {
            dismiss();
            callBack.onDialogAgree();
        }
    }

    public final void onDisagreeClick(View view) {
        Tracker.onClick(view);
        if(callBack!=null) {
            dismiss();
            callBack.onDialogDisAgree();
        }
    }

    public final void onRootClick(View view) {
        Tracker.onClick(view);
        dismiss();
    }

    public void setOnPrivacyDialogCallBack(OnPrivacyDialogCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnPrivacyDialogCallBack{
        void onOperatorClick();

        void onUserAgreementClick();

        void onUserPrivacyClick();

        void onDialogAgree();

        void onDialogDisAgree();
    }

    public class PrivacySpan extends ClickableSpan {
        public final int type;
        public PrivacySpan(int type) {
            this.type=type;
        }

        @Override
        public void onClick(@NonNull View view) {
            // Links do nothing when no callback is set. Each type maps to exactly one callback
            // method.
            if(callBack!=null) {
                if(type==operatorType) {
                    callBack.onOperatorClick();
                }else if(type==agreementType) {
                    callBack.onUserAgreementClick();
                }else if(type==privacyType) {
                    callBack.onUserPrivacyClick();
                }
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // The colour is read from resources on every draw, and the underline that
            // ClickableSpan sets in super.updateDrawState is turned off.
            ds.setColor(getContext().getResources().getColor(R.color.color_814e4a));
            ds.setUnderlineText(false);
        }
    }
}
