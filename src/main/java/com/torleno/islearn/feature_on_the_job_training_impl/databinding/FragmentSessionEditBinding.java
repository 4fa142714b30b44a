/*
 * Binds the session edit form: a toolbar, employee and reviewer rows, a checklist row, separate
 * date, time and duration rows, and an edit button paired with a progress bar. Each included row
 * is found by id as a plain View and passed to its row binding's bind, and the nested bindings are
 * kept as fields. bind walks the ids in one fixed order and stops at the first missing view,
 * reporting it by resource name. The result is immutable and tied to the one tree it was built
 * from.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.torleno.islearn.feature_on_the_job_training_impl.R;

public final class FragmentSessionEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LayEmployeeItemBinding employeeItem;

  @NonNull
  public final LayEmployeeItemBinding reviewerItem;

  @NonNull
  public final LayChecklistItemBinding checklistItem;

  /**
   * dateItem, timeItem and durationItem are three instances of the same value-row binding, each
   * bound to its own included view, so code must pick the right field for each value.
   */
  @NonNull
  public final LayValueItemBinding dateItem;

  @NonNull
  public final LayValueItemBinding timeItem;

  @NonNull
  public final LayValueItemBinding durationItem;

  @NonNull
  public final Button editSessionButton;

  @NonNull
  public final ProgressBar buttonProgress;

  private FragmentSessionEditBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull LayEmployeeItemBinding employeeItem, @NonNull LayEmployeeItemBinding reviewerItem, @NonNull LayChecklistItemBinding checklistItem, @NonNull LayValueItemBinding dateItem, @NonNull LayValueItemBinding timeItem, @NonNull LayValueItemBinding durationItem, @NonNull Button editSessionButton, @NonNull ProgressBar buttonProgress) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.employeeItem = employeeItem;
    this.reviewerItem = reviewerItem;
    this.checklistItem = checklistItem;
    this.dateItem = dateItem;
    this.timeItem = timeItem;
    this.durationItem = durationItem;
    this.editSessionButton = editSessionButton;
    this.buttonProgress = buttonProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies layout params only; attaching is a separate step, and attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_session_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionEditBinding bind(@NonNull View rootView) {
    int id;
    // Checks run toolbar, the six included rows, then the button and progress bar; if all rows
    // exist but editSessionButton does not, id is R.id.editSessionButton on exit and
    // buttonProgress is never searched.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.employeeItem;
      View employeeItem = ViewBindings.findChildViewById(rootView, id);
      if (employeeItem == null) {
        break missingId;
      }
      LayEmployeeItemBinding binding_employeeItem = LayEmployeeItemBinding.bind(employeeItem);

      id = R.id.reviewerItem;
      View reviewerItem = ViewBindings.findChildViewById(rootView, id);
      if (reviewerItem == null) {
        break missingId;
      }
      LayEmployeeItemBinding binding_reviewerItem = LayEmployeeItemBinding.bind(reviewerItem);

      id = R.id.checklistItem;
      View checklistItem = ViewBindings.findChildViewById(rootView, id);
      if (checklistItem == null) {
        break missingId;
      }
      LayChecklistItemBinding binding_checklistItem = LayChecklistItemBinding.bind(checklistItem);

      id = R.id.dateItem;
      View dateItem = ViewBindings.findChildViewById(rootView, id);
      if (dateItem == null) {
        break missingId;
      }
      // Each value row gets its own bind call right after its lookup; swapping the R.id used here
      // would bind a row to the wrong field with no error, since all three share one type.
      LayValueItemBinding binding_dateItem = LayValueItemBinding.bind(dateItem);

      id = R.id.timeItem;
      View timeItem = ViewBindings.findChildViewById(rootView, id);
      if (timeItem == null) {
        break missingId;
      }
      LayValueItemBinding binding_timeItem = LayValueItemBinding.bind(timeItem);

      id = R.id.durationItem;
      View durationItem = ViewBindings.findChildViewById(rootView, id);
      if (durationItem == null) {
        break missingId;
      }
      LayValueItemBinding binding_durationItem = LayValueItemBinding.bind(durationItem);

      id = R.id.editSessionButton;
      Button editSessionButton = ViewBindings.findChildViewById(rootView, id);
      if (editSessionButton == null) {
        break missingId;
      }

      id = R.id.buttonProgress;
      ProgressBar buttonProgress = ViewBindings.findChildViewById(rootView, id);
      if (buttonProgress == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly: the three value-row bindings share one
      // type, so a swap compiles but mixes up date, time and duration.
      return new FragmentSessionEditBinding((LinearLayout) rootView, toolbar, binding_employeeItem, binding_reviewerItem, binding_checklistItem, binding_dateItem, binding_timeItem, binding_durationItem, editSessionButton, buttonProgress);
    }
    // Runs only after a break; id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
