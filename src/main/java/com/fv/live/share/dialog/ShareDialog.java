/*
 * Shows a share sheet for the current live room as a dialog with two Wx share buttons, link
 * creation and in-app sharing, plus optional report and delete actions. The constructor gets a
 * ShareViewModel from the given store owner, requests share contents, and primes a ShareManager
 * with the passed ShareBean. When fetched contents arrive, the manager is initialized again with
 * them. onCreate then inflates the layout, sizes the window for the orientation, binds views and
 * wires clicks, in that order. Each action button does its work and then dismisses, and dismissal
 * detaches the view model observers from the lifecycle owner.
 */
package com.fv.live.share.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bytedance.applog.tracker.Tracker;
import com.fv.live.share.manager.ShareManager;
import com.fv.live.share.viewmodel.ShareViewModel;
import com.hf.baselib.R;
import com.hf.baselib.bean.ShareBean;
import com.hf.baselib.consts.AppConstants;
import com.hf.baselib.event.ShardDialogEvent;
import com.hf.baselib.utils.DensityUtil;
import com.hf.baselib.utils.FullScreenAutoDismissDialog;
import com.hf.baselib.utils.UrlStrs;
import com.hf.routerlib.facade.HFRouterManager;
import com.hf.sdk.func.communication.bus.HFBus;

import java.util.HashMap;
import java.util.Map;

public class ShareDialog extends FullScreenAutoDismissDialog {
    public TextView wechatShareText;
    public TextView wechatFriendShareText;
    public View createLinkView;
    public View innerShareView;
    public ImageView closeImage;

    public View deleteReportView;
    public View reportView;
    public View deleteView;
    public ShareBean shareBean;

    public String project;

    public ShareManager shareManager;
    public ShareViewModel shareViewModel;

    public boolean flag;

    public Activity activity;

    public String shareSource;

    public ViewModelStoreOwner viewModelStoreOwner;

    public LifecycleOwner lifecycleOwner;

    public ShareDialog(Activity activity, boolean flag, String shareSource, ViewModelStoreOwner viewModelStoreOwner, LifecycleOwner lifecycleOwner, String project, ShareBean shareBean) {
        super(activity, R.style.Transparent_OutClose_NoTitle_50, lifecycleOwner);
        this.activity = activity;
        this.flag = flag;
        this.shareSource = shareSource;
        this.viewModelStoreOwner = viewModelStoreOwner;
        this.lifecycleOwner = lifecycleOwner;
        this.project = project;
        this.shareBean = shareBean;

        // Runs in the constructor, before onCreate, so the content request starts and the manager
        // holds the caller's bean even before the dialog is shown.
        initViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.fv.live.share.R.layout.fragment_share_dialog);
        setLayout();
        initViews();
        setClickListeners();
    }

    public void setLayout() {

        Window window = getWindow();
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Landscape docks a 150dp-wide, full-height panel on the right edge, and portrait docks a
        // full-width, content-high sheet at the bottom; both cases add the fullscreen flag.
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            layoutParams.gravity = Gravity.RIGHT;
            layoutParams.width = DensityUtil.dip2px(150.0F);
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        } else {

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        }
        // Changes to the layout params take effect only once they are written back with
        // setAttributes.
        window.setAttributes(layoutParams);

    }


    // 初始化视图
    private void initViews() {
        // Must run after setContentView and before setClickListeners, which dereferences every
        // field bound here.
        wechatShareText = findViewById(com.fv.live.share.R.id.tv_wechat_share);
        wechatFriendShareText = findViewById(com.fv.live.share.R.id.tv_wechat_friend_share);
        createLinkView = findViewById(com.fv.live.share.R.id.tv_create_link_share);
        innerShareView = findViewById(com.fv.live.share.R.id.tv_inner_share);
        closeImage = findViewById(com.fv.live.share.R.id.iv_close);
        deleteReportView = findViewById(com.fv.live.share.R.id.cl_delete_report);
        reportView = findViewById(com.fv.live.share.R.id.cl_report);
        deleteView = findViewById(com.fv.live.share.R.id.cl_delete);

        // 显示站内分享
        innerShareView.setVisibility(View.VISIBLE);
        // shareBean must be non-null here. The shared delete/report container shows when either
        // flag is set, while each item inside shows only for its own flag; with both flags false,
        // every view keeps its layout visibility.
        if (shareBean.isShowReport()) {
            deleteReportView.setVisibility(View.VISIBLE);
            reportView.setVisibility(View.VISIBLE);
        }

        if (shareBean.isShowDelete()) {
            deleteReportView.setVisibility(View.VISIBLE);
            deleteView.setVisibility(View.VISIBLE);
        }
    }

    public void destroy() {
        if (shareManager != null) {
            shareManager.destroy();
        }
    }

    public final void reportShareEvent(String sharePlatform){
        Map<String, Object> map = new HashMap<>();
        map.put("anchor_id", AppConstants.mCurrentRoomUid);
        map.put("room_id", AppConstants.mCurrentRoomRid);
        map.put("liveid", AppConstants.mCurrentRoomLiveId);
        map.put("share_platform", sharePlatform);
        // A null or empty project is recorded as room.
        if (TextUtils.isEmpty(project)) {
            map.put("project", "room");
        } else {
            map.put("project", project);
        }
    }

    public final void initViewModel() {

        shareManager = new ShareManager();
        // The view model is scoped to viewModelStoreOwner, so dialogs created with the same owner
        // share one instance and its LiveData.
        shareViewModel = new ViewModelProvider(viewModelStoreOwner).get(ShareViewModel.class);
        shareViewModel.getShareContents(AppConstants.mCurrentRoomUid, project);
        // The observer is tied to lifecycleOwner and is removed again in handleDismiss.
        shareViewModel.getGetShareContentsSuccess().observe(lifecycleOwner, this::onShareContentsReceived);

        if (shareManager != null) {
            // Primes the manager with the caller's bean so that sharing works before any fetched
            // contents arrive.
            shareManager.init(activity, shareBean);
        }
    }

    /**
     * Fetched contents go only to the manager. The shareBean field keeps the constructor value, so
     * report and delete still use that value. A null result is ignored.
     */
    public final void onShareContentsReceived(ShareBean shareBean) {
        if (shareBean != null && shareManager != null) {
            shareManager.init(activity, shareBean);
        }
    }

    public final void onWxChatClicked(View v) {
        // Each share handler logs the click, runs its action, records the platform label and then
        // dismisses, which triggers handleDismiss.
        Tracker.onClick(v);
        shareManager.shareWxChat();
        reportShareEvent("微信好友");
        dismiss();
    }

    public final void onWxFriendClicked(View v) {
        Tracker.onClick(v);
        shareManager.shareWxChatFriend();
        reportShareEvent("微信朋友圈");
        dismiss();
    }

    public final void onCreateLinkClicked(View v) {
        Tracker.onClick(v);
        shareManager.createLink();
        reportShareEvent("生成链接");
        dismiss();
    }

    public final void onInnerShareClicked(View v) {
        Tracker.onClick(v);
        // In-app sharing is keyed on the current room's uid from AppConstants.
        shareManager.shareInnerMsg(AppConstants.mCurrentRoomUid);
        reportShareEvent("站内好友");
        dismiss();
    }

    public final void onReportClicked(View v) {
        Tracker.onClick(v);
        // Opens the report page through the common H5 route with the share uid as the tuid query
        // parameter; for uid 123 the URL is the report base URL followed by ?tuid=123.
        HFRouterManager.getInstance().build("/app/commonH5Activity")
            .with("h5url", UrlStrs.INSTANCE.getH5URL_REPORT() + "?tuid=" + this.shareBean.getShareUid()).navigation();
        dismiss();
    }

    public final void onDeleteClicked(View v) {
        Tracker.onClick(v);
        // The dialog deletes nothing itself; it posts an event carrying the share uid and message
        // id on HFBus for a subscriber to act on.
        ShardDialogEvent shardDialogEvent = new ShardDialogEvent(1, shareBean.getShareUid(), shareBean.getMsgId());
        HFBus.getInstance().postEvent(shardDialogEvent);
        dismiss();
    }

    public final void onCloseClicked(View v) {
        Tracker.onClick(v);
        dismiss();
    }

    // 处理对话框关闭时的清理操作
    public final void handleDismiss(DialogInterface dialogInterface) {
        // removeObservers drops every observer registered under this owner on both LiveData, not
        // only the one this dialog added.
        if (shareViewModel != null && lifecycleOwner != null) {
            shareViewModel.getGetShareContentsSuccess().removeObservers(lifecycleOwner);
            shareViewModel.getGetShareContentsError().removeObservers(lifecycleOwner);
        }
    }

    // 设置点击事件监听器
    private void setClickListeners() {
        wechatShareText.setOnClickListener((view) -> onWxChatClicked(view));
        wechatFriendShareText.setOnClickListener((view) -> onWxFriendClicked(view));
        createLinkView.setOnClickListener((view) -> onCreateLinkClicked(view));
        innerShareView.setOnClickListener((view) -> onInnerShareClicked(view));
        reportView.setOnClickListener((view) -> onReportClicked(view));
        deleteView.setOnClickListener((view) -> onDeleteClicked(view));
        closeImage.setOnClickListener((view) -> onCloseClicked(view));
        // Every dismissal path, including the button handlers above, ends in handleDismiss.
        setOnDismissListener(this::handleDismiss);
    }
}
