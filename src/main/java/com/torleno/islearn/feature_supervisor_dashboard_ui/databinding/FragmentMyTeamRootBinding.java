/*
 * Holds typed references to the views of the fragment_my_team_root layout, whose root is a
 * CoordinatorLayout. It contains an app bar with a collapsing toolbar, a menu row with search and
 * sort icons, an included sticky toolbar, tabs inside their own frame, and a ViewPager2 for the
 * pages. bind resolves the nine required ids in order and returns the holder, or throws naming the
 * first id it could not find. inflate always goes through bind, so a holder obtained either way
 * has every field set.
 */
package com.torleno.islearn.feature_supervisor_dashboard_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.torleno.islearn.coreui.ui.view.CommonCollapsingToolbar;
import com.torleno.islearn.feature_supervisor_dashboard_ui.R;

public final class FragmentMyTeamRootBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout rather than LinearLayout, so getRoot returns that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CommonCollapsingToolbar collapsingToolbar;

  @NonNull
  public final LinearLayout dashboardMenu;

  @NonNull
  public final ImageView menuSearch;

  @NonNull
  public final ImageView menuSort;

  /**
   * The binding of the included sticky toolbar layout rather than a view; its children are reached
   * through it.
   */
  @NonNull
  public final ViewDashboardStickyToolbarBinding stickyToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout tabLayoutRoot;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which supplies every argument non-null.
   */
  private FragmentMyTeamRootBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull CommonCollapsingToolbar collapsingToolbar, @NonNull LinearLayout dashboardMenu, @NonNull ImageView menuSearch, @NonNull ImageView menuSort, @NonNull ViewDashboardStickyToolbarBinding stickyToolbar, @NonNull TabLayout tabLayout, @NonNull FrameLayout tabLayoutRoot, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.dashboardMenu = dashboardMenu;
    this.menuSearch = menuSearch;
    this.menuSort = menuSort;
    this.stickyToolbar = stickyToolbar;
    this.tabLayout = tabLayout;
    this.tabLayoutRoot = tabLayoutRoot;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTeamRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTeamRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with the parent for layout params but unattached. The root is added only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_team_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTeamRootBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id first and then searches. On a missing view, control leaves the block
    // with id naming that view, and the views after it are not searched.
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

      id = R.id.dashboardMenu;
      LinearLayout dashboardMenu = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMenu == null) {
        break missingId;
      }

      id = R.id.menuSearch;
      ImageView menuSearch = ViewBindings.findChildViewById(rootView, id);
      if (menuSearch == null) {
        break missingId;
      }

      id = R.id.menuSort;
      ImageView menuSort = ViewBindings.findChildViewById(rootView, id);
      if (menuSort == null) {
        break missingId;
      }

      id = R.id.stickyToolbar;
      // The sticky toolbar is an included layout. It is found as a View and then bound through its
      // own binding class, which may throw for its own missing children.
      View stickyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (stickyToolbar == null) {
        break missingId;
      }
      ViewDashboardStickyToolbarBinding binding_stickyToolbar = ViewDashboardStickyToolbarBinding.bind(stickyToolbar);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutRoot;
      FrameLayout tabLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutRoot == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed.
      return new FragmentMyTeamRootBinding((CoordinatorLayout) rootView, appBarLayout, collapsingToolbar, dashboardMenu, menuSearch, menuSort, binding_stickyToolbar, tabLayout, tabLayoutRoot, viewPager);
    }
    // Turns the recorded id into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
