/*
 * Holds typed references to the views of the fragment_base_dashboard layout. These are a main list
 * with its pull-to-refresh, an empty screen with its own refresher and scroll view, a search field
 * with a cancel text and a container, and an included floating-buttons layout. inflate creates the
 * layout and passes it to bind. bind looks up each required view by id and either returns a
 * complete holder or throws, naming the first id it could not find. Callers then reach views
 * through the public fields and the top view through getRoot.
 */
package com.torleno.islearn.feature_supervisor_dashboard_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_supervisor_dashboard_ui.R;

public final class FragmentBaseDashboardBinding implements ViewBinding {
  /**
   * The top view of the layout, cast to LinearLayout in bind and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final SwipeRefreshLayout emptyRefresher;

  @NonNull
  public final LinearLayout emptyScreen;

  @NonNull
  public final NestedScrollView emptyScrollView;

  @NonNull
  public final TextView emptyText;

  /**
   * Holds the binding of the included layout, not a view; that layout's own views and root are
   * reached through it.
   */
  @NonNull
  public final LayFloatingButtonsBinding floatingButtonsLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresher;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchFragmentContainer;

  /**
   * Private, so every instance comes from bind with all views found.
   */
  private FragmentBaseDashboardBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel, @NonNull SwipeRefreshLayout emptyRefresher, @NonNull LinearLayout emptyScreen, @NonNull NestedScrollView emptyScrollView, @NonNull TextView emptyText, @NonNull LayFloatingButtonsBinding floatingButtonsLayout, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refresher, @NonNull EditText search, @NonNull LinearLayout searchFragmentContainer) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.emptyRefresher = emptyRefresher;
    this.emptyScreen = emptyScreen;
    this.emptyScrollView = emptyScrollView;
    this.emptyText = emptyText;
    this.floatingButtonsLayout = floatingButtonsLayout;
    this.recyclerView = recyclerView;
    this.refresher = refresher;
    this.search = search;
    this.searchFragmentContainer = searchFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached and added to the parent only when asked. Passing
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching. Breaking out of this block leaves id set to the
    // view that was missing. Lookups run in field order and stop at the first failure.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.emptyRefresher;
      SwipeRefreshLayout emptyRefresher = ViewBindings.findChildViewById(rootView, id);
      if (emptyRefresher == null) {
        break missingId;
      }

      id = R.id.emptyScreen;
      LinearLayout emptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreen == null) {
        break missingId;
      }

      id = R.id.emptyScrollView;
      NestedScrollView emptyScrollView = ViewBindings.findChildViewById(rootView, id);
      if (emptyScrollView == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The included layout is found as a plain View and then handed to its own bind, which can
      // throw for a view missing inside it.
      id = R.id.floatingButtonsLayout;
      View floatingButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingButtonsLayout == null) {
        break missingId;
      }
      LayFloatingButtonsBinding binding_floatingButtonsLayout = LayFloatingButtonsBinding.bind(floatingButtonsLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresher;
      SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchFragmentContainer;
      LinearLayout searchFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchFragmentContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new FragmentBaseDashboardBinding((LinearLayout) rootView, cancel, emptyRefresher, emptyScreen, emptyScrollView, emptyText, binding_floatingButtonsLayout, recyclerView, refresher, search, searchFragmentContainer);
    }
    // getResourceName turns the recorded numeric id into its full resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
