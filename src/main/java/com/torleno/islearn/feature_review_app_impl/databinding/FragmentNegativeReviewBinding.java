/*
 * Gives typed access to the views of the fragment_negative_review layout. inflate loads the layout
 * and passes its root to bind, which finds each required child by ID and builds the binding, or
 * throws a NullPointerException naming the first ID not found. The root is cast to FrameLayout, so
 * the layout's root must be one.
 */
package com.torleno.islearn.feature_review_app_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_review_app_impl.R;

public final class FragmentNegativeReviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, not a child found by ID.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button apply;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final EditText emailEditor;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final Toolbar reviewAppToolbar;

  @NonNull
  public final EditText reviewEditor;

  private FragmentNegativeReviewBinding(@NonNull FrameLayout rootView, @NonNull Button apply, @NonNull LinearLayout card, @NonNull EditText emailEditor, @NonNull TextView infoText, @NonNull Toolbar reviewAppToolbar, @NonNull EditText reviewEditor) {
    this.rootView = rootView;
    this.apply = apply;
    this.card = card;
    this.emailEditor = emailEditor;
    this.infoText = infoText;
    this.reviewAppToolbar = reviewAppToolbar;
    this.reviewEditor = reviewEditor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNegativeReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNegativeReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on; the root is added below instead, so the returned view is
    // always the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_negative_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNegativeReviewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID that was missing.
    int id;
    // Lookups run in field order and stop at the first null, breaking past the constructor to the
    // throw below.
    missingId: {
      id = R.id.apply;
      Button apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.emailEditor;
      EditText emailEditor = ViewBindings.findChildViewById(rootView, id);
      if (emailEditor == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.reviewAppToolbar;
      Toolbar reviewAppToolbar = ViewBindings.findChildViewById(rootView, id);
      if (reviewAppToolbar == null) {
        break missingId;
      }

      id = R.id.reviewEditor;
      EditText reviewEditor = ViewBindings.findChildViewById(rootView, id);
      if (reviewEditor == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new FragmentNegativeReviewBinding((FrameLayout) rootView, apply, card, emailEditor, infoText, reviewAppToolbar, reviewEditor);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
