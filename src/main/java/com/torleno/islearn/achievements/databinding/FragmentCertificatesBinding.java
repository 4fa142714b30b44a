/*
 * Binds the certificates screen layout to typed view references. inflate builds the views from the
 * layout and passes the root to bind. bind looks up each required view inside the root in turn and
 * uses the root itself as the coordinator. If it cannot find a view, it throws
 * NullPointerException naming the first one it could not find.
 */
package com.torleno.islearn.achievements.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;

import com.torleno.islearn.achievements.R;
import com.torleno.islearn.coreui.ui.view.CommonCollapsingToolbar;

public final class FragmentCertificatesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CommonCollapsingToolbar collapsingToolbar;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final SwipeRefreshLayout emptyRefresher;

  /**
   * Its id comes from the achievements_ui module's resources.
   */
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresher;

  private FragmentCertificatesBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull CommonCollapsingToolbar collapsingToolbar, @NonNull CoordinatorLayout coordinator, @NonNull SwipeRefreshLayout emptyRefresher, @NonNull TextView emptyView, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refresher) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.emptyRefresher = emptyRefresher;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refresher = refresher;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCertificatesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCertificatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; when attachToParent is true it must be
    // non-null, because addView below is called on it.
    View root = inflater.inflate(R.layout.fragment_certificates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCertificatesBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so the error below names the one that failed.
    int id;
    // Leaving this block by break skips the return and reaches the error.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CommonCollapsingToolbar collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // Cast from the root rather than found by id; a root of another type throws
      // ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.emptyRefresher;
      SwipeRefreshLayout emptyRefresher = ViewBindings.findChildViewById(rootView, id);
      if (emptyRefresher == null) {
        break missingId;
      }

      id = com.torleno.islearn.achievements_ui.R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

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

      // The root is passed twice, once as the root and once as coordinator.
      return new FragmentCertificatesBinding((CoordinatorLayout) rootView, appBarLayout, collapsingToolbar, coordinator, emptyRefresher, emptyView, recyclerView, refresher);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
