/*
 * Binds the views of the learning track screen layout to typed fields, so a fragment can reach
 * them without repeated id lookups. Callers either inflate the layout through one of the inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which resolves each
 * child by id in a fixed order and builds the instance through the private constructor. Every
 * field is final and set once, so an instance keeps the views found at bind time. A missing view
 * stops binding with an exception naming that id.
 */
package com.torleno.islearn.feature_info_learning_track_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torleno.islearn.corecontentui.databinding.LayInfoviewToolbarBinding;
import com.torleno.islearn.corecontentui.ui.view.launchButtons.LaunchButtonsView;
import com.torleno.islearn.feature_info_learning_track_impl.R;

public final class FragmentLearningTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView gradient;

  /**
   * This holds a nested binding for an included toolbar layout rather than a view; the toolbar's
   * children are reached through that binding's own fields.
   */
  @NonNull
  public final LayInfoviewToolbarBinding infoviewAppBarLayout;

  @NonNull
  public final LaunchButtonsView launchButtons;

  @NonNull
  public final SwipeRefreshLayout refresher;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentLearningTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView gradient, @NonNull LayInfoviewToolbarBinding infoviewAppBarLayout,
      @NonNull LaunchButtonsView launchButtons, @NonNull SwipeRefreshLayout refresher,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.gradient = gradient;
    this.infoviewAppBarLayout = infoviewAppBarLayout;
    this.launchButtons = launchButtons;
    this.refresher = refresher;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearningTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent, so the root gets no parent-derived layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearningTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root instead of
    // parent; parent still supplies layout params, and attaching is done separately below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_learning_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearningTrackBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout; any other type fails with ClassCastException before any
    // child lookup runs.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // On leaving the block, id holds the view that could not be found.
    int id;
    missingId: {
      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.gradient;
      ImageView gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.infoviewAppBarLayout;
      View infoviewAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoviewAppBarLayout == null) {
        break missingId;
      }
      // The included layout's root is wrapped in its own binding at once, so later code never
      // looks up toolbar children by id.
      LayInfoviewToolbarBinding binding_infoviewAppBarLayout = LayInfoviewToolbarBinding.bind(infoviewAppBarLayout);

      id = R.id.launchButtons;
      LaunchButtonsView launchButtons = ViewBindings.findChildViewById(rootView, id);
      if (launchButtons == null) {
        break missingId;
      }

      id = R.id.refresher;
      SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentLearningTrackBinding((ConstraintLayout) rootView, container,
          coordinatorLayout, gradient, binding_infoviewAppBarLayout, launchButtons, refresher,
          viewPager);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry; for example,
    // a missing gradient view reports its full id name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
