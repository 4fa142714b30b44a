/*
 * Holds typed references to the views of the item_learner_requests layout, so callers can fill a
 * row without repeated lookups. Both inflate overloads end in bind. bind looks up each required
 * child by id and fails fast, naming the first one absent by its resource name. Otherwise it
 * builds an instance whose fields never change. In this layout the clickable area is the root
 * ConstraintLayout itself, not a separate child.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.coreui.ui.view.AvatarView;
import com.torleno.islearn.feature_supervisor_requests_impl.R;

public final class ItemLearnerRequestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  /**
   * This is the same object as the root view, because bind casts rootView for this field instead
   * of looking it up. A listener set here therefore applies to the whole row.
   */
  @NonNull
  public final ConstraintLayout clickableArea;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TextView lastRequestDate;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView requestsCount;

  private ItemLearnerRequestsBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatar, @NonNull ConstraintLayout clickableArea, @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight, @NonNull TextView lastRequestDate, @NonNull TextView name, @NonNull TextView requestsCount) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.clickableArea = clickableArea;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.lastRequestDate = lastRequestDate;
    this.name = name;
    this.requestsCount = requestsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnerRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams. Rows placed
    // in a container should use the three-argument overload so those attributes apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnerRequestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it. Attaching
    // is left to the explicit addView below, and that call needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_learner_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnerRequestsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the first missing view. The checks run in field order, so with both avatar and name absent
    // the error names avatar.
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      ConstraintLayout clickableArea = (ConstraintLayout) rootView;

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.lastRequestDate;
      TextView lastRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (lastRequestDate == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.requestsCount;
      TextView requestsCount = ViewBindings.findChildViewById(rootView, id);
      if (requestsCount == null) {
        break missingId;
      }

      return new ItemLearnerRequestsBinding((ConstraintLayout) rootView, avatar, clickableArea, guidelineLeft, guidelineRight, lastRequestDate, name, requestsCount);
    }
    // getResourceName turns the stored int id into a package:type/entry string, so the exception
    // message names the view readably instead of as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
