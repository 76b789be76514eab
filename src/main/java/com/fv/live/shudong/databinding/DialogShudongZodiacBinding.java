/*
 * Binds a layout whose LinearLayout root contains twelve TextViews, one field each, named aquarius
 * through virgo. The inflate overloads create the tree and hand the root to bind. bind looks up
 * the twelve IDs in the alphabetical order of their names and returns a holder only when all are
 * present. A missing view ends the search at once and becomes an exception naming that ID; the
 * fields are final and set once in the constructor.
 */
package com.fv.live.shudong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.shudong.R;

public final class DialogShudongZodiacBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The fields, constructor parameters and lookups all follow the same alphabetical order, so a
   * new view must be added at the same position in all three.
   */
  @NonNull
  public final TextView aquarius;

  @NonNull
  public final TextView aries;

  @NonNull
  public final TextView cancer;

  @NonNull
  public final TextView capricorn;

  @NonNull
  public final TextView gemini;

  @NonNull
  public final TextView leo;

  @NonNull
  public final TextView libra;

  @NonNull
  public final TextView pisces;

  @NonNull
  public final TextView sagittarius;

  @NonNull
  public final TextView scorpio;

  @NonNull
  public final TextView taurus;

  @NonNull
  public final TextView virgo;

  /**
   * All parameters are positional and of type TextView, so swapping two at a call site still
   * compiles but wires the wrong views; bind passes them in field order.
   */
  public DialogShudongZodiacBinding(@NonNull LinearLayout rootView, @NonNull TextView aquarius,
      @NonNull TextView aries, @NonNull TextView cancer, @NonNull TextView capricorn,
      @NonNull TextView gemini, @NonNull TextView leo, @NonNull TextView libra,
      @NonNull TextView pisces, @NonNull TextView sagittarius, @NonNull TextView scorpio,
      @NonNull TextView taurus, @NonNull TextView virgo) {
    this.rootView = rootView;
    this.aquarius = aquarius;
    this.aries = aries;
    this.cancer = cancer;
    this.capricorn = capricorn;
    this.gemini = gemini;
    this.leo = leo;
    this.libra = libra;
    this.pisces = pisces;
    this.sagittarius = sagittarius;
    this.scorpio = scorpio;
    this.taurus = taurus;
    this.virgo = virgo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static DialogShudongZodiacBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShudongZodiacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's own root, which bind expects; a given
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_shudong_zodiac, parent, false);
    // When this is true, parent must be non-null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShudongZodiacBinding bind(@NonNull View rootView) {
    // id tracks the ID being searched. If, say, aquarius and aries are found but cancer is not,
    // the break leaves id equal to cancer's ID and the other nine are never searched.
    int id;
    missingId: {
      id = R.ViewIds.aquarius;
      TextView aquarius = ViewBindings.findChildViewById(rootView, id);
      if (aquarius == null) {
        break missingId;
      }

      id = R.ViewIds.aries;
      TextView aries = ViewBindings.findChildViewById(rootView, id);
      if (aries == null) {
        break missingId;
      }

      id = R.ViewIds.cancer;
      TextView cancer = ViewBindings.findChildViewById(rootView, id);
      if (cancer == null) {
        break missingId;
      }

      id = R.ViewIds.capricorn;
      TextView capricorn = ViewBindings.findChildViewById(rootView, id);
      if (capricorn == null) {
        break missingId;
      }

      id = R.ViewIds.gemini;
      TextView gemini = ViewBindings.findChildViewById(rootView, id);
      if (gemini == null) {
        break missingId;
      }

      id = R.ViewIds.leo;
      TextView leo = ViewBindings.findChildViewById(rootView, id);
      if (leo == null) {
        break missingId;
      }

      id = R.ViewIds.libra;
      TextView libra = ViewBindings.findChildViewById(rootView, id);
      if (libra == null) {
        break missingId;
      }

      id = R.ViewIds.pisces;
      TextView pisces = ViewBindings.findChildViewById(rootView, id);
      if (pisces == null) {
        break missingId;
      }

      id = R.ViewIds.sagittarius;
      TextView sagittarius = ViewBindings.findChildViewById(rootView, id);
      if (sagittarius == null) {
        break missingId;
      }

      id = R.ViewIds.scorpio;
      TextView scorpio = ViewBindings.findChildViewById(rootView, id);
      if (scorpio == null) {
        break missingId;
      }

      id = R.ViewIds.taurus;
      TextView taurus = ViewBindings.findChildViewById(rootView, id);
      if (taurus == null) {
        break missingId;
      }

      id = R.ViewIds.virgo;
      TextView virgo = ViewBindings.findChildViewById(rootView, id);
      if (virgo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after all twelve lookups
      // succeeded.
      return new DialogShudongZodiacBinding((LinearLayout) rootView, aquarius, aries, cancer,
          capricorn, gemini, leo, libra, pisces, sagittarius, scorpio, taurus, virgo);
    }
    // Translates the numeric ID into package:id/name form so the message names the missing view,
    // for example ending in id/cancer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
