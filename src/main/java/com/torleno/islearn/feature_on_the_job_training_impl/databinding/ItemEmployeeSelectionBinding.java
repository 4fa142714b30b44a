/*
 * Binds item_employee_selection, a LinearLayout row with an AvatarView, an item name, a selected
 * icon and a divider. Both inflate methods end in bind, which finds the four children by id in
 * that order and builds the binding only when all are present. Its fields are those of the
 * checklist selection row plus the avatar, but it is a separate type tied to its own layout.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.coreui.ui.view.AvatarView;
import com.torleno.islearn.feature_on_the_job_training_impl.R;

public final class ItemEmployeeSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is assigned to AvatarView, so a view with this id of another type fails with
   * ClassCastException instead of returning null.
   */
  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final View divider;

  private ItemEmployeeSelectionBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatar, @NonNull TextView itemName, @NonNull ImageView selectedIcon, @NonNull View divider) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.itemName = itemName;
    this.selectedIcon = selectedIcon;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so bind gets the row root. Passing a parent still gives correct layout
    // params, and attachToParent true then needs that parent to be non-null.
    View root = inflater.inflate(R.layout.item_employee_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go avatar, itemName, selectedIcon, divider. If only divider is missing, the first
    // three succeed and the error names R.id.divider.
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.selectedIcon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new ItemEmployeeSelectionBinding((LinearLayout) rootView, avatar, itemName, selectedIcon, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
