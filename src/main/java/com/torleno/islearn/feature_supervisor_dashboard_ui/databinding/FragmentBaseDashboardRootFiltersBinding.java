/*
 * Holds typed references to the views of the fragment_base_dashboard_root_filters layout: a
 * toolbar, a list, a reset text and an apply-filters button, all required. inflate builds the
 * layout, attaches it when asked, then hands it to bind. bind checks the four ids in order and
 * throws on the first missing one.
 */
package com.torleno.islearn.feature_supervisor_dashboard_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_supervisor_dashboard_ui.R;

public final class FragmentBaseDashboardRootFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyFiltersButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView reset;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which passes every view non-null.
   */
  private FragmentBaseDashboardRootFiltersBinding(@NonNull LinearLayout rootView, @NonNull Button applyFiltersButton, @NonNull RecyclerView recyclerView, @NonNull TextView reset, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.applyFiltersButton = applyFiltersButton;
    this.recyclerView = recyclerView;
    this.reset = reset;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseDashboardRootFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseDashboardRootFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater give the root layout params suited
    // to that parent, and leaves adding it to the step below.
    View root = inflater.inflate(R.layout.fragment_base_dashboard_root_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseDashboardRootFiltersBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that the throw after this block names exactly the view
    // that was not found.
    missingId: {
      id = R.id.applyFiltersButton;
      Button applyFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFiltersButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only if all four views exist; the root must be a LinearLayout for the cast to
      // hold.
      return new FragmentBaseDashboardRootFiltersBinding((LinearLayout) rootView, applyFiltersButton, recyclerView, reset, toolbar);
    }
    // The message carries the full resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
