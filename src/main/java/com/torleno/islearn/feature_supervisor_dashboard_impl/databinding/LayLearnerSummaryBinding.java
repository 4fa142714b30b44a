/*
 * Gives typed access to the lay_learner_summary layout: an avatar, the learner's name, a combined
 * job title and department line, and a leave status text. Either inflate overload ends in bind,
 * and callers may also call bind on a view they inflated themselves. bind resolves all four
 * children by id and throws for the first one that is missing, so no field is null on a built
 * instance.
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

import com.torleno.islearn.coreui.ui.view.AvatarView;
import com.torleno.islearn.feature_supervisor_dashboard_impl.R;

public final class LayLearnerSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView learnerJobTitleAndDepartment;

  @NonNull
  public final TextView learnerName;

  @NonNull
  public final TextView leaveStatusView;

  private LayLearnerSummaryBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatar, @NonNull TextView learnerJobTitleAndDepartment, @NonNull TextView learnerName, @NonNull TextView leaveStatusView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.learnerJobTitleAndDepartment = learnerJobTitleAndDepartment;
    this.learnerName = learnerName;
    this.leaveStatusView = leaveStatusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayLearnerSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayLearnerSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root; the explicit addView does. parent may therefore be
    // null only when attachToParent is false.
    View root = inflater.inflate(R.layout.lay_learner_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayLearnerSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order avatar, learnerJobTitleAndDepartment, learnerName,
      // leaveStatusView. The first null in this sequence is the one reported.
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.learnerJobTitleAndDepartment;
      TextView learnerJobTitleAndDepartment = ViewBindings.findChildViewById(rootView, id);
      if (learnerJobTitleAndDepartment == null) {
        break missingId;
      }

      id = R.id.learnerName;
      TextView learnerName = ViewBindings.findChildViewById(rootView, id);
      if (learnerName == null) {
        break missingId;
      }

      id = R.id.leaveStatusView;
      TextView leaveStatusView = ViewBindings.findChildViewById(rootView, id);
      if (leaveStatusView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root other than a LinearLayout throws
      // ClassCastException after all four children were found.
      return new LayLearnerSummaryBinding((LinearLayout) rootView, avatar, learnerJobTitleAndDepartment, learnerName, leaveStatusView);
    }
    // If both learnerName and leaveStatusView are missing, the message names only learnerName,
    // because the block is left before leaveStatusView is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
