/*
 * Binds the fragment_shudong layout to one object that holds a typed reference to each of its
 * required views, so callers use fields instead of repeated id lookups. Callers either inflate the
 * layout through one of the inflate methods, which both end in bind, or pass an already-inflated
 * root straight to bind. bind looks up every id beneath the root in a fixed order and builds the
 * binding only if all of them are found. The first missing id stops the search and becomes a
 * NullPointerException naming that resource. Four included module blocks are wrapped in their own
 * ItemShudongModuleBinding, so their inner views are reached through a second level of fields.
 */
package com.fv.live.shudong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.shudong.R;
import com.fv.live.shudong.widget.ShuDongVoiceRecorderView;
import com.google.android.flexbox.FlexboxLayout;
import com.hf.imageload.HFImageView;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the views
 * it was built from; inflating the layout again needs a new binding.
 */
public final class FragmentShudongBinding implements ViewBinding {
  /**
   * The layout's top-level view: bind casts the view it was given to NestedScrollView, so this
   * field and getRoot return that same view.
   */
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final TextView background;

  @NonNull
  public final EditText editor;

  @NonNull
  public final LinearLayout emptyInspirationGroup;

  @NonNull
  public final FrameLayout inspirationRow;

  @NonNull
  public final FlexboxLayout inspirationTags;

  @NonNull
  public final TextView inspirationTitle;

  @NonNull
  public final LinearLayout levelPanel;

  @NonNull
  public final ProgressBar levelProgress;

  @NonNull
  public final TextView levelText;

  /**
   * Holds the binding of an included block rather than its view: bind finds the view under the
   * moduleLuck id and wraps it with ItemShudongModuleBinding.bind, so the block's inner views are
   * reached through this object.
   */
  @NonNull
  public final ItemShudongModuleBinding moduleLuck;

  /**
   * Another nested module binding, built the same way as moduleLuck from the view under the
   * moduleMbti id.
   */
  @NonNull
  public final ItemShudongModuleBinding moduleMbti;

  /**
   * Nested module binding wrapping the view found under the moduleMine id.
   */
  @NonNull
  public final ItemShudongModuleBinding moduleMine;

  @NonNull
  public final LinearLayout moduleRow;

  /**
   * Nested module binding wrapping the view found under the moduleXiaoting id, checked after
   * moduleRow.
   */
  @NonNull
  public final ItemShudongModuleBinding moduleXiaoting;

  @NonNull
  public final TextView polish;

  @NonNull
  public final LinearLayout polishActions;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView publish;

  @NonNull
  public final LinearLayout publishPanel;

  @NonNull
  public final FrameLayout recentPosts;

  @NonNull
  public final TextView restore;

  @NonNull
  public final ImageButton settings;

  @NonNull
  public final ImageView speechMic;

  @NonNull
  public final FrameLayout speechMicContainer;

  /**
   * Declared as a plain View, so bind accepts any view class under this id and makes no narrower
   * cast.
   */
  @NonNull
  public final View speechMicRippleFirst;

  /**
   * Plain View as well, looked up right after speechMicRippleFirst.
   */
  @NonNull
  public final View speechMicRippleSecond;

  @NonNull
  public final FrameLayout taskEntry;

  @NonNull
  public final LinearLayout textEditorGroup;

  @NonNull
  public final TextView textMode;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout treeArea;

  @NonNull
  public final HFImageView treeBackground;

  @NonNull
  public final TextView uncleBubble;

  @NonNull
  public final LinearLayout visibility;

  @NonNull
  public final TextView visibilityText;

  @NonNull
  public final TextView voiceMode;

  /**
   * Typed as ShuDongVoiceRecorderView, so the view under this id must be that class or a subclass;
   * otherwise the assignment in bind fails with a ClassCastException instead of being reported as
   * missing.
   */
  @NonNull
  public final ShuDongVoiceRecorderView voiceRecorder;

  public FragmentShudongBinding(@NonNull NestedScrollView rootView, @NonNull ImageButton back,
      @NonNull TextView background, @NonNull EditText editor,
      @NonNull LinearLayout emptyInspirationGroup, @NonNull FrameLayout inspirationRow,
      @NonNull FlexboxLayout inspirationTags, @NonNull TextView inspirationTitle,
      @NonNull LinearLayout levelPanel, @NonNull ProgressBar levelProgress,
      @NonNull TextView levelText, @NonNull ItemShudongModuleBinding moduleLuck,
      @NonNull ItemShudongModuleBinding moduleMbti, @NonNull ItemShudongModuleBinding moduleMine,
      @NonNull LinearLayout moduleRow, @NonNull ItemShudongModuleBinding moduleXiaoting,
      @NonNull TextView polish, @NonNull LinearLayout polishActions,
      @NonNull TextView progressText, @NonNull TextView publish, @NonNull LinearLayout publishPanel,
      @NonNull FrameLayout recentPosts, @NonNull TextView restore, @NonNull ImageButton settings,
      @NonNull ImageView speechMic, @NonNull FrameLayout speechMicContainer,
      @NonNull View speechMicRippleFirst, @NonNull View speechMicRippleSecond,
      @NonNull FrameLayout taskEntry, @NonNull LinearLayout textEditorGroup,
      @NonNull TextView textMode, @NonNull TextView title, @NonNull FrameLayout treeArea,
      @NonNull HFImageView treeBackground, @NonNull TextView uncleBubble,
      @NonNull LinearLayout visibility, @NonNull TextView visibilityText,
      @NonNull TextView voiceMode, @NonNull ShuDongVoiceRecorderView voiceRecorder) {
    this.root = rootView;
    this.back = back;
    this.background = background;
    this.editor = editor;
    this.emptyInspirationGroup = emptyInspirationGroup;
    this.inspirationRow = inspirationRow;
    this.inspirationTags = inspirationTags;
    this.inspirationTitle = inspirationTitle;
    this.levelPanel = levelPanel;
    this.levelProgress = levelProgress;
    this.levelText = levelText;
    this.moduleLuck = moduleLuck;
    this.moduleMbti = moduleMbti;
    this.moduleMine = moduleMine;
    this.moduleRow = moduleRow;
    this.moduleXiaoting = moduleXiaoting;
    this.polish = polish;
    this.polishActions = polishActions;
    this.progressText = progressText;
    this.publish = publish;
    this.publishPanel = publishPanel;
    this.recentPosts = recentPosts;
    this.restore = restore;
    this.settings = settings;
    this.speechMic = speechMic;
    this.speechMicContainer = speechMicContainer;
    this.speechMicRippleFirst = speechMicRippleFirst;
    this.speechMicRippleSecond = speechMicRippleSecond;
    this.taskEntry = taskEntry;
    this.textEditorGroup = textEditorGroup;
    this.textMode = textMode;
    this.title = title;
    this.treeArea = treeArea;
    this.treeBackground = treeBackground;
    this.uncleBubble = uncleBubble;
    this.visibility = visibility;
    this.visibilityText = visibilityText;
    this.voiceMode = voiceMode;
    this.voiceRecorder = voiceRecorder;
  }

  /**
   * Meets ViewBinding with the narrower NestedScrollView return type, so callers get the stored
   * root without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * Passes a null parent and false, so the new tree stays detached and the root's layout
   * attributes from the XML are not resolved against any container.
   */
  @NonNull
  public static FragmentShudongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the method calls addView on it.
   */
  @NonNull
  public static FragmentShudongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's own root instead of parent, which is what bind
    // needs; parent is still used to create layout params for that root.
    View root = inflater.inflate(R.layout.fragment_shudong, parent, false);
    // Attaching by hand after inflation has the same effect as letting the inflater attach, while
    // root keeps pointing at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an inflated tree, whether it came from inflate or from elsewhere. Each
   * lookup is typed by its local variable, so a view of the wrong class under an id fails with
   * ClassCastException rather than being reported as missing.
   */
  @NonNull
  public static FragmentShudongBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block sends every failed check to the shared error code below while id still
    // holds the failing lookup. Reaching the return inside means every view was found, so no
    // binding is built with a null field.
    missingId: {
      // Lookups run in the order written: if both back and editor are absent, the error names
      // back, because it is checked first.
      id = R.ViewIds.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.ViewIds.background;
      TextView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.ViewIds.editor;
      EditText editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.ViewIds.emptyInspirationGroup;
      LinearLayout emptyInspirationGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyInspirationGroup == null) {
        break missingId;
      }

      id = R.ViewIds.inspirationRow;
      FrameLayout inspirationRow = ViewBindings.findChildViewById(rootView, id);
      if (inspirationRow == null) {
        break missingId;
      }

      id = R.ViewIds.inspirationTags;
      FlexboxLayout inspirationTags = ViewBindings.findChildViewById(rootView, id);
      if (inspirationTags == null) {
        break missingId;
      }

      id = R.ViewIds.inspirationTitle;
      TextView inspirationTitle = ViewBindings.findChildViewById(rootView, id);
      if (inspirationTitle == null) {
        break missingId;
      }

      id = R.ViewIds.levelPanel;
      LinearLayout levelPanel = ViewBindings.findChildViewById(rootView, id);
      if (levelPanel == null) {
        break missingId;
      }

      id = R.ViewIds.levelProgress;
      ProgressBar levelProgress = ViewBindings.findChildViewById(rootView, id);
      if (levelProgress == null) {
        break missingId;
      }

      id = R.ViewIds.levelText;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.ViewIds.moduleLuck;
      // Included blocks are fetched as plain View, since their class is whatever root the included
      // layout has; the view goes to the nested binding only after the null check.
      View moduleLuck = ViewBindings.findChildViewById(rootView, id);
      if (moduleLuck == null) {
        break missingId;
      }
      // The nested bind runs before later ids are checked, so any exception it raises surfaces
      // before a missing view further down, such as polish, would be reported.
      ItemShudongModuleBinding binding_moduleLuck = ItemShudongModuleBinding.bind(moduleLuck);

      id = R.ViewIds.moduleMbti;
      View moduleMbti = ViewBindings.findChildViewById(rootView, id);
      if (moduleMbti == null) {
        break missingId;
      }
      ItemShudongModuleBinding binding_moduleMbti = ItemShudongModuleBinding.bind(moduleMbti);

      id = R.ViewIds.moduleMine;
      View moduleMine = ViewBindings.findChildViewById(rootView, id);
      if (moduleMine == null) {
        break missingId;
      }
      ItemShudongModuleBinding binding_moduleMine = ItemShudongModuleBinding.bind(moduleMine);

      id = R.ViewIds.moduleRow;
      LinearLayout moduleRow = ViewBindings.findChildViewById(rootView, id);
      if (moduleRow == null) {
        break missingId;
      }

      id = R.ViewIds.moduleXiaoting;
      View moduleXiaoting = ViewBindings.findChildViewById(rootView, id);
      if (moduleXiaoting == null) {
        break missingId;
      }
      ItemShudongModuleBinding binding_moduleXiaoting = ItemShudongModuleBinding.bind(moduleXiaoting);

      id = R.ViewIds.polish;
      TextView polish = ViewBindings.findChildViewById(rootView, id);
      if (polish == null) {
        break missingId;
      }

      id = R.ViewIds.polishActions;
      LinearLayout polishActions = ViewBindings.findChildViewById(rootView, id);
      if (polishActions == null) {
        break missingId;
      }

      id = R.ViewIds.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.ViewIds.publish;
      TextView publish = ViewBindings.findChildViewById(rootView, id);
      if (publish == null) {
        break missingId;
      }

      id = R.ViewIds.publishPanel;
      LinearLayout publishPanel = ViewBindings.findChildViewById(rootView, id);
      if (publishPanel == null) {
        break missingId;
      }

      id = R.ViewIds.recentPosts;
      FrameLayout recentPosts = ViewBindings.findChildViewById(rootView, id);
      if (recentPosts == null) {
        break missingId;
      }

      id = R.ViewIds.restore;
      TextView restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.ViewIds.settings;
      ImageButton settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.ViewIds.speechMic;
      ImageView speechMic = ViewBindings.findChildViewById(rootView, id);
      if (speechMic == null) {
        break missingId;
      }

      id = R.ViewIds.speechMicContainer;
      FrameLayout speechMicContainer = ViewBindings.findChildViewById(rootView, id);
      if (speechMicContainer == null) {
        break missingId;
      }

      id = R.ViewIds.speechMicRippleFirst;
      View speechMicRippleFirst = ViewBindings.findChildViewById(rootView, id);
      if (speechMicRippleFirst == null) {
        break missingId;
      }

      id = R.ViewIds.speechMicRippleSecond;
      View speechMicRippleSecond = ViewBindings.findChildViewById(rootView, id);
      if (speechMicRippleSecond == null) {
        break missingId;
      }

      id = R.ViewIds.taskEntry;
      FrameLayout taskEntry = ViewBindings.findChildViewById(rootView, id);
      if (taskEntry == null) {
        break missingId;
      }

      id = R.ViewIds.textEditorGroup;
      LinearLayout textEditorGroup = ViewBindings.findChildViewById(rootView, id);
      if (textEditorGroup == null) {
        break missingId;
      }

      id = R.ViewIds.textMode;
      TextView textMode = ViewBindings.findChildViewById(rootView, id);
      if (textMode == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.ViewIds.treeArea;
      FrameLayout treeArea = ViewBindings.findChildViewById(rootView, id);
      if (treeArea == null) {
        break missingId;
      }

      id = R.ViewIds.treeBackground;
      HFImageView treeBackground = ViewBindings.findChildViewById(rootView, id);
      if (treeBackground == null) {
        break missingId;
      }

      id = R.ViewIds.uncleBubble;
      TextView uncleBubble = ViewBindings.findChildViewById(rootView, id);
      if (uncleBubble == null) {
        break missingId;
      }

      id = R.ViewIds.visibility;
      LinearLayout visibility = ViewBindings.findChildViewById(rootView, id);
      if (visibility == null) {
        break missingId;
      }

      id = R.ViewIds.visibilityText;
      TextView visibilityText = ViewBindings.findChildViewById(rootView, id);
      if (visibilityText == null) {
        break missingId;
      }

      id = R.ViewIds.voiceMode;
      TextView voiceMode = ViewBindings.findChildViewById(rootView, id);
      if (voiceMode == null) {
        break missingId;
      }

      id = R.ViewIds.voiceRecorder;
      ShuDongVoiceRecorderView voiceRecorder = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecorder == null) {
        break missingId;
      }

      // All 38 lookups succeeded. The cast requires the root passed to bind to be a
      // NestedScrollView, matching the root field's type.
      return new FragmentShudongBinding((NestedScrollView) rootView, back, background, editor,
          emptyInspirationGroup, inspirationRow, inspirationTags, inspirationTitle, levelPanel,
          levelProgress, levelText, binding_moduleLuck, binding_moduleMbti, binding_moduleMine,
          moduleRow, binding_moduleXiaoting, polish, polishActions, progressText, publish,
          publishPanel, recentPosts, restore, settings, speechMic, speechMicContainer,
          speechMicRippleFirst, speechMicRippleSecond, taskEntry, textEditorGroup, textMode, title,
          treeArea, treeBackground, uncleBubble, visibility, visibilityText, voiceMode,
          voiceRecorder);
    }
    // Reached only through a break. getResourceName turns the failed id into its full
    // package:type/entry name, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result; for a missing back view the
    // message ends with the entry name back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
