/*
 * Turns a payment result into a short toast. An empty flag shows the result's message if it has
 * one, and the success flag shows a fixed success text. The FLAG_* failure codes each map to their
 * own text, and unknown flags, including -6, fall back to the message.
 */
package com.hf.baselib.recharge;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.hf.baselib.bean.PayResultBean;
import com.hjq.toast.Toaster;

public class RechargeResultManager {

    public static void parseCode(FragmentActivity fragmentActivity, PayResultBean status) {
        // Checking for an empty flag first also keeps a null flag out of the string switch below,
        // where it would throw.
        if (TextUtils.isEmpty(status.getFlag())) {
            if (!TextUtils.isEmpty(status.getMessage())) {
                Toaster.showShort(status.getMessage());
            }
            return;
        }
        if (TextUtils.equals(OrderStatusBean.FLAG_SUCCESS, status.getFlag())) {
            //支付成功
            Toaster.showShort("支付成功！");
            return;
        }

        switch (status.getFlag()) {
            //支付业务失败
            case OrderStatusBean.FLAG_FAIL:
                if (!TextUtils.isEmpty(status.getServerFlag())) {
                    Toaster.showShort(status.getMessage());
                } else {
                    if (!TextUtils.isEmpty(status.getMessage())) {
                        Toaster.showShort(status.getMessage());
                    }
                }
                return;
            //取消支付
            case OrderStatusBean.FLAG_CANCEL:
                Toaster.showShort("您取消了本次支付操作");
                return;
            //未安装客户端
            case OrderStatusBean.FLAG_UNINSTALL:
                // getPayTypeName returns an empty string for pay types other than 1 and 2, so the
                // toast then names no app.
                Toaster.showShort("请安装" + getPayTypeName(status.getPayType()) + "或用其他支付方式");
                return;
            //重复请求
            case OrderStatusBean.FLAG_REPEAT:
                Toaster.showShort("重复请求");
                return;
            default:
                if (!TextUtils.isEmpty(status.getMessage())) {
                    Toaster.showShort(status.getMessage());
                }
                return;
        }

    }

    public static String getPayTypeName(int payType) {
        switch (payType) {
            case 1:
                return "微信APP";
            case 2:
                return "支付宝APP";
            default:
                return "";
        }
    }
}
