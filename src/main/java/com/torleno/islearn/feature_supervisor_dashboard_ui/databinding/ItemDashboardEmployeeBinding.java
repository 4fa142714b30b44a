/*
 * Gives typed access to the views of the item_dashboard_employee layout, a FrameLayout root with
 * thirteen required children including an AvatarView from the shared UI module, a RecyclerView,
 * three ImageViews and a clickable LinearLayout. The inflate overloads create the tree and pass it
 * to bind. bind resolves every child by ID before the private constructor runs, so a returned
 * instance always has all fields set. A layout that lacks any of these IDs makes bind throw
 * NullPointerException naming the first missing ID.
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

import com.torleno.islearn.coreui.ui.view.AvatarView;
import com.torleno.islearn.feature_supervisor_dashboard_ui.R;

/**
 * Holds one final reference per required view plus the root; nothing here changes after
 * construction, so the object can be kept as long as the view tree lives.
 */
public final class ItemDashboardEmployeeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final RecyclerView attentions;

  /**
   * Declared as AvatarView, so the view with this ID must be that class or a subclass; a plain
   * ImageView under the same ID would fail the implicit cast in bind with ClassCastException.
   */
  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final LinearLayout clickableArea;

  @NonNull
  public final TextView completedCount;

  @NonNull
  public final TextView contentStatus;

  @NonNull
  public final TextView departmentBreadCrumbs;

  @NonNull
  public final TextView jobTitle;

  @NonNull
  public final TextView learningPercent;

  @NonNull
  public final ImageView messagingWithEmployeeButton;

  @NonNull
  public final ImageView messagingWithSupervisorButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView supervisorInfo;

  private ItemDashboardEmployeeBinding(@NonNull FrameLayout rootView, @NonNull ImageView actionButton, @NonNull RecyclerView attentions, @NonNull AvatarView avatar, @NonNull LinearLayout clickableArea, @NonNull TextView completedCount, @NonNull TextView contentStatus, @NonNull TextView departmentBreadCrumbs, @NonNull TextView jobTitle, @NonNull TextView learningPercent, @NonNull ImageView messagingWithEmployeeButton, @NonNull ImageView messagingWithSupervisorButton, @NonNull TextView name, @NonNull TextView supervisorInfo) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.attentions = attentions;
    this.avatar = avatar;
    this.clickableArea = clickableArea;
    this.completedCount = completedCount;
    this.contentStatus = contentStatus;
    this.departmentBreadCrumbs = departmentBreadCrumbs;
    this.jobTitle = jobTitle;
    this.learningPercent = learningPercent;
    this.messagingWithEmployeeButton = messagingWithEmployeeButton;
    this.messagingWithSupervisorButton = messagingWithSupervisorButton;
    this.name = name;
    this.supervisorInfo = supervisorInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is detached and has no parent-derived layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardEmployeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent shape the root's layout params while
    // still returning the FrameLayout itself, which is the view bind expects.
    View root = inflater.inflate(R.layout.item_dashboard_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardEmployeeBinding bind(@NonNull View rootView) {
    // Set before every lookup; when a lookup fails, the break leaves the block with this variable
    // naming that view.
    int id;
    missingId: {
      id = R.id.actionButton;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.attentions;
      RecyclerView attentions = ViewBindings.findChildViewById(rootView, id);
      if (attentions == null) {
        break missingId;
      }

      // Example of the ordering: with actionButton and attentions present and avatar missing, the
      // third lookup breaks and the exception names avatar, even if later IDs are also absent.
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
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

      id = R.id.departmentBreadCrumbs;
      TextView departmentBreadCrumbs = ViewBindings.findChildViewById(rootView, id);
      if (departmentBreadCrumbs == null) {
        break missingId;
      }

      id = R.id.jobTitle;
      TextView jobTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobTitle == null) {
        break missingId;
      }

      id = R.id.learningPercent;
      TextView learningPercent = ViewBindings.findChildViewById(rootView, id);
      if (learningPercent == null) {
        break missingId;
      }

      id = R.id.messagingWithEmployeeButton;
      ImageView messagingWithEmployeeButton = ViewBindings.findChildViewById(rootView, id);
      if (messagingWithEmployeeButton == null) {
        break missingId;
      }

      id = R.id.messagingWithSupervisorButton;
      ImageView messagingWithSupervisorButton = ViewBindings.findChildViewById(rootView, id);
      if (messagingWithSupervisorButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.supervisorInfo;
      TextView supervisorInfo = ViewBindings.findChildViewById(rootView, id);
      if (supervisorInfo == null) {
        break missingId;
      }

      // Reached only with all thirteen references found; the argument order must match the
      // constructor's parameter order, since several neighbours share the type TextView or
      // ImageView and a swap would still compile.
      return new ItemDashboardEmployeeBinding((FrameLayout) rootView, actionButton, attentions, avatar, clickableArea, completedCount, contentStatus, departmentBreadCrumbs, jobTitle, learningPercent, messagingWithEmployeeButton, messagingWithSupervisorButton, name, supervisorInfo);
    }
    // The message carries the resource name of the failed ID, for example package:id/jobTitle when
    // jobTitle is the first absent view; an ID that does not resolve makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
