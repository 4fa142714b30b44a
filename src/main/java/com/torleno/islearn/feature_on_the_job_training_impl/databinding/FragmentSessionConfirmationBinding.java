/*
 * Binds the session confirmation layout, which shows employee, reviewer, checklist and date-time
 * rows above a confirm button with a progress bar. Those four rows are included sub-layouts, so
 * bind locates each one's root view and hands it to that row's own binding class, storing the
 * nested binding instead of the raw view. The rest are plain views found by id, and the first one
 * absent stops the process with an exception naming it.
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

public final class FragmentSessionConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * employeeItem and reviewerItem share LayEmployeeItemBinding but are two separate instances
   * bound to two different included views.
   */
  @NonNull
  public final LayEmployeeItemBinding employeeItem;

  @NonNull
  public final LayEmployeeItemBinding reviewerItem;

  @NonNull
  public final LayChecklistItemBinding checklistItem;

  /**
   * Unlike the edit screen, which has separate date, time and duration rows, this layout has one
   * dateTimeItem row.
   */
  @NonNull
  public final LayValueItemBinding dateTimeItem;

  @NonNull
  public final Button confirmSessionButton;

  @NonNull
  public final ProgressBar buttonProgress;

  private FragmentSessionConfirmationBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull LayEmployeeItemBinding employeeItem, @NonNull LayEmployeeItemBinding reviewerItem, @NonNull LayChecklistItemBinding checklistItem, @NonNull LayValueItemBinding dateTimeItem, @NonNull Button confirmSessionButton, @NonNull ProgressBar buttonProgress) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.employeeItem = employeeItem;
    this.reviewerItem = reviewerItem;
    this.checklistItem = checklistItem;
    this.dateTimeItem = dateTimeItem;
    this.confirmSessionButton = confirmSessionButton;
    this.buttonProgress = buttonProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_session_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.employeeItem;
      // Looked up as a plain View because an included layout is reached through its root; its
      // typed fields come from the nested bind call below.
      View employeeItem = ViewBindings.findChildViewById(rootView, id);
      if (employeeItem == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it has already been called even if a
      // later view such as confirmSessionButton turns out missing.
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

      id = R.id.dateTimeItem;
      View dateTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeItem == null) {
        break missingId;
      }
      LayValueItemBinding binding_dateTimeItem = LayValueItemBinding.bind(dateTimeItem);

      id = R.id.confirmSessionButton;
      Button confirmSessionButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmSessionButton == null) {
        break missingId;
      }

      id = R.id.buttonProgress;
      ProgressBar buttonProgress = ViewBindings.findChildViewById(rootView, id);
      if (buttonProgress == null) {
        break missingId;
      }

      // Passes the nested binding objects, not the raw views, so callers reach row contents
      // through fields like employeeItem; the root must be a LinearLayout for the cast.
      return new FragmentSessionConfirmationBinding((LinearLayout) rootView, toolbar, binding_employeeItem, binding_reviewerItem, binding_checklistItem, binding_dateTimeItem, confirmSessionButton, buttonProgress);
    }
    // id still holds the id of the first missing view, for example R.id.reviewerItem when the
    // employee row was found but the reviewer row was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
