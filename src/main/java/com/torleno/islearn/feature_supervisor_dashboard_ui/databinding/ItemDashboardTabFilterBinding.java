/*
 * Gives direct references to the three views of the item_dashboard_tab_filter layout: a title
 * TextView, a value TextView and an ImageView under a LinearLayout root. bind checks the IDs in
 * that order and throws naming the first missing one, and inflate builds the tree and calls bind.
 */
package com.torleno.islearn.feature_supervisor_dashboard_ui.databinding;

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

import com.torleno.islearn.feature_supervisor_dashboard_ui.R;

/**
 * Fields are set once by the private constructor, which only bind calls, so none of them is ever
 * null.
 */
public final class ItemDashboardTabFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final TextView filterValue;

  @NonNull
  public final ImageView icon;

  private ItemDashboardTabFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView filterTitle, @NonNull TextView filterValue, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.filterTitle = filterTitle;
    this.filterValue = filterValue;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardTabFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardTabFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view the root; a true attachToParent with a null
    // parent ends in NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_dashboard_tab_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardTabFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first absent ID, so a missing filterTitle is reported even if icon is
      // missing too.
      id = R.id.filterTitle;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.filterValue;
      TextView filterValue = ViewBindings.findChildViewById(rootView, id);
      if (filterValue == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Every field is non-null here; the cast fails with ClassCastException if the root is not a
      // LinearLayout.
      return new ItemDashboardTabFilterBinding((LinearLayout) rootView, filterTitle, filterValue, icon);
    }
    // Example: if only icon is missing, id is R.id.icon and the message ends with its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
