/*
 * Binds one chapter row of the learning path list: a LinearLayout root with a clickable area,
 * title and subtitle texts, a subtitle icon, an expand-state icon, a description text and a
 * description divider. inflate builds the layout and hands it to bind. bind finds the seven
 * children by id in a fixed order and stops at the first one missing, throwing a
 * NullPointerException with its resource name. chapterRootView and getRoot return the same
 * LinearLayout.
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

import com.torleno.islearn.feature_info_learning_path.R;

public final class ItemLearningPathChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout chapterRootView;

  /**
   * The lookup's generic result is cast to FrameLayout, so another view class under this id fails
   * with ClassCastException.
   */
  @NonNull
  public final FrameLayout clickableArea;

  /**
   * Typed as plain View, so any view class is accepted under this id.
   */
  @NonNull
  public final View descriptionDivider;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView iconExpandState;

  @NonNull
  public final ImageView subtitleIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private ItemLearningPathChapterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chapterRootView, @NonNull FrameLayout clickableArea, @NonNull View descriptionDivider, @NonNull TextView descriptionText, @NonNull ImageView iconExpandState, @NonNull ImageView subtitleIcon, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.chapterRootView = chapterRootView;
    this.clickableArea = clickableArea;
    this.descriptionDivider = descriptionDivider;
    this.descriptionText = descriptionText;
    this.iconExpandState = iconExpandState;
    this.subtitleIcon = subtitleIcon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearningPathChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearningPathChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root and not parent.
    View root = inflater.inflate(R.layout.item_learning_path_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearningPathChapterBinding bind(@NonNull View rootView) {
    // Set just before each lookup. For example, if descriptionText is absent, the message names
    // descriptionText and the four views after it are never searched.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // before any missing child is reported.
      LinearLayout chapterRootView = (LinearLayout) rootView;

      id = R.id.clickableArea;
      FrameLayout clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.descriptionDivider;
      View descriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDivider == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.iconExpandState;
      ImageView iconExpandState = ViewBindings.findChildViewById(rootView, id);
      if (iconExpandState == null) {
        break missingId;
      }

      id = R.id.subtitleIcon;
      ImageView subtitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (subtitleIcon == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemLearningPathChapterBinding((LinearLayout) rootView, chapterRootView, clickableArea, descriptionDivider, descriptionText, iconExpandState, subtitleIcon, subtitleText, titleText);
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
