/*
 * Maps the view_course_completion_congrats layout, a FrameLayout holding a Lottie animation view,
 * a card and a text view, to typed references. inflate creates the tree, and bind checks the three
 * views in order under the root. A holder exists only when all three were found, and callers then
 * reach the animation, card and text through the public fields.
 */
package com.torleno.islearn.corecontentui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torleno.islearn.corecontentui.R;

public final class ViewCourseCompletionCongratsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as LottieAnimationView, so the layout must use that class for this id. Otherwise bind
   * fails with ClassCastException when the found view is assigned.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CardView congratsCard;

  @NonNull
  public final TextView congratsText;

  private ViewCourseCompletionCongratsBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView animationView, @NonNull CardView congratsCard, @NonNull TextView congratsText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.congratsCard = congratsCard;
    this.congratsText = congratsText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseCompletionCongratsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseCompletionCongratsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching even when attachToParent is true, because the add
    // happens through addView. A null parent is only allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.view_course_completion_congrats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseCompletionCongratsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.congratsCard;
      CardView congratsCard = ViewBindings.findChildViewById(rootView, id);
      if (congratsCard == null) {
        break missingId;
      }

      id = R.id.congratsText;
      TextView congratsText = ViewBindings.findChildViewById(rootView, id);
      if (congratsText == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null, which is what lets every constructor
      // parameter be non-null.
      return new ViewCourseCompletionCongratsBinding((FrameLayout) rootView, animationView, congratsCard, congratsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
