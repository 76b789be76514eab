/*
 * Binds the phone-login user picker layout. inflate builds its views, and bind finds the content
 * container, the user RecyclerView and the SMS-login text by id. The root is exposed twice: as
 * root, which getRoot returns, and as rootView. bind sets both to the same view cast to
 * RelativeLayout.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.usercenter.R;

/**
 * 手机号登录选择用户弹窗
 */
public final class DialogPhoneLoginSelectUserBinding implements ViewBinding {
  /**
   * The value getRoot returns; after bind it holds the same object as rootView.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * 内容区域
   */
  @NonNull
  public final LinearLayout llContent;

  /**
   * 用户列表
   */
  @NonNull
  public final RecyclerView recyclerViewUsers;

  /**
   * 根布局，与 getRoot() 为同一视图
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * 短信登录入口
   */
  @NonNull
  public final TextView tvSmsLogin;

  /**
   * Takes root and rootView separately. bind passes the same view for both, but other callers
   * choose for themselves.
   */
  public DialogPhoneLoginSelectUserBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout llContent, @NonNull RecyclerView recyclerViewUsers,
      @NonNull RelativeLayout rootView, @NonNull TextView tvSmsLogin) {
    this.root = root;
    this.llContent = llContent;
    this.recyclerViewUsers = recyclerViewUsers;
    this.rootView = rootView;
    this.tvSmsLogin = tvSmsLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPhoneLoginSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneLoginSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so bind gets the layout's own root; attaching is done below when asked for.
    View root = inflater.inflate(R.layout.dialog_phone_login_select_user, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneLoginSelectUserBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.ViewIds.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.ViewIds.recyclerViewUsers;
      RecyclerView recyclerViewUsers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUsers == null) {
        break missingId;
      }

      // This cast happens between lookups. Once ll_content and recyclerViewUsers are found, a root
      // that is not a RelativeLayout throws ClassCastException here, before tv_sms_login is
      // checked.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.ViewIds.tv_sms_login;
      TextView tvSmsLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsLogin == null) {
        break missingId;
      }

      // This second cast yields the same object as rootView2, so root and rootView refer to one
      // view.
      return new DialogPhoneLoginSelectUserBinding((RelativeLayout) rootView, llContent,
          recyclerViewUsers, rootView2, tvSmsLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
