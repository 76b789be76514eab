/*
 * Holds typed references to the views of the header_top_list layout: nine HFImageViews, three
 * LinearLayouts and six TextViews under a ConstraintLayout root. Both inflate methods end in bind,
 * which looks up every child id before building the instance, while the constructor only stores
 * what it is given. bind either fills every field or throws, so an instance obtained through
 * inflate or bind never holds a null view.
 */
package com.fv.live.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.home.R;
import com.hf.imageload.HFImageView;

public final class HeaderTopListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts rootView to ConstraintLayout, so a tree whose top view is
   * another class fails with ClassCastException.
   */
  public final ConstraintLayout root;

  @NonNull
  public final HFImageView avatar1;

  @NonNull
  public final HFImageView avatar2;

  @NonNull
  public final HFImageView avatar3;

  @NonNull
  public final HFImageView badge1;

  @NonNull
  public final HFImageView badge12;

  @NonNull
  public final HFImageView badge2;

  @NonNull
  public final HFImageView badge22;

  @NonNull
  public final HFImageView badge3;

  @NonNull
  public final HFImageView badge32;

  @NonNull
  public final HFImageView bg1;

  @NonNull
  public final HFImageView bg2;

  @NonNull
  public final HFImageView bg3;

  @NonNull
  public final LinearLayout llRank1;

  @NonNull
  public final LinearLayout llRank2;

  @NonNull
  public final LinearLayout llRank3;

  @NonNull
  public final TextView tvEnergy1;

  @NonNull
  public final TextView tvEnergy2;

  @NonNull
  public final TextView tvEnergy3;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  /**
   * Stores the views as given with no checks; bind is the path that ensures each one was found
   * under the same rootView.
   */
  public HeaderTopListBinding(@NonNull ConstraintLayout root, @NonNull HFImageView avatar1,
      @NonNull HFImageView avatar2, @NonNull HFImageView avatar3, @NonNull HFImageView badge1,
      @NonNull HFImageView badge12, @NonNull HFImageView badge2, @NonNull HFImageView badge22,
      @NonNull HFImageView badge3, @NonNull HFImageView badge32, @NonNull HFImageView bg1,
      @NonNull HFImageView bg2, @NonNull HFImageView bg3, @NonNull LinearLayout llRank1,
      @NonNull LinearLayout llRank2, @NonNull LinearLayout llRank3, @NonNull TextView tvEnergy1,
      @NonNull TextView tvEnergy2, @NonNull TextView tvEnergy3, @NonNull TextView tvName1,
      @NonNull TextView tvName2, @NonNull TextView tvName3) {
    this.root = root;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.badge1 = badge1;
    this.badge12 = badge12;
    this.badge2 = badge2;
    this.badge22 = badge22;
    this.badge3 = badge3;
    this.badge32 = badge32;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.llRank1 = llRank1;
    this.llRank2 = llRank2;
    this.llRank3 = llRank3;
    this.tvEnergy1 = tvEnergy1;
    this.tvEnergy2 = tvEnergy2;
    this.tvEnergy3 = tvEnergy3;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
  }

  /**
   * Returns the same view on every call; when inflate ran with attachToParent false, the caller
   * still has to add this view somewhere.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the layout root's layout attributes have no container to build
   * LayoutParams from and the view stays detached.
   */
  @NonNull
  public static HeaderTopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's LayoutParams
    // from parent while still returning the inflated view; with true it would return parent
    // itself, which is not the view bind expects.
    View root = inflater.inflate(R.layout.header_top_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws after root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Ids are looked up in a fixed order and the first one not found ends the search; ids such as
   * bg_1, ll_rank1 and tv_energy1 feed the fields bg1, llRank1 and tvEnergy1. Each generic lookup
   * result is cast to the local's type on assignment, so a view of another class under a matching
   * id throws ClassCastException instead of reaching the missing-view path.
   */
  @NonNull
  public static HeaderTopListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // A break skips the return below, so the throw is reached only after a lookup gave null, and
    // id still holds that lookup's id.
    missingId: {
      id = R.ViewIds.avatar1;
      HFImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      // Example: if avatar1 is found but avatar2 is not, id was just set to R.ViewIds.avatar2, the
      // break carries that value out, and the message names avatar2; views after it are never
      // looked up, so only one missing view is reported.
      id = R.ViewIds.avatar2;
      HFImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.ViewIds.avatar3;
      HFImageView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.ViewIds.badge1;
      HFImageView badge1 = ViewBindings.findChildViewById(rootView, id);
      if (badge1 == null) {
        break missingId;
      }

      id = R.ViewIds.badge12;
      HFImageView badge12 = ViewBindings.findChildViewById(rootView, id);
      if (badge12 == null) {
        break missingId;
      }

      id = R.ViewIds.badge2;
      HFImageView badge2 = ViewBindings.findChildViewById(rootView, id);
      if (badge2 == null) {
        break missingId;
      }

      id = R.ViewIds.badge22;
      HFImageView badge22 = ViewBindings.findChildViewById(rootView, id);
      if (badge22 == null) {
        break missingId;
      }

      id = R.ViewIds.badge3;
      HFImageView badge3 = ViewBindings.findChildViewById(rootView, id);
      if (badge3 == null) {
        break missingId;
      }

      id = R.ViewIds.badge32;
      HFImageView badge32 = ViewBindings.findChildViewById(rootView, id);
      if (badge32 == null) {
        break missingId;
      }

      id = R.ViewIds.bg_1;
      HFImageView bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.ViewIds.bg_2;
      HFImageView bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.ViewIds.bg_3;
      HFImageView bg3 = ViewBindings.findChildViewById(rootView, id);
      if (bg3 == null) {
        break missingId;
      }

      id = R.ViewIds.ll_rank1;
      LinearLayout llRank1 = ViewBindings.findChildViewById(rootView, id);
      if (llRank1 == null) {
        break missingId;
      }

      id = R.ViewIds.ll_rank2;
      LinearLayout llRank2 = ViewBindings.findChildViewById(rootView, id);
      if (llRank2 == null) {
        break missingId;
      }

      id = R.ViewIds.ll_rank3;
      LinearLayout llRank3 = ViewBindings.findChildViewById(rootView, id);
      if (llRank3 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_energy1;
      TextView tvEnergy1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergy1 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_energy2;
      TextView tvEnergy2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergy2 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_energy3;
      TextView tvEnergy3 = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergy3 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name3;
      TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null; many neighbouring arguments
      // share a type, so swapping for example badge12 and badge2 here would still compile and bind
      // the wrong views.
      return new HeaderTopListBinding((ConstraintLayout) rootView, avatar1, avatar2, avatar3,
          badge1, badge12, badge2, badge22, badge3, badge32, bg1, bg2, bg3, llRank1, llRank2,
          llRank3, tvEnergy1, tvEnergy2, tvEnergy3, tvName1, tvName2, tvName3);
    }
    // getResourceName turns the numeric id into its full package, type and entry name for the
    // message; it throws Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
