/*
 * Binds the item_dashboard_department layout: a FrameLayout root holding eleven required children,
 * among them three ImageView buttons, a clickable LinearLayout, a nested RecyclerView and six
 * TextViews. inflate builds the tree and hands it to bind, and bind may also be called directly on
 * a tree inflated elsewhere. bind checks the eleven IDs in a fixed order and either constructs the
 * object with all of them or throws naming the first absent one.
 */
package com.torleno.islearn.feature_supervisor_dashboard_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_supervisor_dashboard_ui.R;

/**
 * The fields are final and assigned once by the private constructor, which only bind calls, so
 * callers can keep this object and read the views without null checks.
 */
public final class ItemDashboardDepartmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final RecyclerView attentions;

  /**
   * clickableArea is typed as LinearLayout, so the view with this ID must be a LinearLayout or a
   * subclass; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout clickableArea;

  @NonNull
  public final TextView completedCount;

  @NonNull
  public final TextView contentStatus;

  @NonNull
  public final TextView departmentName;

  @NonNull
  public final TextView employeeCount;

  @NonNull
  public final TextView learningPercent;

  @NonNull
  public final ImageView messagingButton;

  @NonNull
  public final ImageView messagingWithSupervisorButton;

  @NonNull
  public final TextView supervisorInfo;

  private ItemDashboardDepartmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView actionButton, @NonNull RecyclerView attentions, @NonNull LinearLayout clickableArea, @NonNull TextView completedCount, @NonNull TextView contentStatus, @NonNull TextView departmentName, @NonNull TextView employeeCount, @NonNull TextView learningPercent, @NonNull ImageView messagingButton, @NonNull ImageView messagingWithSupervisorButton, @NonNull TextView supervisorInfo) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.attentions = attentions;
    this.clickableArea = clickableArea;
    this.completedCount = completedCount;
    this.contentStatus = contentStatus;
    this.departmentName = departmentName;
    this.employeeCount = employeeCount;
    this.learningPercent = learningPercent;
    this.messagingButton = messagingButton;
    this.messagingWithSupervisorButton = messagingWithSupervisorButton;
    this.supervisorInfo = supervisorInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container: no layout params come from a parent and the view
    // is left detached, so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the FrameLayout root itself; with true it
    // would return parent, and bind would then search parent and cast it to FrameLayout.
    View root = inflater.inflate(R.layout.item_dashboard_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardDepartmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here before searching, so the code after the labeled block can
    // report exactly which one failed without tracking it separately.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss; if both actionButton and
      // supervisorInfo are absent, only actionButton is reported.
      id = R.id.actionButton;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // This RecyclerView is found like any other child; its adapter and layout manager are not
      // set here and are left to the caller.
      id = R.id.attentions;
      RecyclerView attentions = ViewBindings.findChildViewById(rootView, id);
      if (attentions == null) {
        break missingId;
      }

      id = R.id.clickableArea;
      LinearLayout clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.completedCount;
      TextView completedCount = ViewBindings.findChildViewById(rootView, id);
      if (completedCount == null) {
        break missingId;
      }

      id = R.id.contentStatus;
      TextView contentStatus = ViewBindings.findChildViewById(rootView, id);
      if (contentStatus == null) {
        break missingId;
      }

      id = R.id.departmentName;
      TextView departmentName = ViewBindings.findChildViewById(rootView, id);
      if (departmentName == null) {
        break missingId;
      }

      id = R.id.employeeCount;
      TextView employeeCount = ViewBindings.findChildViewById(rootView, id);
      if (employeeCount == null) {
        break missingId;
      }

      id = R.id.learningPercent;
      TextView learningPercent = ViewBindings.findChildViewById(rootView, id);
      if (learningPercent == null) {
        break missingId;
      }

      id = R.id.messagingButton;
      ImageView messagingButton = ViewBindings.findChildViewById(rootView, id);
      if (messagingButton == null) {
        break missingId;
      }

      id = R.id.messagingWithSupervisorButton;
      ImageView messagingWithSupervisorButton = ViewBindings.findChildViewById(rootView, id);
      if (messagingWithSupervisorButton == null) {
        break missingId;
      }

      id = R.id.supervisorInfo;
      TextView supervisorInfo = ViewBindings.findChildViewById(rootView, id);
      if (supervisorInfo == null) {
        break missingId;
      }

      // All eleven references are non-null at this point; the root cast comes last, so a root of
      // another type surfaces as ClassCastException only after every child was found.
      return new ItemDashboardDepartmentBinding((FrameLayout) rootView, actionButton, attentions, clickableArea, completedCount, contentStatus, departmentName, employeeCount, learningPercent, messagingButton, messagingWithSupervisorButton, supervisorInfo);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the message,
    // and itself throws Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
