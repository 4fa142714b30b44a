/*
 * Resolves the fragment_main_menu layout into one immutable holder: the FrameLayout root, eleven
 * child views found by id, and a root field. inflate builds the view tree and passes it to bind,
 * which looks the children up one after another. bind stops at the first absent child and reports
 * it by resource name, so a holder exists only when every child was found. The root field is not
 * looked up; it is the root view itself, so root and getRoot return the same object.
 */
package com.torleno.islearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torleno.islearn.R;
import com.torleno.islearn.ui.mainMenu.BottomMenuView;

public final class FragmentMainMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomMenuView bottomMenuView;

  @NonNull
  public final FrameLayout clickInterceptor;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final FrameLayout debugMenuFragmentContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout fullScreenFragmentContainer;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final FrameLayout menuLoadingLayout;

  @NonNull
  public final CircularProgressIndicator progressBar;

  /**
   * Same object as rootView, typed as FrameLayout. bind takes it from the root by a cast instead
   * of a child lookup.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout rootFeatureFragmentContainer;

  @NonNull
  public final FrameLayout tooltipClickableArea;

  /**
   * Every argument is stored as given, with no checks. bind is the only caller, and it passes only
   * views its lookups found, plus the root view twice: as rootView and as root.
   */
  private FragmentMainMenuBinding(@NonNull FrameLayout rootView,
      @NonNull BottomMenuView bottomMenuView, @NonNull FrameLayout clickInterceptor,
      @NonNull ConstraintLayout contentRoot,
      @NonNull FrameLayout debugMenuFragmentContainer,
      @NonNull FrameLayout fragmentContainer,
      @NonNull FrameLayout fullScreenFragmentContainer, @NonNull FrameLayout mainFrame,
      @NonNull FrameLayout menuLoadingLayout,
      @NonNull CircularProgressIndicator progressBar, @NonNull FrameLayout root,
      @NonNull FrameLayout rootFeatureFragmentContainer,
      @NonNull FrameLayout tooltipClickableArea) {
    this.rootView = rootView;
    this.bottomMenuView = bottomMenuView;
    this.clickInterceptor = clickInterceptor;
    this.contentRoot = contentRoot;
    this.debugMenuFragmentContainer = debugMenuFragmentContainer;
    this.fragmentContainer = fragmentContainer;
    this.fullScreenFragmentContainer = fullScreenFragmentContainer;
    this.mainFrame = mainFrame;
    this.menuLoadingLayout = menuLoadingLayout;
    this.progressBar = progressBar;
    this.root = root;
    this.rootFeatureFragmentContainer = rootFeatureFragmentContainer;
    this.tooltipClickableArea = tooltipClickableArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's root, which bind
    // requires. A true attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in field-name order, and each one assigns id before it searches. A break
    // therefore leaves id at the missing view, and views after it are never searched. For example,
    // if mainFrame is absent, bottomMenuView through fullScreenFragmentContainer are found, then
    // the exception names mainFrame.
    missingId: {
      id = R.id.bottomMenuView;
      BottomMenuView bottomMenuView = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuView == null) {
        break missingId;
      }

      id = R.id.clickInterceptor;
      FrameLayout clickInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (clickInterceptor == null) {
        break missingId;
      }

      id = R.id.contentRoot;
      ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.debugMenuFragmentContainer;
      FrameLayout debugMenuFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (debugMenuFragmentContainer == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.fullScreenFragmentContainer;
      FrameLayout fullScreenFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenFragmentContainer == null) {
        break missingId;
      }

      id = R.id.mainFrame;
      FrameLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.menuLoadingLayout;
      FrameLayout menuLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLoadingLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This step needs no lookup and sets no id, so a later failure still reports the view that
      // was actually missing. The cast throws ClassCastException if the layout root is not a
      // FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.rootFeatureFragmentContainer;
      FrameLayout rootFeatureFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootFeatureFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tooltipClickableArea;
      FrameLayout tooltipClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (tooltipClickableArea == null) {
        break missingId;
      }

      // The first argument and root are the same FrameLayout, already proven castable by the
      // earlier cast to root. The other arguments are the eleven views found above, in constructor
      // order.
      return new FragmentMainMenuBinding((FrameLayout) rootView, bottomMenuView, clickInterceptor,
          contentRoot, debugMenuFragmentContainer, fragmentContainer, fullScreenFragmentContainer,
          mainFrame, menuLoadingLayout, progressBar, root, rootFeatureFragmentContainer,
          tooltipClickableArea);
    }
    // id holds the last id assigned before the break, which is always the failed lookup because
    // root sets none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
