/*
 * Holds typed references to the 35 child views of the auction seat layout plus its
 * ConstraintLayout root, so seat code reaches them as fields rather than by id lookups. inflate
 * inflates the layout and passes its root to bind. bind finds every child in a fixed order and
 * returns a complete binding or throws naming the first id it could not find. The views come in
 * repeated sets with one field each: host and auctioned seat each have a circle, head, mute icon,
 * picture border and head-frame animation, and the richest user and three ranked bidders each have
 * a head, border and texts. Nothing here sets text, images or listeners; callers fill every view.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fv.live.room.R;
import com.fv.live.room.widget.RadioSiteLottieView;
import com.hf.imageload.HFImageView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds fragment_radio_seat_paipai: the auction (paipai) seats: host, the seat on the block, the richest user, the top three bidders and the bottom buttons.
 */
public final class FragmentRadioSeatPaipaiBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot. It is the view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so click handling and labels for the two bottom buttons must be set by
   * the caller; none are set here.
   */
  @NonNull
  public final TextView bottomLeftBtn;

  @NonNull
  public final TextView bottomRightBtn;

  /**
   * RadioSiteLottieView must be the exact class, or a subclass, of the view under
   * compere_circle_view, or bind throws ClassCastException.
   */
  @NonNull
  public final RadioSiteLottieView compereCircleView;

  @NonNull
  public final HFImageView compereIvMicHead;

  /**
   * A plain ImageView; the binding does not decide when it is visible, so the caller must toggle
   * it.
   */
  @NonNull
  public final ImageView compereIvMicMute;

  @NonNull
  public final HFImageView compereIvUserPicBorder;

  /**
   * Paired with compereCircleView: both are RadioSiteLottieView, so each must be declared with
   * that class in the layout.
   */
  @NonNull
  public final RadioSiteLottieView compereLottieDynamicHeadFrame;

  /**
   * Another TextView used as a control; it gets no listener here.
   */
  @NonNull
  public final TextView exitPaipai;

  /**
   * Rank 1 of the three bidder slots. Each rank has separate fields (Head, Alias, Money, border)
   * instead of an array, so code that loops over ranks must pick the fields by name.
   */
  @NonNull
  public final HFImageView ivVipNum1Head;

  @NonNull
  public final HFImageView ivVipNum2Head;

  @NonNull
  public final HFImageView ivVipNum3Head;

  /**
   * The auctioned seat mirrors the host seat: circle, head, mute, border and head-frame fields
   * under paipai_ ids instead of compere_ ids.
   */
  @NonNull
  public final RadioSiteLottieView paipaiCircleView;

  @NonNull
  public final HFImageView paipaiIvMicHead;

  @NonNull
  public final ImageView paipaiIvMicMute;

  @NonNull
  public final HFImageView paipaiIvUserPicBorder;

  @NonNull
  public final RadioSiteLottieView paipaiLottieDynamicHeadFrame;

  /**
   * The richest user slot has a head, a border and an alias, but no mute icon or animation views.
   */
  @NonNull
  public final HFImageView richestMicHead;

  @NonNull
  public final HFImageView richestUserPicBorder;

  /**
   * Declared as a plain View, so any view class under top_info_view is accepted and no cast checks
   * it.
   */
  @NonNull
  public final View topInfoView;

  @NonNull
  public final TextView tvApplyNum;

  @NonNull
  public final TextView tvCompereAlias;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvPaipaiAlias;

  /**
   * Bound only as a reference; the content, price and alias shown for the auctioned seat all come
   * from the caller.
   */
  @NonNull
  public final TextView tvPaipaiContent;

  @NonNull
  public final TextView tvPaipaiPrice;

  @NonNull
  public final TextView tvRichestAlias;

  /**
   * Money fields sit beside each rank's alias; ranks 1 to 3 repeat this pair down to
   * tvVipNum3Money.
   */
  @NonNull
  public final TextView tvVipNum1Alias;

  @NonNull
  public final TextView tvVipNum1Money;

  @NonNull
  public final TextView tvVipNum2Alias;

  @NonNull
  public final TextView tvVipNum2Money;

  @NonNull
  public final TextView tvVipNum3Alias;

  @NonNull
  public final TextView tvVipNum3Money;

  /**
   * The three rank borders are listed last, apart from their heads, so ranked views appear in two
   * places in the constructor and in bind.
   */
  @NonNull
  public final HFImageView vipNum1IvUserPicBorder;

  @NonNull
  public final HFImageView vipNum2IvUserPicBorder;

  @NonNull
  public final HFImageView vipNum3IvUserPicBorder;

  /**
   * Private, so bind is the only creator. Of its 36 positional parameters, 16 are TextViews and 12
   * are HFImageViews, so a reordering that keeps the types aligned still compiles but binds the
   * wrong views.
   */
  private FragmentRadioSeatPaipaiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomLeftBtn,
      @NonNull TextView bottomRightBtn,
      @NonNull RadioSiteLottieView compereCircleView,
      @NonNull HFImageView compereIvMicHead,
      @NonNull ImageView compereIvMicMute,
      @NonNull HFImageView compereIvUserPicBorder,
      @NonNull RadioSiteLottieView compereLottieDynamicHeadFrame,
      @NonNull TextView exitPaipai,
      @NonNull HFImageView ivVipNum1Head,
      @NonNull HFImageView ivVipNum2Head,
      @NonNull HFImageView ivVipNum3Head,
      @NonNull RadioSiteLottieView paipaiCircleView,
      @NonNull HFImageView paipaiIvMicHead,
      @NonNull ImageView paipaiIvMicMute,
      @NonNull HFImageView paipaiIvUserPicBorder,
      @NonNull RadioSiteLottieView paipaiLottieDynamicHeadFrame,
      @NonNull HFImageView richestMicHead,
      @NonNull HFImageView richestUserPicBorder,
      @NonNull View topInfoView,
      @NonNull TextView tvApplyNum,
      @NonNull TextView tvCompereAlias,
      @NonNull TextView tvCountDown,
      @NonNull TextView tvPaipaiAlias,
      @NonNull TextView tvPaipaiContent,
      @NonNull TextView tvPaipaiPrice,
      @NonNull TextView tvRichestAlias,
      @NonNull TextView tvVipNum1Alias,
      @NonNull TextView tvVipNum1Money,
      @NonNull TextView tvVipNum2Alias,
      @NonNull TextView tvVipNum2Money,
      @NonNull TextView tvVipNum3Alias,
      @NonNull TextView tvVipNum3Money,
      @NonNull HFImageView vipNum1IvUserPicBorder,
      @NonNull HFImageView vipNum2IvUserPicBorder,
      @NonNull HFImageView vipNum3IvUserPicBorder) {
    // Each final field is set once here and never reassigned; a field keeps its view object even
    // if that view later leaves the tree.
    this.rootView = rootView;
    this.bottomLeftBtn = bottomLeftBtn;
    this.bottomRightBtn = bottomRightBtn;
    this.compereCircleView = compereCircleView;
    this.compereIvMicHead = compereIvMicHead;
    this.compereIvMicMute = compereIvMicMute;
    this.compereIvUserPicBorder = compereIvUserPicBorder;
    this.compereLottieDynamicHeadFrame = compereLottieDynamicHeadFrame;
    this.exitPaipai = exitPaipai;
    this.ivVipNum1Head = ivVipNum1Head;
    this.ivVipNum2Head = ivVipNum2Head;
    this.ivVipNum3Head = ivVipNum3Head;
    this.paipaiCircleView = paipaiCircleView;
    this.paipaiIvMicHead = paipaiIvMicHead;
    this.paipaiIvMicMute = paipaiIvMicMute;
    this.paipaiIvUserPicBorder = paipaiIvUserPicBorder;
    this.paipaiLottieDynamicHeadFrame = paipaiLottieDynamicHeadFrame;
    this.richestMicHead = richestMicHead;
    this.richestUserPicBorder = richestUserPicBorder;
    this.topInfoView = topInfoView;
    this.tvApplyNum = tvApplyNum;
    this.tvCompereAlias = tvCompereAlias;
    this.tvCountDown = tvCountDown;
    this.tvPaipaiAlias = tvPaipaiAlias;
    this.tvPaipaiContent = tvPaipaiContent;
    this.tvPaipaiPrice = tvPaipaiPrice;
    this.tvRichestAlias = tvRichestAlias;
    this.tvVipNum1Alias = tvVipNum1Alias;
    this.tvVipNum1Money = tvVipNum1Money;
    this.tvVipNum2Alias = tvVipNum2Alias;
    this.tvVipNum2Money = tvVipNum2Money;
    this.tvVipNum3Alias = tvVipNum3Alias;
    this.tvVipNum3Money = tvVipNum3Money;
    this.vipNum1IvUserPicBorder = vipNum1IvUserPicBorder;
    this.vipNum2IvUserPicBorder = vipNum2IvUserPicBorder;
    this.vipNum3IvUserPicBorder = vipNum3IvUserPicBorder;
  }

  /**
   * The child fields all live inside this view, so this root is the one to attach or return as the
   * seat panel's content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot build LayoutParams from the root's layout_ attributes;
   * the root gets params only once it is added to a parent.
   */
  @NonNull
  public static FragmentRadioSeatPaipaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioSeatPaipaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, which bind casts to
    // ConstraintLayout; with attachToRoot true it would return parent instead. A non-null parent
    // still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_radio_seat_paipai, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Preconditions: rootView must be a ConstraintLayout holding all 35 ids with views of the
   * declared classes. Failure is an exception, never a null result.
   */
  @NonNull
  public static FragmentRadioSeatPaipaiBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out past the return; id was set just before that lookup, so it
    // names the missing view. For example, if tv_count_down and vip_num3_iv_user_pic_border are
    // both absent, tv_count_down is reported because it is checked earlier.
    missingId: {
      id = R.id.bottom_left_btn;
      TextView bottomLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftBtn == null) {
        break missingId;
      }

      id = R.id.bottom_right_btn;
      TextView bottomRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightBtn == null) {
        break missingId;
      }

      id = R.id.compere_circle_view;
      // The result of findChildViewById is cast to RadioSiteLottieView here, so a view of another
      // class throws ClassCastException on this line rather than taking the missing-id path.
      RadioSiteLottieView compereCircleView = ViewBindings.findChildViewById(rootView, id);
      if (compereCircleView == null) {
        break missingId;
      }

      id = R.id.compere_iv_mic_head;
      HFImageView compereIvMicHead = ViewBindings.findChildViewById(rootView, id);
      if (compereIvMicHead == null) {
        break missingId;
      }

      id = R.id.compere_iv_mic_mute;
      ImageView compereIvMicMute = ViewBindings.findChildViewById(rootView, id);
      if (compereIvMicMute == null) {
        break missingId;
      }

      id = R.id.compere_iv_user_pic_border;
      HFImageView compereIvUserPicBorder = ViewBindings.findChildViewById(rootView, id);
      if (compereIvUserPicBorder == null) {
        break missingId;
      }

      id = R.id.compere_lottie_dynamic_head_frame;
      RadioSiteLottieView compereLottieDynamicHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (compereLottieDynamicHeadFrame == null) {
        break missingId;
      }

      id = R.id.exit_paipai;
      TextView exitPaipai = ViewBindings.findChildViewById(rootView, id);
      if (exitPaipai == null) {
        break missingId;
      }

      // The three rank heads are checked one after another; a layout missing rank 2 fails at
      // iv_vip_num2_head even if rank 3 is also absent.
      id = R.id.iv_vip_num1_head;
      HFImageView ivVipNum1Head = ViewBindings.findChildViewById(rootView, id);
      if (ivVipNum1Head == null) {
        break missingId;
      }

      id = R.id.iv_vip_num2_head;
      HFImageView ivVipNum2Head = ViewBindings.findChildViewById(rootView, id);
      if (ivVipNum2Head == null) {
        break missingId;
      }

      id = R.id.iv_vip_num3_head;
      HFImageView ivVipNum3Head = ViewBindings.findChildViewById(rootView, id);
      if (ivVipNum3Head == null) {
        break missingId;
      }

      id = R.id.paipai_circle_view;
      RadioSiteLottieView paipaiCircleView = ViewBindings.findChildViewById(rootView, id);
      if (paipaiCircleView == null) {
        break missingId;
      }

      id = R.id.paipai_iv_mic_head;
      HFImageView paipaiIvMicHead = ViewBindings.findChildViewById(rootView, id);
      if (paipaiIvMicHead == null) {
        break missingId;
      }

      id = R.id.paipai_iv_mic_mute;
      ImageView paipaiIvMicMute = ViewBindings.findChildViewById(rootView, id);
      if (paipaiIvMicMute == null) {
        break missingId;
      }

      id = R.id.paipai_iv_user_pic_border;
      HFImageView paipaiIvUserPicBorder = ViewBindings.findChildViewById(rootView, id);
      if (paipaiIvUserPicBorder == null) {
        break missingId;
      }

      id = R.id.paipai_lottie_dynamic_head_frame;
      RadioSiteLottieView paipaiLottieDynamicHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (paipaiLottieDynamicHeadFrame == null) {
        break missingId;
      }

      id = R.id.richest_mic_head;
      HFImageView richestMicHead = ViewBindings.findChildViewById(rootView, id);
      if (richestMicHead == null) {
        break missingId;
      }

      id = R.id.richest_user_pic_border;
      HFImageView richestUserPicBorder = ViewBindings.findChildViewById(rootView, id);
      if (richestUserPicBorder == null) {
        break missingId;
      }

      // Any view class passes here because the target type is View; only a missing id stops bind.
      id = R.id.top_info_view;
      View topInfoView = ViewBindings.findChildViewById(rootView, id);
      if (topInfoView == null) {
        break missingId;
      }

      id = R.id.tv_apply_num;
      TextView tvApplyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyNum == null) {
        break missingId;
      }

      id = R.id.tv_compere_alias;
      TextView tvCompereAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvCompereAlias == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_paipai_alias;
      TextView tvPaipaiAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvPaipaiAlias == null) {
        break missingId;
      }

      id = R.id.tv_paipai_content;
      TextView tvPaipaiContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPaipaiContent == null) {
        break missingId;
      }

      id = R.id.tv_paipai_price;
      TextView tvPaipaiPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPaipaiPrice == null) {
        break missingId;
      }

      id = R.id.tv_richest_alias;
      TextView tvRichestAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvRichestAlias == null) {
        break missingId;
      }

      id = R.id.tv_vip_num1_alias;
      TextView tvVipNum1Alias = ViewBindings.findChildViewById(rootView, id);
      if (tvVipNum1Alias == null) {
        break missingId;
      }

      id = R.id.tv_vip_num1_money;
      TextView tvVipNum1Money = ViewBindings.findChildViewById(rootView, id);
      if (tvVipNum1Money == null) {
        break missingId;
      }

      id = R.id.tv_vip_num2_alias;
      TextView tvVipNum2Alias = ViewBindings.findChildViewById(rootView, id);
      if (tvVipNum2Alias == null) {
        break missingId;
      }

      id = R.id.tv_vip_num2_money;
      TextView tvVipNum2Money = ViewBindings.findChildViewById(rootView, id);
      if (tvVipNum2Money == null) {
        break missingId;
      }

      id = R.id.tv_vip_num3_alias;
      TextView tvVipNum3Alias = ViewBindings.findChildViewById(rootView, id);
      if (tvVipNum3Alias == null) {
        break missingId;
      }

      id = R.id.tv_vip_num3_money;
      TextView tvVipNum3Money = ViewBindings.findChildViewById(rootView, id);
      if (tvVipNum3Money == null) {
        break missingId;
      }

      id = R.id.vip_num1_iv_user_pic_border;
      HFImageView vipNum1IvUserPicBorder = ViewBindings.findChildViewById(rootView, id);
      if (vipNum1IvUserPicBorder == null) {
        break missingId;
      }

      id = R.id.vip_num2_iv_user_pic_border;
      HFImageView vipNum2IvUserPicBorder = ViewBindings.findChildViewById(rootView, id);
      if (vipNum2IvUserPicBorder == null) {
        break missingId;
      }

      id = R.id.vip_num3_iv_user_pic_border;
      HFImageView vipNum3IvUserPicBorder = ViewBindings.findChildViewById(rootView, id);
      if (vipNum3IvUserPicBorder == null) {
        break missingId;
      }

      // The root is cast only now, after all 35 lookups pass, so a root of the wrong class fails
      // here with ClassCastException. The argument order must match the constructor's.
      return new FragmentRadioSeatPaipaiBinding((ConstraintLayout) rootView, bottomLeftBtn, bottomRightBtn, compereCircleView, compereIvMicHead, compereIvMicMute, compereIvUserPicBorder, compereLottieDynamicHeadFrame, exitPaipai, ivVipNum1Head, ivVipNum2Head, ivVipNum3Head, paipaiCircleView, paipaiIvMicHead, paipaiIvMicMute, paipaiIvUserPicBorder, paipaiLottieDynamicHeadFrame, richestMicHead, richestUserPicBorder, topInfoView, tvApplyNum, tvCompereAlias, tvCountDown, tvPaipaiAlias, tvPaipaiContent, tvPaipaiPrice, tvRichestAlias, tvVipNum1Alias, tvVipNum1Money, tvVipNum2Alias, tvVipNum2Money, tvVipNum3Alias, tvVipNum3Money, vipNum1IvUserPicBorder, vipNum2IvUserPicBorder, vipNum3IvUserPicBorder);
    }
    // Reached only through a break; getResourceName returns the "package:type/entry" form, for
    // example ending in "id/tv_count_down".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps callers from holding a partly bound seat panel; the message is the fixed
    // prefix plus that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
