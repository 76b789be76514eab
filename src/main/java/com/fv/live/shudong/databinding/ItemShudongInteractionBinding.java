/*
 * Binds the item_shudong_interaction layout, exposing seventeen child views of its
 * ConstraintLayout root as typed fields, including an avatar area, a preview area with image,
 * text, paged text and audio variants, and text rows for actor, action, relation and time. Both
 * inflate overloads inflate the layout and pass the root to bind. bind finds each child in a fixed
 * order, which is alphabetical by id name, and builds the binding only after every lookup
 * succeeds. A returned instance therefore has all eighteen fields non-null, and a layout missing
 * any one child fails before the caller can touch a field.
 */
package com.fv.live.shudong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.shudong.R;
import com.fv.live.shudong.widget.ShuDongPagedTextView;
import com.hf.imageload.HFImageView;

public final class ItemShudongInteractionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView actionContent;

  @NonNull
  public final TextView actorName;

  @NonNull
  public final LinearLayout actorRow;

  @NonNull
  public final TextView audioDuration;

  @NonNull
  public final ImageView audioIcon;

  @NonNull
  public final HFImageView avatar;

  /**
   * bind requires avatar, this container and avatarFallback together, so a layout that drops any
   * one of the three cannot be bound.
   */
  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final ImageView avatarFallback;

  /**
   * A second ConstraintLayout nested inside the root; it is a separate view from rootView, which
   * is the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final LinearLayout previewAudio;

  @NonNull
  public final ShuDongPagedTextView previewCardText;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final HFImageView previewImage;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final TextView relation;

  @NonNull
  public final TextView time;

  /**
   * Declared as plain View, so a widget of any class carrying the unreadDot id satisfies the
   * lookup and the assignment.
   */
  @NonNull
  public final View unreadDot;

  /**
   * The parameters are positional, and six of them are TextView while several other types appear
   * twice, so passing two same-typed views in swapped order compiles and silently binds the wrong
   * widgets.
   */
  public ItemShudongInteractionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionContent, @NonNull TextView actorName, @NonNull LinearLayout actorRow,
      @NonNull TextView audioDuration, @NonNull ImageView audioIcon, @NonNull HFImageView avatar,
      @NonNull FrameLayout avatarContainer, @NonNull ImageView avatarFallback,
      @NonNull ConstraintLayout card, @NonNull LinearLayout previewAudio,
      @NonNull ShuDongPagedTextView previewCardText, @NonNull FrameLayout previewContainer,
      @NonNull HFImageView previewImage, @NonNull TextView previewText,
      @NonNull TextView relation, @NonNull TextView time, @NonNull View unreadDot) {
    this.rootView = rootView;
    this.actionContent = actionContent;
    this.actorName = actorName;
    this.actorRow = actorRow;
    this.audioDuration = audioDuration;
    this.audioIcon = audioIcon;
    this.avatar = avatar;
    this.avatarContainer = avatarContainer;
    this.avatarFallback = avatarFallback;
    this.card = card;
    this.previewAudio = previewAudio;
    this.previewCardText = previewCardText;
    this.previewContainer = previewContainer;
    this.previewImage = previewImage;
    this.previewText = previewText;
    this.relation = relation;
    this.time = time;
    this.unreadDot = unreadDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShudongInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes yield no LayoutParams until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShudongInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root LayoutParams built from
    // that parent; adding it to the parent is left to the explicit step below.
    View root = inflater.inflate(R.layout.item_shudong_interaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShudongInteractionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The lookups run in alphabetical order of the id names, so when several children are
      // absent, only the one earliest in that order is reported.
      id = R.ViewIds.actionContent;
      TextView actionContent = ViewBindings.findChildViewById(rootView, id);
      if (actionContent == null) {
        break missingId;
      }

      id = R.ViewIds.actorName;
      TextView actorName = ViewBindings.findChildViewById(rootView, id);
      if (actorName == null) {
        break missingId;
      }

      id = R.ViewIds.actorRow;
      LinearLayout actorRow = ViewBindings.findChildViewById(rootView, id);
      if (actorRow == null) {
        break missingId;
      }

      id = R.ViewIds.audioDuration;
      TextView audioDuration = ViewBindings.findChildViewById(rootView, id);
      if (audioDuration == null) {
        break missingId;
      }

      id = R.ViewIds.audioIcon;
      ImageView audioIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioIcon == null) {
        break missingId;
      }

      id = R.ViewIds.avatar;
      HFImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.ViewIds.avatarContainer;
      FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.ViewIds.avatarFallback;
      ImageView avatarFallback = ViewBindings.findChildViewById(rootView, id);
      if (avatarFallback == null) {
        break missingId;
      }

      id = R.ViewIds.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.ViewIds.previewAudio;
      LinearLayout previewAudio = ViewBindings.findChildViewById(rootView, id);
      if (previewAudio == null) {
        break missingId;
      }

      id = R.ViewIds.previewCardText;
      // The result is cast to ShuDongPagedTextView on assignment; a view with this id but a
      // different class throws ClassCastException rather than taking the missing-view path.
      ShuDongPagedTextView previewCardText = ViewBindings.findChildViewById(rootView, id);
      if (previewCardText == null) {
        break missingId;
      }

      id = R.ViewIds.previewContainer;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.ViewIds.previewImage;
      HFImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.ViewIds.previewText;
      TextView previewText = ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      id = R.ViewIds.relation;
      TextView relation = ViewBindings.findChildViewById(rootView, id);
      if (relation == null) {
        break missingId;
      }

      id = R.ViewIds.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.ViewIds.unreadDot;
      // This is the last check: passing it means all seventeen lookups returned views, and the
      // constructor below can run.
      View unreadDot = ViewBindings.findChildViewById(rootView, id);
      if (unreadDot == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; the root is cast to
      // ConstraintLayout, which throws ClassCastException if the layout root is another type.
      return new ItemShudongInteractionBinding((ConstraintLayout) rootView, actionContent,
          actorName, actorRow, audioDuration, audioIcon, avatar, avatarContainer, avatarFallback,
          card, previewAudio, previewCardText, previewContainer, previewImage, previewText,
          relation, time, unreadDot);
    }
    // For example, if every child up to and including previewText is found but relation is absent,
    // id equals R.ViewIds.relation here, so getResourceName turns it into a package:type/name
    // string that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
