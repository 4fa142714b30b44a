/*
 * A view binding for a department header item: a LinearLayout root with two count tabs, supervisor
 * and co-supervisor blocks, a nested header layout, two buttons and a separator. inflate() builds
 * the layout and bind() resolves all seventeen child views by id in name order, wrapping the three
 * included layouts in their own bindings. bind() throws a NullPointerException on the first view
 * that is missing.
 */
package com.torleno.islearn.feature_public_profile_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_public_profile_impl.R;

public final class ItemDepartmentHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of two count tabs, each with a matching count view and text view; currentEmployeeCountTab
   * and its currentTab views follow the same pattern.
   */
  @NonNull
  public final LinearLayout childEmployeeCountTab;

  @NonNull
  public final TextView childTabCount;

  @NonNull
  public final TextView childTabText;

  /**
   * supervisorGroup and coSupervisorGroup are two uses of the same LayDepartmentSupervisorBinding
   * type, told apart only by their ids.
   */
  @NonNull
  public final LayDepartmentSupervisorBinding coSupervisorGroup;

  @NonNull
  public final TextView coSupervisorTitle;

  @NonNull
  public final LinearLayout currentEmployeeCountTab;

  @NonNull
  public final TextView currentTabCount;

  @NonNull
  public final TextView currentTabText;

  @NonNull
  public final TextView employeeCount;

  @NonNull
  public final TextView employeesCountTitle;

  /**
   * A nested header layout with its own binding; its inner views are reached through this field,
   * not directly here.
   */
  @NonNull
  public final LayDepartmentHeaderBinding header;

  /**
   * Two plain Button fields; their click handling is set by whoever holds this binding.
   */
  @NonNull
  public final Button openListViewButton;

  @NonNull
  public final Button openOrgChartButton;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final LayDepartmentSupervisorBinding supervisorGroup;

  @NonNull
  public final TextView supervisorTitle;

  @NonNull
  public final LinearLayout tabGroup;

  /**
   * Private: instances come only from bind(), after every view has been found.
   */
  private ItemDepartmentHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout childEmployeeCountTab, @NonNull TextView childTabCount, @NonNull TextView childTabText, @NonNull LayDepartmentSupervisorBinding coSupervisorGroup, @NonNull TextView coSupervisorTitle, @NonNull LinearLayout currentEmployeeCountTab, @NonNull TextView currentTabCount, @NonNull TextView currentTabText, @NonNull TextView employeeCount, @NonNull TextView employeesCountTitle, @NonNull LayDepartmentHeaderBinding header, @NonNull Button openListViewButton, @NonNull Button openOrgChartButton, @NonNull View separator, @NonNull LayDepartmentSupervisorBinding supervisorGroup, @NonNull TextView supervisorTitle, @NonNull LinearLayout tabGroup) {
    this.rootView = rootView;
    this.childEmployeeCountTab = childEmployeeCountTab;
    this.childTabCount = childTabCount;
    this.childTabText = childTabText;
    this.coSupervisorGroup = coSupervisorGroup;
    this.coSupervisorTitle = coSupervisorTitle;
    this.currentEmployeeCountTab = currentEmployeeCountTab;
    this.currentTabCount = currentTabCount;
    this.currentTabText = currentTabText;
    this.employeeCount = employeeCount;
    this.employeesCountTitle = employeesCountTitle;
    this.header = header;
    this.openListViewButton = openListViewButton;
    this.openOrgChartButton = openOrgChartButton;
    this.separator = separator;
    this.supervisorGroup = supervisorGroup;
    this.supervisorTitle = supervisorTitle;
    this.tabGroup = tabGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes do not produce layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding the root to it is left to the flag check
    // below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_department_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartmentHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If several views are missing, the message names the first one in this sequence, since the
    // block is left at the first null lookup.
    missingId: {
      id = R.id.childEmployeeCountTab;
      LinearLayout childEmployeeCountTab = ViewBindings.findChildViewById(rootView, id);
      if (childEmployeeCountTab == null) {
        break missingId;
      }

      id = R.id.childTabCount;
      TextView childTabCount = ViewBindings.findChildViewById(rootView, id);
      if (childTabCount == null) {
        break missingId;
      }

      id = R.id.childTabText;
      TextView childTabText = ViewBindings.findChildViewById(rootView, id);
      if (childTabText == null) {
        break missingId;
      }

      id = R.id.coSupervisorGroup;
      View coSupervisorGroup = ViewBindings.findChildViewById(rootView, id);
      if (coSupervisorGroup == null) {
        break missingId;
      }
      // The included layout is bound right after it is found, so any checks inside
      // LayDepartmentSupervisorBinding.bind run before the later ids here are looked up.
      LayDepartmentSupervisorBinding binding_coSupervisorGroup = LayDepartmentSupervisorBinding.bind(coSupervisorGroup);

      id = R.id.coSupervisorTitle;
      TextView coSupervisorTitle = ViewBindings.findChildViewById(rootView, id);
      if (coSupervisorTitle == null) {
        break missingId;
      }

      id = R.id.currentEmployeeCountTab;
      LinearLayout currentEmployeeCountTab = ViewBindings.findChildViewById(rootView, id);
      if (currentEmployeeCountTab == null) {
        break missingId;
      }

      id = R.id.currentTabCount;
      TextView currentTabCount = ViewBindings.findChildViewById(rootView, id);
      if (currentTabCount == null) {
        break missingId;
      }

      id = R.id.currentTabText;
      TextView currentTabText = ViewBindings.findChildViewById(rootView, id);
      if (currentTabText == null) {
        break missingId;
      }

      id = R.id.employeeCount;
      TextView employeeCount = ViewBindings.findChildViewById(rootView, id);
      if (employeeCount == null) {
        break missingId;
      }

      id = R.id.employeesCountTitle;
      TextView employeesCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (employeesCountTitle == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The same pattern for the header include; binding_header is what the public header field
      // holds.
      LayDepartmentHeaderBinding binding_header = LayDepartmentHeaderBinding.bind(header);

      id = R.id.openListViewButton;
      Button openListViewButton = ViewBindings.findChildViewById(rootView, id);
      if (openListViewButton == null) {
        break missingId;
      }

      id = R.id.openOrgChartButton;
      Button openOrgChartButton = ViewBindings.findChildViewById(rootView, id);
      if (openOrgChartButton == null) {
        break missingId;
      }

      id = R.id.separator;
      // Looked up as a View, with no cast to a narrower class.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.supervisorGroup;
      View supervisorGroup = ViewBindings.findChildViewById(rootView, id);
      if (supervisorGroup == null) {
        break missingId;
      }
      // A second LayDepartmentSupervisorBinding, separate from the co-supervisor one, bound from
      // the supervisorGroup view.
      LayDepartmentSupervisorBinding binding_supervisorGroup = LayDepartmentSupervisorBinding.bind(supervisorGroup);

      id = R.id.supervisorTitle;
      TextView supervisorTitle = ViewBindings.findChildViewById(rootView, id);
      if (supervisorTitle == null) {
        break missingId;
      }

      id = R.id.tabGroup;
      LinearLayout tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, which matches the lookup order above; the
      // root cast needs a LinearLayout.
      return new ItemDepartmentHeaderBinding((LinearLayout) rootView, childEmployeeCountTab, childTabCount, childTabText, binding_coSupervisorGroup, coSupervisorTitle, currentEmployeeCountTab, currentTabCount, currentTabText, employeeCount, employeesCountTitle, binding_header, openListViewButton, openOrgChartButton, separator, binding_supervisorGroup, supervisorTitle, tabGroup);
    }
    // Reached only through a break. id still holds the lookup that failed, for example R.id.header
    // when that include is absent, and getResourceName turns it into its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
