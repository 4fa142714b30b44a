/*
 * Binds the course rating view layout: a LinearLayout root with a SimpleRatingBar and a TextView.
 * inflate creates the tree without attaching and calls bind. bind looks up ratingBar and then
 * ratingWidgetText by id, and throws a NullPointerException naming the first id it does not find.
 */
package com.torleno.islearn.feature_info_learning_path.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.core_ui_kit.view.SimpleRatingBar;
import com.torleno.islearn.feature_info_learning_path.R;

public final class ViewRatingCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final TextView ratingWidgetText;

  private ViewRatingCourseBinding(@NonNull LinearLayout rootView, @NonNull SimpleRatingBar ratingBar, @NonNull TextView ratingWidgetText) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.ratingWidgetText = ratingWidgetText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRatingCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRatingCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root; attaching afterwards needs parent
    // non-null.
    View root = inflater.inflate(R.layout.view_rating_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRatingCourseBinding bind(@NonNull View rootView) {
    // Example: if both children are missing, id still holds R.id.ratingBar at the break, so only
    // ratingBar is named.
    int id;
    missingId: {
      id = R.id.ratingBar;
      SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingWidgetText;
      TextView ratingWidgetText = ViewBindings.findChildViewById(rootView, id);
      if (ratingWidgetText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // succeed.
      return new ViewRatingCourseBinding((LinearLayout) rootView, ratingBar, ratingWidgetText);
    }
    // getResourceName gives the id as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
