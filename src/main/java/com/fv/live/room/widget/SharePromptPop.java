/*
 * Popup that shows a short message saying a share channel is enabled, and closes itself three
 * seconds after being shown. showAtLocation shifts the position 28 dp up and left and posts
 * message 0 with a three-second delay. DismissHandler dismisses the popup when that message
 * arrives. dismiss removes any pending message, so closing early does not leave it queued.
 */
package com.fv.live.room.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fv.live.room.R;
import com.hf.baselib.utils.DensityUtil;

import java.lang.ref.WeakReference;

public class SharePromptPop extends PopupWindow {


    //最上层
    public View contentView;

    public TextView shareText;

    public String text;

    /**
     * The no-argument Handler uses the looper of the thread that creates the popup, so
     * construction must happen on a thread that has one, such as the main thread.
     */
    public SharePromptPop.DismissHandler handler = new SharePromptPop.DismissHandler(this);

    public SharePromptPop(Context context) {
        super();
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_share_prompt, null);
        setContentView(contentView);
        initViews();
    }

    public final void initViews() {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        shareText = contentView.findViewById(R.id.share_text);
    }


    @Override
    public void dismiss() {
        super.dismiss();
        handler.removeMessages(0);
    }

    /**
     * Any other type leaves text unchanged, so the label keeps its previous message, or is set to
     * null if no message was set before.
     */
    public void setText(int shareType) {
        switch (shareType) {
            case 1://微信分享
                text = "微信分享已开";
                break;
            case 2://朋友圈分享
                text = "朋友圈分享已开";
                break;
            case 3://微博分享
                text = "微博分享已开";
                break;
            case 4://qq分享
                text = "QQ分享已开";
                break;
            case 5://空间分享
                text = "空间分享已开";
                break;
        }
        shareText.setText(text);
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x - DensityUtil.dip2px(28), y - DensityUtil.dip2px(28));
        handler.sendEmptyMessageDelayed(0, 3000);
    }

    /**
     * Holds the popup weakly, so a pending message does not keep a discarded popup reachable. If
     * the popup is already gone, the message is ignored.
     */
    public static final class DismissHandler extends Handler {

        public final WeakReference<SharePromptPop> popRef;

        public DismissHandler(SharePromptPop pop) {
            popRef = new WeakReference<SharePromptPop>(pop);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SharePromptPop pop = popRef.get();
            if (pop == null) {
                return;
            }
            pop.dismiss();
        }
    }
}
