/*
 * Gives typed access to the lay_review_app_dialog layout: a LinearLayout root with a RatingBar and
 * three TextViews for title, subtitle and text. inflate loads the layout detached and hands the
 * root to bind, which finds each child by ID or throws a NullPointerException naming the first
 * missing one.
 */
package com.torleno.islearn.feature_review_app_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_review_app_impl.R;

public final class LayReviewAppDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A platform RatingBar, unlike the ImageView stars bound from lay_rating_bar.
   */
  @NonNull
  public final RatingBar reviewAppRatingBar;

  @NonNull
  public final TextView reviewAppSubtitle;

  @NonNull
  public final TextView reviewAppText;

  @NonNull
  public final TextView reviewAppTitle;

  private LayReviewAppDialogBinding(@NonNull LinearLayout rootView, @NonNull RatingBar reviewAppRatingBar, @NonNull TextView reviewAppSubtitle, @NonNull TextView reviewAppText, @NonNull TextView reviewAppTitle) {
    this.rootView = rootView;
    this.reviewAppRatingBar = reviewAppRatingBar;
    this.reviewAppSubtitle = reviewAppSubtitle;
    this.reviewAppText = reviewAppText;
    this.reviewAppTitle = reviewAppTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayReviewAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayReviewAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching is done below so the returned view stays the
    // layout root.
    View root = inflater.inflate(R.layout.lay_review_app_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayReviewAppDialogBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it is the missing one.
    int id;
    missingId: {
      // Lookups go rating bar, subtitle, text, title, and the first null skips the rest.
      id = R.id.reviewAppRatingBar;
      RatingBar reviewAppRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (reviewAppRatingBar == null) {
        break missingId;
      }

      id = R.id.reviewAppSubtitle;
      TextView reviewAppSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewAppSubtitle == null) {
        break missingId;
      }

      id = R.id.reviewAppText;
      TextView reviewAppText = ViewBindings.findChildViewById(rootView, id);
      if (reviewAppText == null) {
        break missingId;
      }

      id = R.id.reviewAppTitle;
      TextView reviewAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewAppTitle == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast needs a LinearLayout root.
      return new LayReviewAppDialogBinding((LinearLayout) rootView, reviewAppRatingBar, reviewAppSubtitle, reviewAppText, reviewAppTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
