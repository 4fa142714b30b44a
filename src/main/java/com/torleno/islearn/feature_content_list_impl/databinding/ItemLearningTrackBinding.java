/*
 * Binds the learning-track list item layout to typed fields, so callers reach each named view
 * without looking it up themselves. Both paths end in bind: the inflate methods inflate the layout
 * first, and a view that is already inflated can be handed to bind directly. bind looks up every
 * required view under the root and, if any is absent, fails with that view's resource name. The
 * binding keeps no state beyond the views it found, and getRoot returns the item's outer
 * FrameLayout.
 */
package com.torleno.islearn.feature_content_list_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_content_list_impl.R;

public final class ItemLearningTrackBinding implements ViewBinding {
  /**
   * Outer view of the item. It is the same object as rootLayout and is kept privately so getRoot
   * can return it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View clickableArea;

  @NonNull
  public final TextView courseCount;

  @NonNull
  public final FrameLayout descriptionBackground;

  @NonNull
  public final TextView learningTrackPreview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressDescription;

  @NonNull
  public final TextView restrictionDescription;

  @NonNull
  public final ImageView restrictionIcon;

  @NonNull
  public final LinearLayout restrictionsContainer;

  /**
   * The root itself, cast rather than looked up, so it is the same FrameLayout that getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView thumbnailIcon;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after it has checked that each view exists, so every field holds a
   * non-null view.
   */
  private ItemLearningTrackBinding(@NonNull FrameLayout rootView, @NonNull View clickableArea, @NonNull TextView courseCount, @NonNull FrameLayout descriptionBackground, @NonNull TextView learningTrackPreview, @NonNull ProgressBar progressBar, @NonNull TextView progressDescription, @NonNull TextView restrictionDescription, @NonNull ImageView restrictionIcon, @NonNull LinearLayout restrictionsContainer, @NonNull FrameLayout rootLayout, @NonNull ImageView statusIcon, @NonNull TextView statusText, @NonNull ImageView thumbnail, @NonNull ImageView thumbnailIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.clickableArea = clickableArea;
    this.courseCount = courseCount;
    this.descriptionBackground = descriptionBackground;
    this.learningTrackPreview = learningTrackPreview;
    this.progressBar = progressBar;
    this.progressDescription = progressDescription;
    this.restrictionDescription = restrictionDescription;
    this.restrictionIcon = restrictionIcon;
    this.restrictionsContainer = restrictionsContainer;
    this.rootLayout = rootLayout;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.thumbnail = thumbnail;
    this.thumbnailIcon = thumbnailIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params until it is added
   * somewhere.
   */
  @NonNull
  public static ItemLearningTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation even when attachToParent is false.
   * Attaching, when asked for, is a separate addView after inflation.
   */
  @NonNull
  public static ItemLearningTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the view handed to bind is the item's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.item_learning_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, such as a recycled item view. Each view is
   * searched for under rootView in turn, and the first one not found stops the search, so nothing
   * is ever bound in part.
   */
  @NonNull
  public static ItemLearningTrackBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early skips the constructor and falls through to the error below,
    // with id still naming the view that was not found.
    missingId: {
      // id is set before each lookup so that, on a break, it holds the one that failed. For
      // example, if statusText is missing, id equals R.id.statusText when the block is left.
      id = R.id.clickableArea;
      View clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.courseCount;
      TextView courseCount = ViewBindings.findChildViewById(rootView, id);
      if (courseCount == null) {
        break missingId;
      }

      id = R.id.descriptionBackground;
      FrameLayout descriptionBackground = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBackground == null) {
        break missingId;
      }

      id = R.id.learningTrackPreview;
      TextView learningTrackPreview = ViewBindings.findChildViewById(rootView, id);
      if (learningTrackPreview == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressDescription;
      TextView progressDescription = ViewBindings.findChildViewById(rootView, id);
      if (progressDescription == null) {
        break missingId;
      }

      id = R.id.restrictionDescription;
      TextView restrictionDescription = ViewBindings.findChildViewById(rootView, id);
      if (restrictionDescription == null) {
        break missingId;
      }

      id = R.id.restrictionIcon;
      ImageView restrictionIcon = ViewBindings.findChildViewById(rootView, id);
      if (restrictionIcon == null) {
        break missingId;
      }

      id = R.id.restrictionsContainer;
      LinearLayout restrictionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (restrictionsContainer == null) {
        break missingId;
      }

      // No lookup is needed because the root is the layout's outer FrameLayout. A root of any
      // other type makes this cast throw ClassCastException.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.thumbnailIcon;
      ImageView thumbnailIcon = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemLearningTrackBinding((FrameLayout) rootView, clickableArea, courseCount, descriptionBackground, learningTrackPreview, progressBar, progressDescription, restrictionDescription, restrictionIcon, restrictionsContainer, rootLayout, statusIcon, statusText, thumbnail, thumbnailIcon, title);
    }
    // getResourceName turns the numeric id back into its resource name, so the message tells which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
