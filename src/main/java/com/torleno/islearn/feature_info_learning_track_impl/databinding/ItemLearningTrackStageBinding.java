/*
 * Holds the views of a learning track stage row: the divider, the expand area and its icon, the
 * status icon, the title and the top dotted line, plus stageRootView. bind looks up each child id
 * in order inside a labeled block and throws a NullPointerException naming the first missing one.
 * The inflate methods inflate the layout and pass its root to bind.
 */
package com.torleno.islearn.feature_info_learning_track_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_info_learning_track_impl.R;

public final class ItemLearningTrackStageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View expandClickableArea;

  @NonNull
  public final ImageView iconExpandState;

  /**
   * Refers to the same FrameLayout object that getRoot returns.
   */
  @NonNull
  public final FrameLayout stageRootView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topDottedLinePart;

  private ItemLearningTrackStageBinding(@NonNull FrameLayout rootView, @NonNull View bottomDivider, @NonNull View expandClickableArea, @NonNull ImageView iconExpandState, @NonNull FrameLayout stageRootView, @NonNull ImageView statusIcon, @NonNull TextView title, @NonNull View topDottedLinePart) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.expandClickableArea = expandClickableArea;
    this.iconExpandState = iconExpandState;
    this.stageRootView = stageRootView;
    this.statusIcon = statusIcon;
    this.title = title;
    this.topDottedLinePart = topDottedLinePart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearningTrackStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearningTrackStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added afterwards, so the returned root is the row rather than
    // the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_learning_track_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearningTrackStageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error after a break names the missing view.
    int id;
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.expandClickableArea;
      View expandClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (expandClickableArea == null) {
        break missingId;
      }

      id = R.id.iconExpandState;
      ImageView iconExpandState = ViewBindings.findChildViewById(rootView, id);
      if (iconExpandState == null) {
        break missingId;
      }

      // The root itself fills stageRootView with no lookup or null check, since findChildViewById
      // only searches below the root. The cast expects a FrameLayout root.
      FrameLayout stageRootView = (FrameLayout) rootView;

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topDottedLinePart;
      View topDottedLinePart = ViewBindings.findChildViewById(rootView, id);
      if (topDottedLinePart == null) {
        break missingId;
      }

      return new ItemLearningTrackStageBinding((FrameLayout) rootView, bottomDivider, expandClickableArea, iconExpandState, stageRootView, statusIcon, title, topDottedLinePart);
    }
    // Example: a layout without title fails after the three earlier lookups and the root cast have
    // succeeded, with id equal to R.id.title. topDottedLinePart is then not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
