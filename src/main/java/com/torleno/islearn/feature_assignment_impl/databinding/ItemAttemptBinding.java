/*
 * Gives typed access to the views of the item_attempt layout: a FrameLayout root and three text
 * views for an attempt's date, number and status. inflate builds the layout and hands its root to
 * bind. bind looks up the three text views by id and throws, naming the id, when one is missing.
 */
package com.torleno.islearn.feature_assignment_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_assignment_impl.R;

public final class ItemAttemptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clickableArea;

  @NonNull
  public final TextView tvAttemptDate;

  @NonNull
  public final TextView tvAttemptNum;

  @NonNull
  public final TextView tvAttemptStatus;

  private ItemAttemptBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout clickableArea, @NonNull TextView tvAttemptDate, @NonNull TextView tvAttemptNum, @NonNull TextView tvAttemptStatus) {
    this.rootView = rootView;
    this.clickableArea = clickableArea;
    this.tvAttemptDate = tvAttemptDate;
    this.tvAttemptNum = tvAttemptNum;
    this.tvAttemptStatus = tvAttemptStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttemptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout attributes give it no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttemptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the binding always wraps the layout's own root; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_attempt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttemptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The clickable area is the root itself, taken by cast rather than by lookup; a root that is
      // not a FrameLayout throws ClassCastException here.
      FrameLayout clickableArea = (FrameLayout) rootView;

      id = R.id.tvAttemptDate;
      TextView tvAttemptDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAttemptDate == null) {
        break missingId;
      }

      id = R.id.tvAttemptNum;
      TextView tvAttemptNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAttemptNum == null) {
        break missingId;
      }

      id = R.id.tvAttemptStatus;
      TextView tvAttemptStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAttemptStatus == null) {
        break missingId;
      }

      // The same view is passed twice, so getRoot and clickableArea refer to one object.
      return new ItemAttemptBinding((FrameLayout) rootView, clickableArea, tvAttemptDate, tvAttemptNum, tvAttemptStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
