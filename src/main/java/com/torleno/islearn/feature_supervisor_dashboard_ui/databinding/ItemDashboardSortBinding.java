/*
 * Maps the item_dashboard_sort layout onto fields: a LinearLayout root with three TextViews, a
 * messaging ImageView and a nested LinearLayout, sortTypeLayout. inflate creates the tree and bind
 * resolves the five IDs in order, so a returned object always has every field set.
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

public final class ItemDashboardSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView learnersCount;

  @NonNull
  public final ImageView messagingButton;

  @NonNull
  public final TextView sortType;

  /**
   * sortTypeLayout is a LinearLayout distinct from the root; bind looks it up by its own ID, so it
   * must appear with that ID inside the root.
   */
  @NonNull
  public final LinearLayout sortTypeLayout;

  private ItemDashboardSortBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyText, @NonNull TextView learnersCount, @NonNull ImageView messagingButton, @NonNull TextView sortType, @NonNull LinearLayout sortTypeLayout) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.learnersCount = learnersCount;
    this.messagingButton = messagingButton;
    this.sortType = sortType;
    this.sortTypeLayout = sortTypeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardSortBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the LinearLayout root itself; attaching here would
    // return parent, which is not the root bind expects.
    View root = inflater.inflate(R.layout.item_dashboard_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardSortBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.learnersCount;
      TextView learnersCount = ViewBindings.findChildViewById(rootView, id);
      if (learnersCount == null) {
        break missingId;
      }

      id = R.id.messagingButton;
      ImageView messagingButton = ViewBindings.findChildViewById(rootView, id);
      if (messagingButton == null) {
        break missingId;
      }

      id = R.id.sortType;
      TextView sortType = ViewBindings.findChildViewById(rootView, id);
      if (sortType == null) {
        break missingId;
      }

      id = R.id.sortTypeLayout;
      LinearLayout sortTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeLayout == null) {
        break missingId;
      }

      // The root cast runs only after all five children are found; a root of another type throws
      // ClassCastException.
      return new ItemDashboardSortBinding((LinearLayout) rootView, emptyText, learnersCount, messagingButton, sortType, sortTypeLayout);
    }
    // Example: if emptyText and learnersCount exist but messagingButton does not, the message ends
    // with the resource name for messagingButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
