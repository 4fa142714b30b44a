/*
 * Binds the review dialog layout: a ConstraintLayout root holding a RatingBar and the TextViews
 * reviewAppTitle, reviewAppSubtitle and reviewAppText. inflate builds the tree from
 * lay_review_app_dialog and passes it to bind. bind resolves the four children by id and throws on
 * the first missing one, naming it. The root is cast only after every lookup succeeds.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torleno.islearn.feature_review_app_redesign_impl.R;

public final class LayReviewAppDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatingBar reviewAppRatingBar;

  @NonNull
  public final TextView reviewAppSubtitle;

  @NonNull
  public final TextView reviewAppText;

  @NonNull
  public final TextView reviewAppTitle;

  private LayReviewAppDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatingBar reviewAppRatingBar, @NonNull TextView reviewAppSubtitle,
      @NonNull TextView reviewAppText, @NonNull TextView reviewAppTitle) {
    this.rootView = rootView;
    this.reviewAppRatingBar = reviewAppRatingBar;
    this.reviewAppSubtitle = reviewAppSubtitle;
    this.reviewAppText = reviewAppText;
    this.reviewAppTitle = reviewAppTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayReviewAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayReviewAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout parameters during inflation. Attaching is a separate
    // addView that requires parent to be non-null.
    View root = inflater.inflate(R.layout.lay_review_app_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayReviewAppDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order: rating bar, subtitle, text, title. id is overwritten before
      // each, so a break leaves it pointing at the missing view.
      id = R.id.reviewAppRatingBar;
      RatingBar reviewAppRatingBar = rootView.findViewById(id);
      if (reviewAppRatingBar == null) {
        break missingId;
      }

      id = R.id.reviewAppSubtitle;
      TextView reviewAppSubtitle = rootView.findViewById(id);
      if (reviewAppSubtitle == null) {
        break missingId;
      }

      id = R.id.reviewAppText;
      TextView reviewAppText = rootView.findViewById(id);
      if (reviewAppText == null) {
        break missingId;
      }

      id = R.id.reviewAppTitle;
      TextView reviewAppTitle = rootView.findViewById(id);
      if (reviewAppTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-view exception.
      return new LayReviewAppDialogBinding((ConstraintLayout) rootView, reviewAppRatingBar,
          reviewAppSubtitle, reviewAppText, reviewAppTitle);
    }
    // This path is reached only by a break from the labeled block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
