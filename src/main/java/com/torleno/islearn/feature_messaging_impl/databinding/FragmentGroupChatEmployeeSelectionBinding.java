/*
 * Wraps the employee-selection layout used for building a group chat: a toolbar, a search field,
 * two RecyclerViews (selectedEmployees and employees), a label for an empty selection, an
 * EmptyScreenView and a continue button. Callers inflate the layout or bind an existing root. bind
 * resolves all seven children in a fixed order and fails on the first absent one. It then passes
 * them to the private constructor. The binding holds only references and adds no behaviour of its
 * own.
 */
package com.torleno.islearn.feature_messaging_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.torleno.islearn.core_ui_kit.designSystem.ButtonComponent;
import com.torleno.islearn.core_ui_kit.fragments.EmptyScreenView;
import com.torleno.islearn.feature_messaging_impl.R;

/**
 * A view binding class for the {@code R.layout.fragment_group_chat_employee_selection} layout resource file.
 */
public final class FragmentGroupChatEmployeeSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final RecyclerView selectedEmployees;

  @NonNull
  public final TextView emptySelectedLabel;

  @NonNull
  public final RecyclerView employees;

  @NonNull
  public final EmptyScreenView emptyScreenView;

  @NonNull
  public final ButtonComponent continueButton;

  /**
   * Only bind calls this, after confirming that all seven looked-up views are non-null.
   */
  private FragmentGroupChatEmployeeSelectionBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull EditText searchView, @NonNull RecyclerView selectedEmployees, @NonNull TextView emptySelectedLabel, @NonNull RecyclerView employees, @NonNull EmptyScreenView emptyScreenView, @NonNull ButtonComponent continueButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.searchView = searchView;
    this.selectedEmployees = selectedEmployees;
    this.emptySelectedLabel = emptySelectedLabel;
    this.employees = employees;
    this.emptyScreenView = emptyScreenView;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupChatEmployeeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached and no parent
    // layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupChatEmployeeSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is still given to the inflater so the root's layout params match it, but attaching is
    // done separately; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_group_chat_employee_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupChatEmployeeSelectionBinding bind(@NonNull View rootView) {
    // Tracks the id of the view currently being looked up; the error path after the labeled block
    // reads it to name what was missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.searchView;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.selectedEmployees;
      // selectedEmployees and employees are separate RecyclerViews with different ids; each must
      // be present on its own.
      RecyclerView selectedEmployees = ViewBindings.findChildViewById(rootView, id);
      if (selectedEmployees == null) {
        break missingId;
      }

      id = R.id.emptySelectedLabel;
      TextView emptySelectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptySelectedLabel == null) {
        break missingId;
      }

      id = R.id.employees;
      RecyclerView employees = ViewBindings.findChildViewById(rootView, id);
      if (employees == null) {
        break missingId;
      }

      id = R.id.emptyScreenView;
      // EmptyScreenView comes from the shared UI kit; findChildViewById returns null if no
      // descendant carries this id.
      EmptyScreenView emptyScreenView = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      ButtonComponent continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; otherwise
      // ClassCastException is thrown.
      return new FragmentGroupChatEmployeeSelectionBinding((LinearLayout) rootView, toolbar, searchView, selectedEmployees, emptySelectedLabel, employees, emptyScreenView, continueButton);
    }
    // Checks run in declaration order, so if both emptySelectedLabel and continueButton are
    // missing, only emptySelectedLabel is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
