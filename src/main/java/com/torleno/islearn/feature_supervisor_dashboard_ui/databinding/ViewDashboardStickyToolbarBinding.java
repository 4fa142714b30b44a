/*
 * Binds the view_dashboard_sticky_toolbar layout: a LinearLayout root holding a FrameLayout for
 * tabs, title and subtitle TextViews, and an AppCompat Toolbar. The static inflate methods create
 * the tree and delegate to bind. bind looks up the four children in order and constructs the
 * binding only when all are present; a missing child ends in a NullPointerException naming its
 * resource. getRoot returns the LinearLayout, so callers can add the whole bar to a container.
 */
package com.torleno.islearn.feature_supervisor_dashboard_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_supervisor_dashboard_ui.R;

public final class ViewDashboardStickyToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout tabLayoutRoot;

  @NonNull
  public final TextView tabletSubTitle;

  @NonNull
  public final TextView tabletTitle;

  @NonNull
  public final Toolbar toolbar;

  private ViewDashboardStickyToolbarBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout tabLayoutRoot, @NonNull TextView tabletSubTitle, @NonNull TextView tabletTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.tabLayoutRoot = tabLayoutRoot;
    this.tabletSubTitle = tabletSubTitle;
    this.tabletTitle = tabletTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDashboardStickyToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDashboardStickyToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater create layout params for that
    // parent type. With the one-argument overload the parent is null, and the root gets no params
    // until it is added somewhere.
    View root = inflater.inflate(R.layout.view_dashboard_sticky_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDashboardStickyToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, and the block is left on the first null so the failing id
    // reaches the error. For example, a layout without tabletTitle fails there before toolbar is
    // checked.
    missingId: {
      id = R.id.tabLayoutRoot;
      FrameLayout tabLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutRoot == null) {
        break missingId;
      }

      id = R.id.tabletSubTitle;
      TextView tabletSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabletSubTitle == null) {
        break missingId;
      }

      id = R.id.tabletTitle;
      TextView tabletTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabletTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind expects the very view inflated from this layout,
      // with a LinearLayout at its top.
      return new ViewDashboardStickyToolbarBinding((LinearLayout) rootView, tabLayoutRoot, tabletSubTitle, tabletTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
