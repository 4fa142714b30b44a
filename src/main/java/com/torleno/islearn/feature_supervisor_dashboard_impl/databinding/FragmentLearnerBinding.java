/*
 * Holds typed references to the learner screen layout. It has a LinearLayout root with a toolbar,
 * a learner summary, tabs, a ViewPager2, a content layout, a preloader and an error layout with
 * text and a retry button. bind() finds each child by id in field order and wraps the learner
 * summary in its own LayLearnerSummaryBinding. It throws a NullPointerException naming the first
 * id it cannot find. Both inflate() forms end in bind(), so a built binding always has every view
 * set.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torleno.islearn.feature_supervisor_dashboard_impl.R;

public final class FragmentLearnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LayLearnerSummaryBinding learnerSummary;

  @NonNull
  public final ProgressBar preloader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button tryAgainButton;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentLearnerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull LinearLayout errorLayout, @NonNull TextView errorText, @NonNull LayLearnerSummaryBinding learnerSummary, @NonNull ProgressBar preloader, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull Button tryAgainButton, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.errorLayout = errorLayout;
    this.errorText = errorText;
    this.learnerSummary = learnerSummary;
    this.preloader = preloader;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tryAgainButton = tryAgainButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching so that the inflated root, not the parent, is what
    // gets bound. addView then attaches it only on request. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_learner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnerBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves this labelled block with id set to the missing view, skipping the return.
    missingId: {
      id = R.id.contentLayout;
      // A view with this id but of another type fails the assignment with ClassCastException, not
      // the null check.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.learnerSummary;
      // Fetched as a plain View because it is an included layout whose own children are bound
      // separately.
      View learnerSummary = ViewBindings.findChildViewById(rootView, id);
      if (learnerSummary == null) {
        break missingId;
      }
      // This nested bind can throw for a view missing inside the summary before the remaining
      // views here are checked. In that case its message names the summary's child id.
      LayLearnerSummaryBinding binding_learnerSummary = LayLearnerSummaryBinding.bind(learnerSummary);

      id = R.id.preloader;
      ProgressBar preloader = ViewBindings.findChildViewById(rootView, id);
      if (preloader == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout.
      return new FragmentLearnerBinding((LinearLayout) rootView, contentLayout, errorLayout, errorText, binding_learnerSummary, preloader, tabLayout, toolbar, tryAgainButton, viewPager);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
