/*
 * Binds lay_review_comment_menu, a FrameLayout holding a RecyclerView named menuBottomSheet and a
 * View named overlay. Besides standalone inflation, FragmentReviewsRootBinding calls this bind on
 * its included menu view. A missing child here therefore surfaces as that outer bind's failure,
 * reported with this layout's id.
 */
package com.torleno.islearn.feature_course_reviews_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_course_reviews_impl.R;

public final class LayReviewCommentMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView menuBottomSheet;

  /**
   * Plain View reference with no widget type, so only View methods are available on it.
   */
  @NonNull
  public final View overlay;

  private LayReviewCommentMenuBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView menuBottomSheet, @NonNull View overlay) {
    this.rootView = rootView;
    this.menuBottomSheet = menuBottomSheet;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayReviewCommentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayReviewCommentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_review_comment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayReviewCommentMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // menuBottomSheet is checked before overlay, so when both are absent the error names
      // menuBottomSheet.
      id = R.id.menuBottomSheet;
      RecyclerView menuBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (menuBottomSheet == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // The view passed in must itself be a FrameLayout, since this cast applies equally when an
      // outer layout does the binding.
      return new LayReviewCommentMenuBinding((FrameLayout) rootView, menuBottomSheet, overlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
