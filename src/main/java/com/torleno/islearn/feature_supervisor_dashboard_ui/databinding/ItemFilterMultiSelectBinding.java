/*
 * Binds the item_filter_multi_select layout: a LinearLayout root with a filterTitle TextView and
 * three included rows, each wrapped in its own ItemMultiSelectableBinding. bind finds each row's
 * view by ID and hands it to ItemMultiSelectableBinding.bind, so the item fields give typed access
 * to the rows' inner views. A missing ID at this level throws NullPointerException here, while
 * failures inside a row come from the nested bind.
 */
package com.torleno.islearn.feature_supervisor_dashboard_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.core_ui_kit.databinding.ItemMultiSelectableBinding;
import com.torleno.islearn.feature_supervisor_dashboard_ui.R;

public final class ItemFilterMultiSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterTitle;

  /**
   * Holds a binding over the first row rather than a view; that binding's own fields reach the
   * row's widgets.
   */
  @NonNull
  public final ItemMultiSelectableBinding item1;

  @NonNull
  public final ItemMultiSelectableBinding item2;

  @NonNull
  public final ItemMultiSelectableBinding item3;

  private ItemFilterMultiSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView filterTitle, @NonNull ItemMultiSelectableBinding item1, @NonNull ItemMultiSelectableBinding item2, @NonNull ItemMultiSelectableBinding item3) {
    this.rootView = rootView;
    this.filterTitle = filterTitle;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterMultiSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the LinearLayout root itself for bind; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_filter_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterMultiSelectBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved; only IDs at this level pass through it, so IDs inside a row
    // never appear in this method's message.
    int id;
    missingId: {
      id = R.id.filterTitle;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.item1;
      // Found as a plain View because the row is bound by its own binding class, not cast to a
      // widget type here.
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // Binding item1 before looking up item2 means any exception from the first row's bind
      // surfaces before item2 is checked.
      ItemMultiSelectableBinding binding_item1 = ItemMultiSelectableBinding.bind(item1);

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      ItemMultiSelectableBinding binding_item2 = ItemMultiSelectableBinding.bind(item2);

      id = R.id.item3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      ItemMultiSelectableBinding binding_item3 = ItemMultiSelectableBinding.bind(item3);

      // Reached only when the title and all three rows were found and bound.
      return new ItemFilterMultiSelectBinding((LinearLayout) rootView, filterTitle, binding_item1, binding_item2, binding_item3);
    }
    // Example: with item1 and item2 present but item3 absent, id is R.id.item3 and the message
    // names item3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
