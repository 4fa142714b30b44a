/*
 * Holds typed references to the views of the assignment info layout, whose root is a
 * ConstraintLayout. inflate inflates it unattached, adds it to the parent only on request, and
 * passes the root to bind. bind finds the four children by id in order and throws a
 * NullPointerException naming the first one missing. The app bar block is wrapped in its own
 * LayInfoviewToolbarBinding rather than kept as a raw view.
 */
package com.torleno.islearn.feature_assignment_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torleno.islearn.corecontentui.databinding.LayInfoviewToolbarBinding;
import com.torleno.islearn.corecontentui.ui.view.launchButtons.LaunchButtonsView;
import com.torleno.islearn.feature_assignment_impl.R;

public final class FragmentAssignmentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * A nested binding over the app bar block; its children are reached through it.
   */
  @NonNull
  public final LayInfoviewToolbarBinding infoviewAppBarLayout;

  @NonNull
  public final LaunchButtonsView launchButtons;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentAssignmentInfoBinding(@NonNull ConstraintLayout rootView, @NonNull CoordinatorLayout coordinatorLayout, @NonNull LayInfoviewToolbarBinding infoviewAppBarLayout, @NonNull LaunchButtonsView launchButtons, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.infoviewAppBarLayout = infoviewAppBarLayout;
    this.launchButtons = launchButtons;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssignmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssignmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_assignment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssignmentInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.infoviewAppBarLayout;
      View infoviewAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoviewAppBarLayout == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested bind never sees a null view.
      LayInfoviewToolbarBinding binding_infoviewAppBarLayout = LayInfoviewToolbarBinding.bind(infoviewAppBarLayout);

      id = R.id.launchButtons;
      LaunchButtonsView launchButtons = ViewBindings.findChildViewById(rootView, id);
      if (launchButtons == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentAssignmentInfoBinding((ConstraintLayout) rootView, coordinatorLayout, binding_infoviewAppBarLayout, launchButtons, viewPager);
    }
    // Reached only after a break, with id still holding the id that failed. For example, it holds
    // viewPager when every earlier view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
