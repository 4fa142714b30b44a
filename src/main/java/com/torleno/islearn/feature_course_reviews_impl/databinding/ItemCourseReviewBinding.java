/*
 * Binds the item_course_review layout, a ConstraintLayout holding an avatar, userName, passedTime,
 * a ReviewRatingView, the review text, a replyAction, an openRepliesButton with repliesCount, a
 * commentBackground and two Guidelines. inflate funnels into bind, which resolves the eleven
 * children in alphabetical id order. It constructs the binding only when none is missing. A
 * failure throws a NullPointerException carrying the missing view's resource name, and no partial
 * binding is returned.
 */
package com.torleno.islearn.feature_course_reviews_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.coreui.ui.view.AvatarView;
import com.torleno.islearn.feature_course_reviews_impl.R;
import com.torleno.islearn.feature_course_reviews_impl.ui.view.ReviewRatingView;

public final class ItemCourseReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final LinearLayout commentBackground;

  /**
   * end and start are ConstraintLayout Guidelines, invisible positioning helpers. They are bound
   * like any other view and must exist in the layout.
   */
  @NonNull
  public final Guideline end;

  @NonNull
  public final LinearLayout openRepliesButton;

  @NonNull
  public final TextView passedTime;

  @NonNull
  public final ReviewRatingView ratingView;

  @NonNull
  public final TextView repliesCount;

  @NonNull
  public final TextView replyAction;

  @NonNull
  public final TextView review;

  @NonNull
  public final Guideline start;

  @NonNull
  public final TextView userName;

  private ItemCourseReviewBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatar, @NonNull LinearLayout commentBackground, @NonNull Guideline end, @NonNull LinearLayout openRepliesButton, @NonNull TextView passedTime, @NonNull ReviewRatingView ratingView, @NonNull TextView repliesCount, @NonNull TextView replyAction, @NonNull TextView review, @NonNull Guideline start, @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.commentBackground = commentBackground;
    this.end = end;
    this.openRepliesButton = openRepliesButton;
    this.passedTime = passedTime;
    this.ratingView = ratingView;
    this.repliesCount = repliesCount;
    this.replyAction = replyAction;
    this.review = review;
    this.start = start;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so bind gets the ConstraintLayout itself. Attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_course_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseReviewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so whichever lookup fails leaves its own id here for the
    // error message below.
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.commentBackground;
      LinearLayout commentBackground = ViewBindings.findChildViewById(rootView, id);
      if (commentBackground == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.openRepliesButton;
      LinearLayout openRepliesButton = ViewBindings.findChildViewById(rootView, id);
      if (openRepliesButton == null) {
        break missingId;
      }

      id = R.id.passedTime;
      TextView passedTime = ViewBindings.findChildViewById(rootView, id);
      if (passedTime == null) {
        break missingId;
      }

      id = R.id.ratingView;
      // The local's declared type drives a checked cast. A view of another class under ratingView
      // therefore fails with ClassCastException rather than the missing-view error.
      ReviewRatingView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.repliesCount;
      TextView repliesCount = ViewBindings.findChildViewById(rootView, id);
      if (repliesCount == null) {
        break missingId;
      }

      id = R.id.replyAction;
      TextView replyAction = ViewBindings.findChildViewById(rootView, id);
      if (replyAction == null) {
        break missingId;
      }

      id = R.id.review;
      TextView review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.start;
      Guideline start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // All eleven references are passed in field order; the root must be a ConstraintLayout or
      // this cast throws.
      return new ItemCourseReviewBinding((ConstraintLayout) rootView, avatar, commentBackground, end, openRepliesButton, passedTime, ratingView, repliesCount, replyAction, review, start, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported. For example, if both review and
    // userName are absent, the message names review.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
