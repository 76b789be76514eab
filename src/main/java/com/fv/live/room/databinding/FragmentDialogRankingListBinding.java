/*
 * Binds the fragment_dialog_ranking_list layout, rooted at a ConstraintLayout, to fields for a
 * content container, a help icon, a MagicIndicator and a ViewPager2. Both inflate methods hand the
 * inflated root to bind. bind looks up four children by id in turn and throws on the first one
 * missing.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fv.live.room.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentDialogRankingListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csContent;

  /**
   * Not a separate child: bind sets this to the root view itself, so csRoot and rootView refer to
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout csRoot;

  @NonNull
  public final ImageView ivRankingHelp;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 vpContent;

  public FragmentDialogRankingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csContent, @NonNull ConstraintLayout csRoot,
      @NonNull ImageView ivRankingHelp, @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.csContent = csContent;
    this.csRoot = csRoot;
    this.ivRankingHelp = ivRankingHelp;
    this.magicIndicator = magicIndicator;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives layout params built for parent
    // without adding the view. addView below adds it only when asked, and that path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogRankingListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cs_content;
      ConstraintLayout csContent = ViewBindings.findChildViewById(rootView, id);
      if (csContent == null) {
        break missingId;
      }

      // The root itself fills csRoot, so this field can never be missing. The cast throws
      // ClassCastException if the given root is not a ConstraintLayout.
      ConstraintLayout csRoot = (ConstraintLayout) rootView;

      id = R.id.iv_ranking_help;
      ImageView ivRankingHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivRankingHelp == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new FragmentDialogRankingListBinding((ConstraintLayout) rootView, csContent, csRoot,
          ivRankingHelp, magicIndicator, vpContent);
    }
    // id still holds the value from the lookup that failed. For example, it is
    // R.id.magic_indicator if csContent and ivRankingHelp were found but the indicator was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
