/*
 * Binds the date and time selection layout to typed fields: a toolbar, the itemNowMode and
 * itemPlannedMode items, a mode warning, a dateTimeLayout container, date, time and duration
 * items, and a next button. Five children are included layouts. bind finds each of those by id as
 * a plain View, wraps it with LayValueItemBinding or LayWarningItemBinding, and stores those
 * bindings rather than the views. inflate builds the tree from fragment_date_time_selection and
 * delegates to bind, which throws on the first child it cannot find.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.torleno.islearn.feature_on_the_job_training_impl.R;

public final class FragmentDateTimeSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Value item fields hold a LayValueItemBinding, so their inner views are reached through that
   * binding, not through this class.
   */
  @NonNull
  public final LayValueItemBinding itemNowMode;

  @NonNull
  public final LayValueItemBinding itemPlannedMode;

  @NonNull
  public final LayWarningItemBinding itemModeWarning;

  /**
   * dateItem, timeItem and durationItem are separate fields, each looked up from the root rather
   * than through this container.
   */
  @NonNull
  public final LinearLayout dateTimeLayout;

  @NonNull
  public final LayValueItemBinding dateItem;

  @NonNull
  public final LayValueItemBinding timeItem;

  @NonNull
  public final LayValueItemBinding durationItem;

  @NonNull
  public final Button nextButton;

  private FragmentDateTimeSelectionBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull LayValueItemBinding itemNowMode, @NonNull LayValueItemBinding itemPlannedMode, @NonNull LayWarningItemBinding itemModeWarning, @NonNull LinearLayout dateTimeLayout, @NonNull LayValueItemBinding dateItem, @NonNull LayValueItemBinding timeItem, @NonNull LayValueItemBinding durationItem, @NonNull Button nextButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.itemNowMode = itemNowMode;
    this.itemPlannedMode = itemPlannedMode;
    this.itemModeWarning = itemModeWarning;
    this.dateTimeLayout = dateTimeLayout;
    this.dateItem = dateItem;
    this.timeItem = timeItem;
    this.durationItem = durationItem;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDateTimeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view stays detached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDateTimeSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params. The manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_date_time_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDateTimeSelectionBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break leaves the missing view's id here for the
    // message.
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.itemNowMode;
      // Looked up as a plain View because it is an included layout. Only its root is checked here
      // before it is handed to LayValueItemBinding.bind.
      View itemNowMode = ViewBindings.findChildViewById(rootView, id);
      if (itemNowMode == null) {
        break missingId;
      }
      LayValueItemBinding binding_itemNowMode = LayValueItemBinding.bind(itemNowMode);

      id = R.id.itemPlannedMode;
      View itemPlannedMode = ViewBindings.findChildViewById(rootView, id);
      if (itemPlannedMode == null) {
        break missingId;
      }
      LayValueItemBinding binding_itemPlannedMode = LayValueItemBinding.bind(itemPlannedMode);

      id = R.id.itemModeWarning;
      View itemModeWarning = ViewBindings.findChildViewById(rootView, id);
      if (itemModeWarning == null) {
        break missingId;
      }
      // The warning include uses its own binding type, LayWarningItemBinding, unlike the four
      // value items.
      LayWarningItemBinding binding_itemModeWarning = LayWarningItemBinding.bind(itemModeWarning);

      id = R.id.dateTimeLayout;
      LinearLayout dateTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeLayout == null) {
        break missingId;
      }

      id = R.id.dateItem;
      View dateItem = ViewBindings.findChildViewById(rootView, id);
      if (dateItem == null) {
        break missingId;
      }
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

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Reached only when all nine ids resolved. The root must be a LinearLayout for this cast to
      // succeed.
      return new FragmentDateTimeSelectionBinding((LinearLayout) rootView, toolbar, binding_itemNowMode, binding_itemPlannedMode, binding_itemModeWarning, dateTimeLayout, binding_dateItem, binding_timeItem, binding_durationItem, nextButton);
    }
    // Example: if timeItem is absent, the checks stop with id set to R.id.timeItem and the message
    // gets its package:id/timeItem style name. durationItem and nextButton are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
