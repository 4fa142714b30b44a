/*
 * Binds the item_course_rating layout: a LinearLayout with two TextViews, contentRating and
 * reviewsCount, plus a plain View named dot. inflate builds the tree, and bind checks the three
 * children in order. It returns a binding only when all three exist and otherwise throws with the
 * first missing id.
 */
package com.torleno.islearn.feature_course_reviews_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_course_reviews_impl.R;

public final class ItemCourseRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentRating;

  /**
   * Typed only as View, so the binding offers no widget-specific methods for it, and any view
   * class at this id is accepted.
   */
  @NonNull
  public final View dot;

  @NonNull
  public final TextView reviewsCount;

  private ItemCourseRatingBinding(@NonNull LinearLayout rootView, @NonNull TextView contentRating, @NonNull View dot, @NonNull TextView reviewsCount) {
    this.rootView = rootView;
    this.contentRating = contentRating;
    this.dot = dot;
    this.reviewsCount = reviewsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root take layout params from that parent while
    // leaving attachment to the caller.
    View root = inflater.inflate(R.layout.item_course_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentRating;
      TextView contentRating = ViewBindings.findChildViewById(rootView, id);
      if (contentRating == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.reviewsCount;
      TextView reviewsCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewsCount == null) {
        break missingId;
      }

      // The constructor runs only after contentRating, dot and reviewsCount are all found; the
      // root must be a LinearLayout.
      return new ItemCourseRatingBinding((LinearLayout) rootView, contentRating, dot, reviewsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
