/*
 * Binds one training row in a learning path chapter: a LinearLayout root with eight required
 * children. These are a bottom divider, an expandable description and its clickable FrameLayout, a
 * launch click area, a main icon, an optional status text, a subtitle and a title. inflate
 * inflates the layout without attaching and hands it to bind. bind looks up each child by id in
 * field order; the first one not found ends the search and a NullPointerException names its id.
 * Otherwise the root is cast to LinearLayout and all nine views go to the private constructor.
 */
package com.torleno.islearn.feature_info_learning_path.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.coreui.ui.view.SimpleExpandTextView;
import com.torleno.islearn.feature_info_learning_path.R;

/**
 * Holds fewer views than the chapter item binding: no download, lock, warning or progress views,
 * and one subtitle text instead of two.
 */
public final class ItemLearningPathChapterTrainingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final SimpleExpandTextView expandableDescription;

  @NonNull
  public final FrameLayout expandableDescriptionClickableArea;

  @NonNull
  public final FrameLayout launchClickArea;

  @NonNull
  public final ImageView mainIcon;

  @NonNull
  public final TextView optionalStatus;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, after every lookup returned non-null.
   */
  private ItemLearningPathChapterTrainingItemBinding(@NonNull LinearLayout rootView, @NonNull View bottomDivider, @NonNull SimpleExpandTextView expandableDescription, @NonNull FrameLayout expandableDescriptionClickableArea, @NonNull FrameLayout launchClickArea, @NonNull ImageView mainIcon, @NonNull TextView optionalStatus, @NonNull TextView subtitle, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.expandableDescription = expandableDescription;
    this.expandableDescriptionClickableArea = expandableDescriptionClickableArea;
    this.launchClickArea = launchClickArea;
    this.mainIcon = mainIcon;
    this.optionalStatus = optionalStatus;
    this.subtitle = subtitle;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearningPathChapterTrainingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearningPathChapterTrainingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root; addView then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_learning_path_chapter_training_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearningPathChapterTrainingItemBinding bind(@NonNull View rootView) {
    // Set before each lookup. Example: if subtitle is absent, the lookups through optionalStatus
    // succeed, the message names subtitle, and titleText is never searched.
    int id;
    missingId: {
      // findChildViewById searches rootView's children and their subtrees, not rootView itself.
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.expandableDescription;
      // The generic lookup result is cast to SimpleExpandTextView, so another class under this id
      // fails with ClassCastException.
      SimpleExpandTextView expandableDescription = ViewBindings.findChildViewById(rootView, id);
      if (expandableDescription == null) {
        break missingId;
      }

      id = R.id.expandableDescriptionClickableArea;
      FrameLayout expandableDescriptionClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (expandableDescriptionClickableArea == null) {
        break missingId;
      }

      id = R.id.launchClickArea;
      FrameLayout launchClickArea = ViewBindings.findChildViewById(rootView, id);
      if (launchClickArea == null) {
        break missingId;
      }

      id = R.id.mainIcon;
      ImageView mainIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainIcon == null) {
        break missingId;
      }

      id = R.id.optionalStatus;
      TextView optionalStatus = ViewBindings.findChildViewById(rootView, id);
      if (optionalStatus == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a missing child is reported before a wrong
      // root type.
      return new ItemLearningPathChapterTrainingItemBinding((LinearLayout) rootView, bottomDivider, expandableDescription, expandableDescriptionClickableArea, launchClickArea, mainIcon, optionalStatus, subtitle, titleText);
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
