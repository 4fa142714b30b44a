/*
 * Binds the views of the learning track description layout, a scrolling page whose root is a
 * NestedScrollView, to typed public fields. Both inflate methods end in bind, which looks up
 * fourteen children by id in field declaration order and wraps three included layouts in their own
 * binding classes. Only after every lookup succeeds does it build the instance through the private
 * constructor. The first id that cannot be found stops binding and is reported by name in a
 * NullPointerException, so a partly filled binding is never returned. Fields are final and set
 * once per instance.
 */
package com.torleno.islearn.feature_info_learning_track_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.corecontentui.databinding.LayCourseExpertBinding;
import com.torleno.islearn.corecontentui.databinding.LayInfoviewUnenrollBinding;
import com.torleno.islearn.corecontentui.ui.view.duration.CourseInfoTableView;
import com.torleno.islearn.coreui.ui.view.ExpandableTextView;
import com.torleno.islearn.feature_info_learning_track_impl.R;

public final class FragmentLearningTrackDescriptionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout certificateLayout;

  /**
   * LayCertificateBinding is used without an import, so it lives in this same databinding package;
   * the field holds the binding of the included certificate layout, not a view.
   */
  @NonNull
  public final LayCertificateBinding certificateWidget;

  @NonNull
  public final FrameLayout courseExpertGroup;

  @NonNull
  public final LinearLayout descriptionGroup;

  @NonNull
  public final TextView descriptionTitle;

  /**
   * Typed as plain View, so any view class carrying this id in the layout binds here.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout durationWidget;

  @NonNull
  public final ExpandableTextView expandableTextView;

  /**
   * Guidelines are ConstraintLayout helper views, yet they are still required; removing one from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final CourseInfoTableView infoViewDuration;

  @NonNull
  public final LayCourseExpertBinding infoViewExpert;

  @NonNull
  public final LayInfoviewUnenrollBinding infoviewUnenroll;

  @NonNull
  public final FrameLayout unenrollGroup;

  private FragmentLearningTrackDescriptionBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout certificateLayout, @NonNull LayCertificateBinding certificateWidget,
      @NonNull FrameLayout courseExpertGroup, @NonNull LinearLayout descriptionGroup,
      @NonNull TextView descriptionTitle, @NonNull View divider,
      @NonNull LinearLayout durationWidget, @NonNull ExpandableTextView expandableTextView,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull CourseInfoTableView infoViewDuration, @NonNull LayCourseExpertBinding infoViewExpert,
      @NonNull LayInfoviewUnenrollBinding infoviewUnenroll, @NonNull FrameLayout unenrollGroup) {
    this.rootView = rootView;
    this.certificateLayout = certificateLayout;
    this.certificateWidget = certificateWidget;
    this.courseExpertGroup = courseExpertGroup;
    this.descriptionGroup = descriptionGroup;
    this.descriptionTitle = descriptionTitle;
    this.divider = divider;
    this.durationWidget = durationWidget;
    this.expandableTextView = expandableTextView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.infoViewDuration = infoViewDuration;
    this.infoViewExpert = infoViewExpert;
    this.infoviewUnenroll = infoviewUnenroll;
    this.unenrollGroup = unenrollGroup;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearningTrackDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so it receives no parent-derived layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearningTrackDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout's root; parent only
    // supplies layout params, and attaching happens below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_learning_track_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearningTrackDescriptionBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the view that could not be found.
    int id;
    // Lookups run in field declaration order, so if both descriptionTitle and unenrollGroup are
    // absent, id ends on descriptionTitle and only that name is reported.
    missingId: {
      id = R.id.certificateLayout;
      FrameLayout certificateLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificateLayout == null) {
        break missingId;
      }

      id = R.id.certificateWidget;
      View certificateWidget = ViewBindings.findChildViewById(rootView, id);
      if (certificateWidget == null) {
        break missingId;
      }
      // The included certificate root is wrapped right after it is found, so this nested bind runs
      // before any later view is checked.
      LayCertificateBinding binding_certificateWidget = LayCertificateBinding.bind(certificateWidget);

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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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
      // The expert and unenroll includes follow the same pattern: each included root is found as a
      // plain View, then handed to its own binding's bind.
      LayCourseExpertBinding binding_infoViewExpert = LayCourseExpertBinding.bind(infoViewExpert);

      id = R.id.infoviewUnenroll;
      View infoviewUnenroll = ViewBindings.findChildViewById(rootView, id);
      if (infoviewUnenroll == null) {
        break missingId;
      }
      LayInfoviewUnenrollBinding binding_infoviewUnenroll = LayInfoviewUnenrollBinding.bind(infoviewUnenroll);

      id = R.id.unenrollGroup;
      FrameLayout unenrollGroup = ViewBindings.findChildViewById(rootView, id);
      if (unenrollGroup == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only here, after all fourteen lookups succeed, so a
      // root of another type fails with ClassCastException rather than the missing-view exception.
      return new FragmentLearningTrackDescriptionBinding((NestedScrollView) rootView,
          certificateLayout, binding_certificateWidget, courseExpertGroup, descriptionGroup,
          descriptionTitle, divider, durationWidget, expandableTextView, guidelineLeft,
          guidelineRight, infoViewDuration, binding_infoViewExpert, binding_infoviewUnenroll,
          unenrollGroup);
    }
    // getResourceName maps the numeric id back to its resource name, so the message names the
    // layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
