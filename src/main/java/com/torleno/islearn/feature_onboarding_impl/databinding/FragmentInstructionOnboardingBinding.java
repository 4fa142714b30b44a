/*
 * Wraps the instruction onboarding layout: a ConstraintLayout root holding a title bar, title and
 * description text, an image ViewPager2 with a dot page indicator, three ButtonComponent buttons
 * and start and end guidelines. Instances come only from bind, reached directly or through either
 * inflate overload. bind refuses to build one unless all ten children are found, so every public
 * field is non-null once the binding exists.
 */
package com.torleno.islearn.feature_onboarding_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torleno.islearn.core_ui_kit.designSystem.ButtonComponent;
import com.torleno.islearn.feature_onboarding_impl.R;
import com.torleno.islearn.feature_onboarding_impl.ui.view.DotViewPagerIndicator;

public final class FragmentInstructionOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline end;

  @NonNull
  public final ButtonComponent helpButton;

  @NonNull
  public final ViewPager2 imageGallery;

  @NonNull
  public final ButtonComponent nextButton;

  @NonNull
  public final ButtonComponent okButton;

  @NonNull
  public final DotViewPagerIndicator pageIndicator;

  @NonNull
  public final Guideline start;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout titleBar;

  /**
   * Private; only bind calls it, after each argument has passed its null check.
   */
  private FragmentInstructionOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull Guideline end, @NonNull ButtonComponent helpButton,
      @NonNull ViewPager2 imageGallery, @NonNull ButtonComponent nextButton,
      @NonNull ButtonComponent okButton, @NonNull DotViewPagerIndicator pageIndicator,
      @NonNull Guideline start, @NonNull TextView title, @NonNull FrameLayout titleBar) {
    this.rootView = rootView;
    this.description = description;
    this.end = end;
    this.helpButton = helpButton;
    this.imageGallery = imageGallery;
    this.nextButton = nextButton;
    this.okButton = okButton;
    this.pageIndicator = pageIndicator;
    this.start = start;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstructionOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstructionOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false so the call returns the layout's own root rather than
    // parent; a given parent still shapes the root's layout params, and when attachToParent is
    // true it must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_instruction_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstructionOnboardingBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id first, then on a null result breaks out of this block, skipping the
    // constructor and landing on the error path with id naming the missing view.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.helpButton;
      ButtonComponent helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.imageGallery;
      ViewPager2 imageGallery = ViewBindings.findChildViewById(rootView, id);
      if (imageGallery == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ButtonComponent nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.okButton;
      ButtonComponent okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      DotViewPagerIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.start;
      Guideline start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // No field aliases the root here: all ten fields come from lookups, and the root is cast to
      // ConstraintLayout only at this point, so a root of another type throws ClassCastException
      // only after every lookup has succeeded.
      return new FragmentInstructionOnboardingBinding((ConstraintLayout) rootView, description, end,
          helpButton, imageGallery, nextButton, okButton, pageIndicator, start, title, titleBar);
    }
    // Reached only by a break, and only the first absent view in lookup order is reported: with
    // both okButton and title missing, the message names okButton, since it is looked up before
    // title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
