/*
 * Gives typed access to the two text views in the item_learner_supervisor layout, a supervisor's
 * name and title. Both inflate overloads end in bind, and callers that already hold an inflated
 * view can call bind directly. bind looks up each child by id and builds the object only when all
 * of them are found, so a built instance never has a null field.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_supervisor_dashboard_impl.R;

public final class ItemLearnerSupervisorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView supervisorName;

  @NonNull
  public final TextView supervisorTitle;

  private ItemLearnerSupervisorBinding(@NonNull LinearLayout rootView, @NonNull TextView supervisorName, @NonNull TextView supervisorTitle) {
    this.rootView = rootView;
    this.supervisorName = supervisorName;
    this.supervisorTitle = supervisorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnerSupervisorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnerSupervisorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and then calling addView lets parent supply layout params without the
    // inflater attaching the view. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_learner_supervisor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnerSupervisorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.supervisorName;
      TextView supervisorName = ViewBindings.findChildViewById(rootView, id);
      if (supervisorName == null) {
        break missingId;
      }

      id = R.id.supervisorTitle;
      TextView supervisorTitle = ViewBindings.findChildViewById(rootView, id);
      if (supervisorTitle == null) {
        break missingId;
      }

      return new ItemLearnerSupervisorBinding((LinearLayout) rootView, supervisorName, supervisorTitle);
    }
    // This line is reached only through a break, so id still holds the id that failed. If the name
    // is found but the title is not, the message names supervisorTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
