/*
 * View binding for item_assignment_list_attempt, one row of the attempt list. It holds an icon, a
 * name and a parent course, the employee's avatar and name, and the attempt number and date. bind
 * resolves all seven children by id in a fixed order and throws on the first one missing. inflate
 * only creates the layout and delegates to bind.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.torleno.islearn.coreui.ui.view.AvatarView;
import com.torleno.islearn.feature_assignment_assessment_impl.R;

public final class ItemAssignmentListAttemptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attemptDate;

  @NonNull
  public final TextView attemptNumber;

  /**
   * AvatarView and ShapeableImageView are looked up the same way as the TextViews. The layout must
   * hold these exact types under their ids, or the cast fails.
   */
  @NonNull
  public final AvatarView employeeAvatar;

  @NonNull
  public final TextView employeeName;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TextView name;

  /**
   * This view must exist in the layout even for attempts whose course is null, because bind
   * requires it.
   */
  @NonNull
  public final TextView parentCourse;

  private ItemAssignmentListAttemptBinding(@NonNull LinearLayout rootView, @NonNull TextView attemptDate, @NonNull TextView attemptNumber, @NonNull AvatarView employeeAvatar, @NonNull TextView employeeName, @NonNull ShapeableImageView icon, @NonNull TextView name, @NonNull TextView parentCourse) {
    this.rootView = rootView;
    this.attemptDate = attemptDate;
    this.attemptNumber = attemptNumber;
    this.employeeAvatar = employeeAvatar;
    this.employeeName = employeeName;
    this.icon = icon;
    this.name = name;
    this.parentCourse = parentCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssignmentListAttemptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssignmentListAttemptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added by hand when attachToParent is true, which
    // needs a non-null parent. The binding always wraps the row's own root.
    View root = inflater.inflate(R.layout.item_assignment_list_attempt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssignmentListAttemptBinding bind(@NonNull View rootView) {
    int id;
    // The order is attemptDate, attemptNumber, employeeAvatar, employeeName, icon, name,
    // parentCourse. id tracks the view being looked up, so a break reports the first one absent.
    missingId: {
      id = R.id.attemptDate;
      TextView attemptDate = ViewBindings.findChildViewById(rootView, id);
      if (attemptDate == null) {
        break missingId;
      }

      id = R.id.attemptNumber;
      TextView attemptNumber = ViewBindings.findChildViewById(rootView, id);
      if (attemptNumber == null) {
        break missingId;
      }

      id = R.id.employeeAvatar;
      AvatarView employeeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (employeeAvatar == null) {
        break missingId;
      }

      id = R.id.employeeName;
      TextView employeeName = ViewBindings.findChildViewById(rootView, id);
      if (employeeName == null) {
        break missingId;
      }

      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.parentCourse;
      TextView parentCourse = ViewBindings.findChildViewById(rootView, id);
      if (parentCourse == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, only after all seven
      // children were found.
      return new ItemAssignmentListAttemptBinding((LinearLayout) rootView, attemptDate, attemptNumber, employeeAvatar, employeeName, icon, name, parentCourse);
    }
    // The numeric id becomes its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
