/*
 * Typed view references for the fragment_info_course layout. inflate builds the layout and hands
 * the root to bind. bind looks up each required id below the root, wraps included layouts in their
 * own bindings and passes everything to the private constructor. A lookup that finds nothing stops
 * the search and throws with the name of that id, so a binding either holds every reference or is
 * not made at all.
 */
package com.torleno.islearn.feature_info_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.corecontentui.databinding.LayCourseExpertBinding;
import com.torleno.islearn.corecontentui.databinding.LayInfoviewToolbarBinding;
import com.torleno.islearn.corecontentui.databinding.LayInfoviewUnenrollBinding;
import com.torleno.islearn.corecontentui.databinding.LayTeamLearningBinding;
import com.torleno.islearn.corecontentui.ui.view.CongratulationView;
import com.torleno.islearn.corecontentui.ui.view.duration.CourseInfoTableView;
import com.torleno.islearn.corecontentui.ui.view.launchButtons.LaunchButtonsView;
import com.torleno.islearn.coreui.ui.view.ExpandableTextView;
import com.torleno.islearn.feature_info_course.R;

/**
 * Every field is final and set once by the constructor; only bind creates instances, after all
 * lookups have succeeded.
 */
public final class FragmentInfoCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout audioContainer;

  @NonNull
  public final CongratulationView congratulationView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout courseExpertGroup;

  @NonNull
  public final LinearLayout descriptionGroup;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout durationWidget;

  @NonNull
  public final ExpandableTextView expandableTextView;

  @NonNull
  public final ImageView gradient;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final CourseInfoTableView infoViewDuration;

  /**
   * Included layouts are held as their own bindings, so the views inside them are reached one
   * level deeper, through these objects.
   */
  @NonNull
  public final LayCourseExpertBinding infoViewExpert;

  @NonNull
  public final LayInfoviewToolbarBinding infoviewAppBarLayout;

  @NonNull
  public final LayInfoviewUnenrollBinding infoviewUnenroll;

  @NonNull
  public final LaunchButtonsView launchButtons;

  /**
   * The same object as the root view; it is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollableView;

  @NonNull
  public final FrameLayout teamLearningGroup;

  @NonNull
  public final LayTeamLearningBinding teamLearningGroupLayout;

  @NonNull
  public final FrameLayout unenrollGroup;

  @NonNull
  public final LinearLayout widgetContent;

  private FragmentInfoCourseBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout audioContainer, @NonNull CongratulationView congratulationView, @NonNull ConstraintLayout contentLayout, @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout courseExpertGroup, @NonNull LinearLayout descriptionGroup, @NonNull TextView descriptionTitle, @NonNull View divider2, @NonNull LinearLayout durationWidget, @NonNull ExpandableTextView expandableTextView, @NonNull ImageView gradient, @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight, @NonNull CourseInfoTableView infoViewDuration, @NonNull LayCourseExpertBinding infoViewExpert, @NonNull LayInfoviewToolbarBinding infoviewAppBarLayout, @NonNull LayInfoviewUnenrollBinding infoviewUnenroll, @NonNull LaunchButtonsView launchButtons, @NonNull ConstraintLayout rootLayout, @NonNull NestedScrollView scrollableView, @NonNull FrameLayout teamLearningGroup, @NonNull LayTeamLearningBinding teamLearningGroupLayout, @NonNull FrameLayout unenrollGroup, @NonNull LinearLayout widgetContent) {
    this.rootView = rootView;
    this.audioContainer = audioContainer;
    this.congratulationView = congratulationView;
    this.contentLayout = contentLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.courseExpertGroup = courseExpertGroup;
    this.descriptionGroup = descriptionGroup;
    this.descriptionTitle = descriptionTitle;
    this.divider2 = divider2;
    this.durationWidget = durationWidget;
    this.expandableTextView = expandableTextView;
    this.gradient = gradient;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.infoViewDuration = infoViewDuration;
    this.infoViewExpert = infoViewExpert;
    this.infoviewAppBarLayout = infoviewAppBarLayout;
    this.infoviewUnenroll = infoviewUnenroll;
    this.launchButtons = launchButtons;
    this.rootLayout = rootLayout;
    this.scrollableView = scrollableView;
    this.teamLearningGroup = teamLearningGroup;
    this.teamLearningGroupLayout = teamLearningGroupLayout;
    this.unenrollGroup = unenrollGroup;
    this.widgetContent = widgetContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root returned here is the same view that is exposed as rootLayout.
    return rootView;
  }

  @NonNull
  public static FragmentInfoCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to be resolved against, and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the layout params fit it, and attaching is done by hand
    // afterwards. When attachToParent is true the parent must be non-null, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.fragment_info_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoCourseBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; only a run in which
    // all lookups succeed reaches the return.
    missingId: {
      // Lookups run in the order of the fields, so when several views are missing only the first
      // one is reported.
      id = R.id.audioContainer;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // gives null when no view has the id.
      FrameLayout audioContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioContainer == null) {
        break missingId;
      }

      id = R.id.congratulationView;
      // The generic lookup is cast to the declared type on assignment. A view with this id but
      // another class throws ClassCastException here, not the missing-view error.
      CongratulationView congratulationView = ViewBindings.findChildViewById(rootView, id);
      if (congratulationView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.courseExpertGroup;
      FrameLayout courseExpertGroup = ViewBindings.findChildViewById(rootView, id);
      if (courseExpertGroup == null) {
        break missingId;
      }

      id = R.id.descriptionGroup;
      LinearLayout descriptionGroup = ViewBindings.findChildViewById(rootView, id);
      if (descriptionGroup == null) {
        break missingId;
      }

      id = R.id.descriptionTitle;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.durationWidget;
      LinearLayout durationWidget = ViewBindings.findChildViewById(rootView, id);
      if (durationWidget == null) {
        break missingId;
      }

      id = R.id.expandableTextView;
      ExpandableTextView expandableTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandableTextView == null) {
        break missingId;
      }

      id = R.id.gradient;
      ImageView gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      // Guidelines are views too and are required like the rest.
      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.infoViewDuration;
      CourseInfoTableView infoViewDuration = ViewBindings.findChildViewById(rootView, id);
      if (infoViewDuration == null) {
        break missingId;
      }

      id = R.id.infoViewExpert;
      View infoViewExpert = ViewBindings.findChildViewById(rootView, id);
      if (infoViewExpert == null) {
        break missingId;
      }
      // The included layout is found as a plain View and then bound by its own binding, which runs
      // its own lookups inside that subtree and fails on its own missing ids.
      LayCourseExpertBinding binding_infoViewExpert = LayCourseExpertBinding.bind(infoViewExpert);

      id = R.id.infoviewAppBarLayout;
      View infoviewAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoviewAppBarLayout == null) {
        break missingId;
      }
      // Bound the same way as infoViewExpert.
      LayInfoviewToolbarBinding binding_infoviewAppBarLayout = LayInfoviewToolbarBinding.bind(infoviewAppBarLayout);

      id = R.id.infoviewUnenroll;
      View infoviewUnenroll = ViewBindings.findChildViewById(rootView, id);
      if (infoviewUnenroll == null) {
        break missingId;
      }
      LayInfoviewUnenrollBinding binding_infoviewUnenroll = LayInfoviewUnenrollBinding.bind(infoviewUnenroll);

      id = R.id.launchButtons;
      LaunchButtonsView launchButtons = ViewBindings.findChildViewById(rootView, id);
      if (launchButtons == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by a lookup, since the lookup does not search
      // the root; a root of another class fails here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scrollableView;
      NestedScrollView scrollableView = ViewBindings.findChildViewById(rootView, id);
      if (scrollableView == null) {
        break missingId;
      }

      id = R.id.teamLearningGroup;
      FrameLayout teamLearningGroup = ViewBindings.findChildViewById(rootView, id);
      if (teamLearningGroup == null) {
        break missingId;
      }

      id = R.id.teamLearningGroupLayout;
      View teamLearningGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamLearningGroupLayout == null) {
        break missingId;
      }
      // Same pattern as the other included layouts.
      LayTeamLearningBinding binding_teamLearningGroupLayout = LayTeamLearningBinding.bind(teamLearningGroupLayout);

      id = R.id.unenrollGroup;
      FrameLayout unenrollGroup = ViewBindings.findChildViewById(rootView, id);
      if (unenrollGroup == null) {
        break missingId;
      }

      id = R.id.widgetContent;
      LinearLayout widgetContent = ViewBindings.findChildViewById(rootView, id);
      if (widgetContent == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and the root is cast again to
      // serve as rootView.
      return new FragmentInfoCourseBinding((ConstraintLayout) rootView, audioContainer, congratulationView, contentLayout, coordinatorLayout, courseExpertGroup, descriptionGroup, descriptionTitle, divider2, durationWidget, expandableTextView, gradient, guidelineLeft, guidelineRight, infoViewDuration, binding_infoViewExpert, binding_infoviewAppBarLayout, binding_infoviewUnenroll, launchButtons, rootLayout, scrollableView, teamLearningGroup, binding_teamLearningGroupLayout, unenrollGroup, widgetContent);
    }
    // getResourceName gives the full package:type/entry name, so a missing scrollableView is
    // reported as Missing required view with ID: followed by the package name and
    // id/scrollableView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
