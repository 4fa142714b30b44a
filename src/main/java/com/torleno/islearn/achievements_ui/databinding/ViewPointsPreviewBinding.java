/*
 * Binds the points preview layout, whose root is a ConstraintLayout, to typed fields. inflate
 * inflates detached, attaches on request, and calls bind. bind looks up the children with ids
 * arrow, clickableArea and count under the given root, throwing with the id's resource name if one
 * is absent. pointsView is not looked up: it is the root itself, so getRoot and pointsView return
 * the same object.
 */
package com.torleno.islearn.achievements_ui.databinding;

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

import com.torleno.islearn.achievements_ui.R;

public final class ViewPointsPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final View clickableArea;

  @NonNull
  public final TextView count;

  /**
   * Same object as the root; both fields refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout pointsView;

  private ViewPointsPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow, @NonNull View clickableArea, @NonNull TextView count, @NonNull ConstraintLayout pointsView) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.clickableArea = clickableArea;
    this.count = count;
    this.pointsView = pointsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPointsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPointsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated layout root as the return value, which bind needs.
    View root = inflater.inflate(R.layout.view_points_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPointsPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break here reports exactly which child was missing.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.clickableArea;
      View clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      // No search is needed for pointsView because the layout's root carries that role; a root
      // that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout pointsView = (ConstraintLayout) rootView;

      return new ViewPointsPreviewBinding((ConstraintLayout) rootView, arrow, clickableArea, count, pointsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
