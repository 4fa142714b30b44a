/*
 * Binds the item_button layout: a FrameLayout root holding a clickable FrameLayout and an included
 * drop-list button. bind finds both by id and wraps the included view in its own
 * LayDropListButtonBinding. If either is missing, bind throws an exception naming the first
 * missing id.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.coreui.databinding.LayDropListButtonBinding;
import com.torleno.islearn.feature_competency_appraisal_impl.R;

public final class ItemButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout buttonClickableArea;

  @NonNull
  public final LayDropListButtonBinding buttonGroup;

  private ItemButtonBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout buttonClickableArea, @NonNull LayDropListButtonBinding buttonGroup) {
    this.rootView = rootView;
    this.buttonClickableArea = buttonClickableArea;
    this.buttonGroup = buttonGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonClickableArea;
      FrameLayout buttonClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (buttonClickableArea == null) {
        break missingId;
      }

      id = R.id.buttonGroup;
      // Kept as a plain View because it is handed to LayDropListButtonBinding.bind rather than
      // stored directly.
      View buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }
      // The nested binding, not the raw view, is stored, so callers reach the included children
      // through buttonGroup.
      LayDropListButtonBinding binding_buttonGroup = LayDropListButtonBinding.bind(buttonGroup);

      // rootView must be a FrameLayout for this cast to succeed.
      return new ItemButtonBinding((FrameLayout) rootView, buttonClickableArea, binding_buttonGroup);
    }
    // id still holds whichever lookup failed, buttonClickableArea or buttonGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
