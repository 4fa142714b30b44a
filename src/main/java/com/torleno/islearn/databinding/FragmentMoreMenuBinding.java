/*
 * Binds the fragment_more_menu layout: a CoordinatorLayout root holding an AppBarLayout, a
 * CommonCollapsingToolbar, a RecyclerView and a FrameLayout tooltip area. inflate builds the tree
 * and ends in bind. bind finds the four children in turn below the root and returns a holder only
 * when every one exists. Otherwise it throws an exception carrying the absent view's resource
 * name, so callers never see a binding with null fields.
 */
package com.torleno.islearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torleno.islearn.R;
import com.torleno.islearn.coreui.ui.view.CommonCollapsingToolbar;

/**
 * Instances are immutable: all fields are final and set once by the private constructor, which
 * only bind calls after every lookup has succeeded.
 */
public final class FragmentMoreMenuBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CommonCollapsingToolbar collapsingToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout tooltipClickableArea;

  private FragmentMoreMenuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CommonCollapsingToolbar collapsingToolbar,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout tooltipClickableArea) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.recyclerView = recyclerView;
    this.tooltipClickableArea = tooltipClickableArea;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that bind receives the layout root and not parent.
    // Attachment happens afterwards only on request, and a null parent with attachToParent true
    // throws in addView.
    View root = inflater.inflate(R.layout.fragment_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order of the checks decides which id a failure reports. If both recyclerView and
    // tooltipClickableArea are missing, only recyclerView is named, because the search stops at
    // the first null and id was last set to it.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tooltipClickableArea;
      FrameLayout tooltipClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (tooltipClickableArea == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root and throws ClassCastException for any other
      // type. The four children are the views found above.
      return new FragmentMoreMenuBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, recyclerView, tooltipClickableArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
