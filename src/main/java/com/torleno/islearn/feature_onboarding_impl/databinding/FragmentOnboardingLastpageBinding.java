/*
 * Wraps the last onboarding page layout, a ConstraintLayout root with a start-login button, button
 * row, three guidelines, dot page indicator and a pager typed as the older androidx ViewPager, so
 * code driving vpGallery uses the ViewPager API. Either inflate overload passes the new root to
 * bind, which can also take an existing root. bind looks up each child and throws on the first
 * absent one, so a constructed binding never holds a null field.
 */
package com.torleno.islearn.feature_onboarding_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.torleno.islearn.feature_onboarding_impl.R;
import com.torleno.islearn.feature_onboarding_impl.ui.view.DotViewPagerIndicator;

public final class FragmentOnboardingLastpageBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to fragmentRoot, since bind passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnStartLogin;

  @NonNull
  public final LinearLayout buttons;

  /**
   * Filled from the root view itself, not by an id lookup, so it is always the same object as
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout fragmentRoot;

  @NonNull
  public final Guideline guidelineGalleryTop;

  @NonNull
  public final Guideline guidelineIndicatorTop;

  @NonNull
  public final Guideline guidelineLayoutBottom;

  @NonNull
  public final DotViewPagerIndicator pageIndicator;

  @NonNull
  public final ViewPager vpGallery;

  /**
   * Private; bind is the only caller and runs every null check first.
   */
  private FragmentOnboardingLastpageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnStartLogin, @NonNull LinearLayout buttons,
      @NonNull ConstraintLayout fragmentRoot, @NonNull Guideline guidelineGalleryTop,
      @NonNull Guideline guidelineIndicatorTop, @NonNull Guideline guidelineLayoutBottom,
      @NonNull DotViewPagerIndicator pageIndicator, @NonNull ViewPager vpGallery) {
    this.rootView = rootView;
    this.btnStartLogin = btnStartLogin;
    this.buttons = buttons;
    this.fragmentRoot = fragmentRoot;
    this.guidelineGalleryTop = guidelineGalleryTop;
    this.guidelineIndicatorTop = guidelineIndicatorTop;
    this.guidelineLayoutBottom = guidelineLayoutBottom;
    this.pageIndicator = pageIndicator;
    this.vpGallery = vpGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingLastpageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingLastpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's root, not parent; parent, if given,
    // still provides layout params. When attachToParent is true, parent must be non-null or the
    // addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_onboarding_lastpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingLastpageBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labelled block with id still set to that view, skipping the
    // return; the code after the block runs only after such a break.
    missingId: {
      id = R.id.btnStartLogin;
      MaterialButton btnStartLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnStartLogin == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      // The root serves as fragmentRoot without a lookup; if it is not a ConstraintLayout a
      // ClassCastException is thrown here, after the first two children were found.
      ConstraintLayout fragmentRoot = (ConstraintLayout) rootView;

      id = R.id.guidelineGalleryTop;
      Guideline guidelineGalleryTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineGalleryTop == null) {
        break missingId;
      }

      id = R.id.guidelineIndicatorTop;
      Guideline guidelineIndicatorTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineIndicatorTop == null) {
        break missingId;
      }

      id = R.id.guidelineLayoutBottom;
      Guideline guidelineLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLayoutBottom == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      DotViewPagerIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.vpGallery;
      ViewPager vpGallery = ViewBindings.findChildViewById(rootView, id);
      if (vpGallery == null) {
        break missingId;
      }

      // Only reached after all seven lookups returned views; the root is passed both as rootView
      // and as fragmentRoot.
      return new FragmentOnboardingLastpageBinding((ConstraintLayout) rootView, btnStartLogin,
          buttons, fragmentRoot, guidelineGalleryTop, guidelineIndicatorTop, guidelineLayoutBottom,
          pageIndicator, vpGallery);
    }
    // Resolves the numeric id to its package:id/name form for the message; since lookups stop at
    // the first miss, a layout lacking btnStartLogin reports that id even if later views are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
