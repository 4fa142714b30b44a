/*
 * Binds the lay_floating_buttons layout to typed fields. Its ConstraintLayout root holds an
 * animated card view, a LinearLayout of buttons, a filter counter TextView, a BlurView, and two
 * grouping TextViews, one by departments and one by learners. inflate turns the layout resource
 * into a view tree and always ends in bind. bind resolves all six children by id and only then
 * calls the private constructor, so every public field of an instance refers to a view that was
 * present. A caller that already holds an inflated root can call bind directly.
 */
package com.torleno.islearn.feature_supervisor_dashboard_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.coreui.ui.view.blurView.BlurView;
import com.torleno.islearn.feature_supervisor_dashboard_ui.R;

public final class LayFloatingButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so callers get only the View API on it unless they cast.
   */
  @NonNull
  public final View animatedCard;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final TextView filterCounter;

  @NonNull
  public final BlurView floatingButtonsBlur;

  @NonNull
  public final TextView groupTypeByDepartments;

  @NonNull
  public final TextView groupTypeByLearners;

  private LayFloatingButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull View animatedCard, @NonNull LinearLayout buttons, @NonNull TextView filterCounter, @NonNull BlurView floatingButtonsBlur, @NonNull TextView groupTypeByDepartments, @NonNull TextView groupTypeByLearners) {
    this.rootView = rootView;
    this.animatedCard = animatedCard;
    this.buttons = buttons;
    this.filterCounter = filterCounter;
    this.floatingButtonsBlur = floatingButtonsBlur;
    this.groupTypeByDepartments = groupTypeByDepartments;
    this.groupTypeByLearners = groupTypeByLearners;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayFloatingButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // This shorthand inflates with no parent, so the root gets no layout params from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayFloatingButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets the parent so it can create matching layout params, but attach is false.
    // Attaching is left to addView below when attachToParent is set.
    View root = inflater.inflate(R.layout.lay_floating_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayFloatingButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out on null, so the code after the block knows which id
    // to report. With six lookups, the first missing one in declaration order wins: if both
    // filterCounter and groupTypeByLearners are absent, the error names filterCounter.
    missingId: {
      id = R.id.animatedCard;
      View animatedCard = ViewBindings.findChildViewById(rootView, id);
      if (animatedCard == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.filterCounter;
      TextView filterCounter = ViewBindings.findChildViewById(rootView, id);
      if (filterCounter == null) {
        break missingId;
      }

      id = R.id.floatingButtonsBlur;
      BlurView floatingButtonsBlur = ViewBindings.findChildViewById(rootView, id);
      if (floatingButtonsBlur == null) {
        break missingId;
      }

      id = R.id.groupTypeByDepartments;
      TextView groupTypeByDepartments = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeByDepartments == null) {
        break missingId;
      }

      id = R.id.groupTypeByLearners;
      TextView groupTypeByLearners = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeByLearners == null) {
        break missingId;
      }

      return new LayFloatingButtonsBinding((ConstraintLayout) rootView, animatedCard, buttons, filterCounter, floatingButtonsBlur, groupTypeByDepartments, groupTypeByLearners);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id is not known to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
