/*
 * Shows a dialog that cannot be cancelled, listing the users available for SMS login so that one
 * can be picked before continuing. The constructor inflates the layout, initViews creates the
 * RecyclerView and its adapter, and bindListeners wires the clicks. setUserList preselects the
 * first user, fills the adapter and sizes the list. Item clicks move the single selection, and the
 * continue button hands the selected uid to OnContinueSmsLoginListener. Tapping the root view
 * dismisses the dialog.
 */
package com.hf.login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.baselib.utils.CollectionUtils;
import com.hf.baselib.utils.DensityUtil;
import com.hf.login.adapter.SmsLoginSelectUserAdapter;
import com.hf.login.bean.SMSLoginUser;
import com.hf.usercenter.R;
import com.hjq.toast.Toaster;

import java.util.List;
import java.util.Objects;

public class SmsLoginSelectUserDialog extends Dialog {
    public RecyclerView userList;
    public TextView smsLoginButton;

    public SMSLoginUser selectedUser;

    public OnContinueSmsLoginListener continueListener;

    public SmsLoginSelectUserAdapter userAdapter;

    public SmsLoginSelectUserDialog(Context context, int themeResId) {
        super(context, themeResId);

        // Android requires requestFeature before setContentView; called afterwards, it throws.
        Objects.requireNonNull(getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_phone_login_select_user);

        // Order matters: bindListeners dereferences smsLoginButton and userAdapter, which stay
        // null until initViews assigns them.
        initViews();
        bindListeners();

        // The back key and outside touches do not close the dialog; the root-view click handler is
        // the shown way to dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public SmsLoginSelectUserDialog(Context context, OnContinueSmsLoginListener listener) {
        this(context, com.hf.baselib.R.style.ImprovedDialog);

        this.continueListener = listener;

        // In landscape the window is made fullscreen, hiding the status bar.
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Objects.requireNonNull(getWindow()).addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

    }


    /**
     * Sets the list height from the user count: 2 gives 172dp, 3 gives 258dp, and any other count,
     * including 1, gives 300dp. The cast requires the list's parent to be a LinearLayout.
     */
    public final void adjustListHeight(int size) {
        if (userList == null) {
            userList = (RecyclerView) findViewById(R.id.recyclerViewUsers);
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) userList.getLayoutParams();

        if (size == 2) {
            layoutParams.height = DensityUtil.dip2px(172.0F);
        } else if (size == 3) {
            layoutParams.height = DensityUtil.dip2px(258.0F);
        } else {
            layoutParams.height = DensityUtil.dip2px(300.0F);
        }
    }

    public final void bindListeners() {
        smsLoginButton.setOnClickListener(this::onContinueClicked);
        userAdapter.setOnItemClickListener(this::onUserItemClick);
        findViewById(com.hf.baselib.R.id.rootView).setOnClickListener(this::onCloseClick);
    }

    public final void initViews() {
        userList = (RecyclerView) findViewById(R.id.recyclerViewUsers);
        smsLoginButton = (TextView) findViewById(R.id.tv_sms_login);

        userList.setLayoutManager(new LinearLayoutManager(getContext()));

        userAdapter = new SmsLoginSelectUserAdapter();
        userList.setAdapter(userAdapter);
    }

    public final void onContinueClicked(View view) {
        Tracker.onClick(view);
        if (continueListener != null) {
            // Sends the uid of the current selection; without a listener the click only reaches
            // the tracker.
            continueListener.onContinueSmsLogin(selectedUser.getUid());
        }
    }

    public final void onUserItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<SMSLoginUser> list = userAdapter.getData();

        SMSLoginUser clickUser = userAdapter.getItem(position);
        // Users without a uid cannot be picked; the toast tells the user that inactive users
        // cannot be selected, and the click is ignored.
        if (TextUtils.isEmpty(clickUser.getUid())) {
            Toaster.showShort("未激活用户不能选择");
            return;
        }

        // Clicking the already selected user changes nothing and skips the redraw.
        if (TextUtils.equals(clickUser.getUid(), selectedUser.getUid())) {
            return;
        }

        // Clears every flag before marking the clicked user, so exactly one row stays selected;
        // the full notify then redraws all rows.
        for (SMSLoginUser user : list) {
            user.setSelect(false);
        }

        clickUser.setSelect(true);

        selectedUser = clickUser;

        userAdapter.notifyDataSetChanged();
    }

    public final void onCloseClick(View view) {
        Tracker.onClick(view);
        dismiss();
    }

    public void setUserList(List<SMSLoginUser> loginUserList) {
        // An empty list, as judged by CollectionUtils.isEmpty, leaves the dialog's current list
        // and selection untouched.
        if (CollectionUtils.isEmpty(loginUserList)) {
            return;
        }

        // The first entry is preselected without checking its uid, unlike a click, which rejects
        // users whose uid is empty.
        selectedUser = loginUserList.get(0);
        selectedUser.setSelect(true);
        userAdapter.setList(loginUserList);

        adjustListHeight(loginUserList.size());
    }

    public interface OnContinueSmsLoginListener {
        void onContinueSmsLogin(String uid);
    }
}
