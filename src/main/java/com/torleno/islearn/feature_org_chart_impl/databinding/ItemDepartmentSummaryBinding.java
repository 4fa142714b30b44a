/*
 * Inflates or binds the item_department_summary layout, whose root must be a FrameLayout, and
 * exposes a clickable area, a MaterialCardView icon and a name text as final fields. Both inflate
 * overloads end in bind, which either returns a binding with all three children or throws naming
 * the first one missing.
 */
package com.torleno.islearn.feature_org_chart_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.torleno.islearn.feature_org_chart_impl.R;

public final class ItemDepartmentSummaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * clickableArea is a plain View, so any view type carrying that id is accepted.
   */
  @NonNull
  public final View clickableArea;

  /**
   * icon is typed as a MaterialCardView, so the view with that id must be one or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView icon;

  @NonNull
  public final TextView name;

  private ItemDepartmentSummaryBinding(@NonNull FrameLayout rootView, @NonNull View clickableArea, @NonNull MaterialCardView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.clickableArea = clickableArea;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_department_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartmentSummaryBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that the error after this block names the lookup that
    // failed, for example icon when clickableArea exists but icon does not.
    missingId: {
      id = R.id.clickableArea;
      View clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.icon;
      MaterialCardView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemDepartmentSummaryBinding((FrameLayout) rootView, clickableArea, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
