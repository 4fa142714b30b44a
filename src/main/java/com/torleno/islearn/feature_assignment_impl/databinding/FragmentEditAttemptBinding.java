/*
 * Gives typed access to the views of the fragment_edit_attempt layout. The inflate overloads build
 * the view tree and pass its root to bind. bind looks up each child by ID, wraps the nested
 * layEditAttempt view in its own LayEditAttemptBinding, and only then calls the private
 * constructor. All fields are final, so a binding always reflects the tree it was bound to, and a
 * new tree needs a new inflate or bind call.
 */
package com.torleno.islearn.feature_assignment_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.torleno.islearn.feature_assignment_impl.R;

public final class FragmentEditAttemptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final CoordinatorLayout appBarContainer;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout attachButtonsCard;

  @Nullable
  public final Guideline guidelineLeft;

  @Nullable
  public final Guideline guidelineRight;

  @NonNull
  public final LayEditAttemptBinding layEditAttempt;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentEditAttemptBinding(@NonNull ConstraintLayout rootView,
      @Nullable CoordinatorLayout appBarContainer, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayout attachButtonsCard, @Nullable Guideline guidelineLeft,
      @Nullable Guideline guidelineRight, @NonNull LayEditAttemptBinding layEditAttempt,
      @NonNull NestedScrollView scrollView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarContainer = appBarContainer;
    this.appBarLayout = appBarLayout;
    this.attachButtonsCard = attachButtonsCard;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.layEditAttempt = layEditAttempt;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditAttemptBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is neither attached nor given layout params from a
    // parent; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAttemptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches afterwards. Inflating with attachToRoot true would
    // return the parent instead of the layout root, and bind would then search the wrong view; the
    // parent here only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_edit_attempt, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAttemptBinding bind(@NonNull View rootView) {
    // appBarContainer and the guidelines are optional; all other views are required.
    int id;
    // Each required lookup writes its ID into id before searching, so a break out of this block
    // leaves id naming the first missing view; optional lookups skip that step and never break.
    missingId: {
      CoordinatorLayout appBarContainer = ViewBindings.findChildViewById(rootView, R.id.appBarContainer);

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.attachButtonsCard;
      LinearLayout attachButtonsCard = ViewBindings.findChildViewById(rootView, id);
      if (attachButtonsCard == null) {
        break missingId;
      }

      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, R.id.guidelineLeft);

      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, R.id.guidelineRight);

      id = R.id.layEditAttempt;
      View layEditAttempt = ViewBindings.findChildViewById(rootView, id);
      if (layEditAttempt == null) {
        break missingId;
      }
      // The nested layout is bound only after its container view is found, and the result becomes
      // the layEditAttempt field instead of the raw View.
      LayEditAttemptBinding binding_layEditAttempt = LayEditAttemptBinding.bind(layEditAttempt);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; binding any other root type
      // fails with ClassCastException.
      return new FragmentEditAttemptBinding((ConstraintLayout) rootView, appBarContainer,
          appBarLayout, attachButtonsCard, guidelineLeft, guidelineRight, binding_layEditAttempt,
          scrollView, toolbar);
    }
    // Example: if no view with R.id.toolbar exists, id still holds that ID, and the message ends
    // with its full resource name in package:id/toolbar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
