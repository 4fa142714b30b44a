/*
 * Binds the views of the fragment_course_review layout: a LinearLayout root holding a progress
 * bar, a SimpleRatingBar, a subtitle, an EditText for the review text and a toolbar. inflate
 * creates the view tree and forwards it to bind. bind looks up each child by id and either returns
 * a binding with all five references or throws, so callers never receive a binding with a missing
 * view.
 */
package com.torleno.islearn.feature_course_reviews_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.core_ui_kit.view.SimpleRatingBar;
import com.torleno.islearn.feature_course_reviews_impl.R;

public final class FragmentCourseReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final EditText textReview;

  @NonNull
  public final Toolbar toolbar;

  private FragmentCourseReviewBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar, @NonNull SimpleRatingBar ratingBar, @NonNull TextView subtitle, @NonNull EditText textReview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
    this.subtitle = subtitle;
    this.textReview = textReview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's own layout_ attributes are not applied until a
    // container gives it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout params, and attaching is done by hand. This is
    // because LayoutInflater.inflate returns the parent rather than the new view when it attaches,
    // and bind must receive the layout root. Passing attachToParent as true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_course_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseReviewBinding bind(@NonNull View rootView) {
    // id always holds the view being sought. After a break out of the labeled block, the message
    // therefore names the first missing id in lookup order.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.textReview;
      EditText textReview = ViewBindings.findChildViewById(rootView, id);
      if (textReview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the view handed to bind to be a LinearLayout; any other root throws
      // ClassCastException.
      return new FragmentCourseReviewBinding((LinearLayout) rootView, progressBar, ratingBar, subtitle, textReview, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
