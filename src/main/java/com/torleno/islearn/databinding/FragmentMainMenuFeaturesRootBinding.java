/*
 * Binds the fragment_main_menu_features_root layout, whose only exposed view, featureContainer, is
 * the CoordinatorLayout root itself. inflate passes the new tree to bind. bind does no child
 * lookups, so it cannot fail for a missing view.
 */
package com.torleno.islearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.torleno.islearn.R;

public final class FragmentMainMenuFeaturesRootBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout featureContainer;

  private FragmentMainMenuFeaturesRootBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout featureContainer) {
    this.rootView = rootView;
    this.featureContainer = featureContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMenuFeaturesRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMenuFeaturesRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_menu_features_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMenuFeaturesRootBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-id path. The only checks are this null test, which names
    // the argument, and the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // featureContainer and rootView become the same object. A root of any other type throws
    // ClassCastException here.
    CoordinatorLayout featureContainer = (CoordinatorLayout) rootView;

    return new FragmentMainMenuFeaturesRootBinding((CoordinatorLayout) rootView, featureContainer);
  }
}
