/*
 * Inflates or wraps the team learning layout and exposes its ConstraintLayout root and seven child
 * views as typed final fields. Both inflate overloads finish in bind, which looks up each child by
 * ID once. A binding is built only when all seven IDs are found; otherwise bind throws before any
 * instance exists.
 */
package com.torleno.islearn.corecontentui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.corecontentui.R;

public final class LayTeamLearningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout clickableArea;

  @NonNull
  public final TextView createRequest;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ImageView teamLearningImage;

  @NonNull
  public final TextView teamLearningTitle;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private LayTeamLearningBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout clickableArea, @NonNull TextView createRequest,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull LinearLayout linearLayout2, @NonNull ImageView teamLearningImage,
      @NonNull TextView teamLearningTitle) {
    this.rootView = rootView;
    this.clickableArea = clickableArea;
    this.createRequest = createRequest;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.linearLayout2 = linearLayout2;
    this.teamLearningImage = teamLearningImage;
    this.teamLearningTitle = teamLearningTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTeamLearningBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflater has no parent to build layout params
    // from, and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTeamLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The root is
    // added by hand below, so the value passed to bind is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.lay_team_learning, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTeamLearningBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of this labelled block on the
    // first null therefore leaves id naming the view that was missing. Lookups run in field order,
    // so only the first absent view is reported.
    missingId: {
      id = R.id.clickableArea;
      FrameLayout clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.createRequest;
      TextView createRequest = ViewBindings.findChildViewById(rootView, id);
      if (createRequest == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.teamLearningImage;
      ImageView teamLearningImage = ViewBindings.findChildViewById(rootView, id);
      if (teamLearningImage == null) {
        break missingId;
      }

      id = R.id.teamLearningTitle;
      TextView teamLearningTitle = ViewBindings.findChildViewById(rootView, id);
      if (teamLearningTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all seven children were found.
      return new LayTeamLearningBinding((ConstraintLayout) rootView, clickableArea,
          createRequest, guidelineLeft, guidelineRight, linearLayout2, teamLearningImage,
          teamLearningTitle);
    }
    // Example: if teamLearningImage is absent, id holds R.id.teamLearningImage, and its full
    // resource name in package:id/teamLearningImage form is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
