/*
 * Binds the five star ImageViews of the review rating layout to typed fields. There are two entry
 * points: inflate attaches the layout to a given parent and then binds from that parent, and bind
 * looks the stars up under a view that already holds them. bind searches for star1 through star5
 * in that order and stops at the first one it cannot find. It then throws with that star's
 * resource name instead of returning a partly filled binding.
 */
package com.torleno.islearn.feature_course_reviews_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_course_reviews_impl.R;

public final class ViewReviewRatingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  /**
   * Private, so instances come only from bind, after all five stars have been found.
   */
  private ViewReviewRatingBinding(@NonNull View rootView, @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5) {
    this.rootView = rootView;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is attached to parent rather than returned, so the stars are searched for under
   * parent, and getRoot later returns parent itself rather than a view created from the layout.
   */
  @NonNull
  public static ViewReviewRatingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // NonNull is only an annotation and does not stop a Java caller from passing null, so this
    // check fails early with the argument's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_review_rating, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewReviewRatingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a break leaves this labelled block, id
    // still holds the star that was missing. For example, a layout lacking both star3 and star4
    // reports only star3's resource name.
    missingId: {
      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      return new ViewReviewRatingBinding((View) rootView, star1, star2, star3, star4, star5);
    }
    // getResourceName turns the missing id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
