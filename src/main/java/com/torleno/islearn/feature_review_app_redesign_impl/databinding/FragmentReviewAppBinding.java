/*
 * Binds the review screen layout: a LinearLayout root containing an appcompat Toolbar and an
 * EditText, reviewEditor. inflate builds the tree from fragment_review_app and hands it to bind.
 * bind finds the toolbar and then the editor by id, and throws if either is absent.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.torleno.islearn.feature_review_app_redesign_impl.R;

public final class FragmentReviewAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar reviewAppToolbar;

  @NonNull
  public final EditText reviewEditor;

  private FragmentReviewAppBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar reviewAppToolbar, @NonNull EditText reviewEditor) {
    this.rootView = rootView;
    this.reviewAppToolbar = reviewAppToolbar;
    this.reviewEditor = reviewEditor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a parent only supplies layout parameters. addView below does
    // the attach, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_review_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reviewAppToolbar;
      // findViewById searches rootView and all its descendants, so these views may be nested at
      // any depth.
      Toolbar reviewAppToolbar = rootView.findViewById(id);
      if (reviewAppToolbar == null) {
        break missingId;
      }

      id = R.id.reviewEditor;
      EditText reviewEditor = rootView.findViewById(id);
      if (reviewEditor == null) {
        break missingId;
      }

      return new FragmentReviewAppBinding((LinearLayout) rootView, reviewAppToolbar, reviewEditor);
    }
    // id still holds the failed lookup's id, which getResourceName turns into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
