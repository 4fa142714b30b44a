/*
 * Binds the item_single_selectable layout, rooted in a ConstraintLayout with a divider view, an
 * itemName TextView and a selectedIcon FrameLayout. Inflation goes through inflate, which adds the
 * view to a parent only when asked and then calls bind. bind resolves divider, itemName and
 * selectedIcon in that order and throws a NullPointerException with the resource name of the first
 * one missing.
 */
package com.torleno.islearn.core_ui_kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.core_ui_kit.R;

public final class ItemSingleSelectableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any widget carrying the divider id in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final FrameLayout selectedIcon;

  private ItemSingleSelectableBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull TextView itemName, @NonNull FrameLayout selectedIcon) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemName = itemName;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_single_selectable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleSelectableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so when the block is left early, id names the view
    // that was not found.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.selectedIcon;
      FrameLayout selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails with ClassCastException.
      return new ItemSingleSelectableBinding((ConstraintLayout) rootView, divider, itemName, selectedIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
