/*
 * Binds the item_remark_test layout: a FrameLayout root and six child views found by id, exposed
 * as public fields. inflate creates the view tree and hands its root to bind. bind looks up each
 * child in turn and throws on the first one missing, naming its resource.
 */
package com.torleno.islearn.feature_remark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torleno.islearn.feature_remark.R;

public final class ItemRemarkTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View clickableArea;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final MaterialButton openButton;

  @NonNull
  public final TextView questionCountText;

  @NonNull
  public final TextView testTitle;

  private ItemRemarkTestBinding(@NonNull FrameLayout rootView, @NonNull View clickableArea, @NonNull TextView descriptionText, @NonNull TextView durationText, @NonNull MaterialButton openButton, @NonNull TextView questionCountText, @NonNull TextView testTitle) {
    this.rootView = rootView;
    this.clickableArea = clickableArea;
    this.descriptionText = descriptionText;
    this.durationText = durationText;
    this.openButton = openButton;
    this.questionCountText = questionCountText;
    this.testTitle = testTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemarkTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemarkTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the layout root, then adds it to the parent
    // if asked.
    View root = inflater.inflate(R.layout.item_remark_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemarkTestBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id naming the
    // view that was not found. The checks run in a fixed order, so when several views are missing,
    // the first in this order is reported.
    missingId: {
      id = R.id.clickableArea;
      // findChildViewById searches only below rootView, never rootView itself.
      View clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.openButton;
      MaterialButton openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.questionCountText;
      TextView questionCountText = ViewBindings.findChildViewById(rootView, id);
      if (questionCountText == null) {
        break missingId;
      }

      id = R.id.testTitle;
      TextView testTitle = ViewBindings.findChildViewById(rootView, id);
      if (testTitle == null) {
        break missingId;
      }

      // Reached only when all six views exist; the root is then cast to FrameLayout.
      return new ItemRemarkTestBinding((FrameLayout) rootView, clickableArea, descriptionText, durationText, openButton, questionCountText, testTitle);
    }
    // getResourceName returns the full name, so a missing durationText gives a message ending in
    // ":id/durationText" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
