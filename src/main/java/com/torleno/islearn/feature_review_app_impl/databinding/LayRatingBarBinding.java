/*
 * Gives typed access to the lay_rating_bar layout: a LinearLayout root holding five star
 * ImageViews, star0 to star4. inflate loads the layout and bind looks up the stars in order,
 * building the binding only if all five are found and otherwise throwing with the first missing
 * ID.
 */
package com.torleno.islearn.feature_review_app_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_review_app_impl.R;

public final class LayRatingBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Numbering starts at zero, so star4 is the fifth star.
   */
  @NonNull
  public final ImageView star0;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  private LayRatingBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView star0, @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4) {
    this.rootView = rootView;
    this.star0 = star0;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayRatingBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayRatingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attaching happens through addView so the returned root is the
    // LinearLayout, not parent.
    View root = inflater.inflate(R.layout.lay_rating_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayRatingBarBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup so the message below can name the one that failed.
    int id;
    // A null lookup breaks here, skipping the constructor; a layout without star3, for example,
    // fails at star3 after star0 to star2 were found.
    missingId: {
      id = R.id.star0;
      ImageView star0 = ViewBindings.findChildViewById(rootView, id);
      if (star0 == null) {
        break missingId;
      }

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

      // The root is cast to LinearLayout, so the layout's root must be one.
      return new LayRatingBarBinding((LinearLayout) rootView, star0, star1, star2, star3, star4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
