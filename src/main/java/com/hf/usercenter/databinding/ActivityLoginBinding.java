/*
 * Holds typed, final references to the fifteen child views of the activity_login layout and to its
 * ConstraintLayout root. Callers either use inflate, which builds the layout and hands its root to
 * bind, or call bind on a root they already have. bind resolves every id in a fixed order and
 * constructs the object only when all fifteen are found; otherwise it throws, naming the first id
 * it missed. The instance shares these views with the hierarchy and keeps no other state.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.login.widget.LoginAgreeView;
import com.hf.login.widget.LoginVideoView;
import com.hf.usercenter.R;

public final class ActivityLoginBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final LoginAgreeView agreeView;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView gotoPhone;

  @NonNull
  public final ImageView ivCloseBtn;

  @NonNull
  public final ImageView ivQqLogin;

  @NonNull
  public final ImageView ivUserLogin;

  @NonNull
  public final ImageView ivWechatLogo;

  @NonNull
  public final LinearLayout llWechatLogin;

  @NonNull
  public final LoginVideoView roomVideoView;

  @NonNull
  public final TextView tvFastLogin;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvNetOperator;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWechatLogin;

  /**
   * Held as an ImageView whatever its prefix suggests, so the layout's view under tv_welcome must
   * be an ImageView or a subclass for bind to succeed.
   */
  @NonNull
  public final ImageView tvWelcome;

  public ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoginAgreeView agreeView, @NonNull View bg, @NonNull TextView gotoPhone,
      @NonNull ImageView ivCloseBtn, @NonNull ImageView ivQqLogin, @NonNull ImageView ivUserLogin,
      @NonNull ImageView ivWechatLogo, @NonNull LinearLayout llWechatLogin,
      @NonNull LoginVideoView roomVideoView, @NonNull TextView tvFastLogin,
      @NonNull TextView tvHelp, @NonNull TextView tvNetOperator, @NonNull TextView tvPhone,
      @NonNull TextView tvWechatLogin, @NonNull ImageView tvWelcome) {
    this.rootView = rootView;
    this.agreeView = agreeView;
    this.bg = bg;
    this.gotoPhone = gotoPhone;
    this.ivCloseBtn = ivCloseBtn;
    this.ivQqLogin = ivQqLogin;
    this.ivUserLogin = ivUserLogin;
    this.ivWechatLogo = ivWechatLogo;
    this.llWechatLogin = llWechatLogin;
    this.roomVideoView = roomVideoView;
    this.tvFastLogin = tvFastLogin;
    this.tvHelp = tvHelp;
    this.tvNetOperator = tvNetOperator;
    this.tvPhone = tvPhone;
    this.tvWechatLogin = tvWechatLogin;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is passed
    // only so the root's layout params are built for it. Attaching happens below so that root
    // stays the inflated layout rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it; only a
    // full pass of all fifteen lookups reaches the return inside.
    missingId: {
      id = R.id.agree_view;
      // findChildViewById yields null when no view below rootView has this id. Its result is cast
      // to the local's type on assignment, so a view of another class throws ClassCastException
      // here instead of being reported missing.
      LoginAgreeView agreeView = ViewBindings.findChildViewById(rootView, id);
      if (agreeView == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.goto_phone;
      TextView gotoPhone = ViewBindings.findChildViewById(rootView, id);
      if (gotoPhone == null) {
        break missingId;
      }

      id = R.id.iv_close_btn;
      ImageView ivCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBtn == null) {
        break missingId;
      }

      id = R.id.iv_qq_login;
      ImageView ivQqLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivQqLogin == null) {
        break missingId;
      }

      id = R.id.iv_user_login;
      ImageView ivUserLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLogin == null) {
        break missingId;
      }

      id = R.id.iv_wechat_logo;
      ImageView ivWechatLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatLogo == null) {
        break missingId;
      }

      id = R.id.ll_wechat_login;
      LinearLayout llWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (llWechatLogin == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so if both roomVideoView and tv_help were absent, only
      // roomVideoView would be reported and the later ids would never be searched.
      id = R.id.roomVideoView;
      LoginVideoView roomVideoView = ViewBindings.findChildViewById(rootView, id);
      if (roomVideoView == null) {
        break missingId;
      }

      id = R.id.tv_fast_login;
      TextView tvFastLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvFastLogin == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_net_operator;
      TextView tvNetOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvNetOperator == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_wechat_login;
      TextView tvWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatLogin == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      ImageView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The root cast comes only after every child is found, so a root that is not a
      // ConstraintLayout fails with ClassCastException, not with the missing-view error.
      return new ActivityLoginBinding((ConstraintLayout) rootView, agreeView, bg, gotoPhone,
          ivCloseBtn, ivQqLogin, ivUserLogin, ivWechatLogo, llWechatLogin, roomVideoView,
          tvFastLogin, tvHelp, tvNetOperator, tvPhone, tvWechatLogin, tvWelcome);
    }
    // id still holds the lookup that broke out, and getResourceName turns it into a name. A
    // missing tv_help, for example, gives "Missing required view with ID: <package>:id/tv_help"
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
