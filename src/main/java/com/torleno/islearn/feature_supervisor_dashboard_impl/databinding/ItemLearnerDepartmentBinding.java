/*
 * Binds the item_learner_department layout, a LinearLayout root with two TextViews. inflate builds
 * the tree, and bind resolves both ids in order. It returns a holder with final references or
 * throws a NullPointerException that names the first missing view.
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

public final class ItemLearnerDepartmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView department;

  @NonNull
  public final TextView departmentSize;

  /**
   * Private; instances come only from bind after both lookups succeed.
   */
  private ItemLearnerDepartmentBinding(@NonNull LinearLayout rootView, @NonNull TextView department, @NonNull TextView departmentSize) {
    this.rootView = rootView;
    this.department = department;
    this.departmentSize = departmentSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnerDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnerDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only informs the root's layout params here; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_learner_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnerDepartmentBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups feed one exit: whichever id was assigned last before a null lookup is the one
    // reported.
    missingId: {
      id = R.id.department;
      TextView department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      id = R.id.departmentSize;
      TextView departmentSize = ViewBindings.findChildViewById(rootView, id);
      if (departmentSize == null) {
        break missingId;
      }

      return new ItemLearnerDepartmentBinding((LinearLayout) rootView, department, departmentSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
