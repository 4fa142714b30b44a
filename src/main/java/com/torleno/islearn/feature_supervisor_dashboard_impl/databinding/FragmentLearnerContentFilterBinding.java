/*
 * Holds typed references to the learner content filter layout. It has an apply button and a close
 * icon, completed, enrolled and training rows each with its own icon, and a show-catalog row with
 * a Switch. bind() looks up all ten child views by id in field order and builds the binding only
 * when every one exists. Otherwise it throws a NullPointerException naming the first missing one.
 * inflate() inflates the layout, attaches it to a parent when asked, and hands the root to bind().
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_supervisor_dashboard_impl.R;

public final class FragmentLearnerContentFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyFilterButton;

  @NonNull
  public final ImageView closeFilterButton;

  @NonNull
  public final LinearLayout completedFilter;

  @NonNull
  public final ImageView completedIcon;

  @NonNull
  public final LinearLayout enrolledFilter;

  @NonNull
  public final ImageView enrolledIcon;

  @NonNull
  public final LinearLayout showCatalogFilter;

  @NonNull
  public final Switch showCatalogFilterSwitch;

  @NonNull
  public final LinearLayout trainingFilter;

  @NonNull
  public final ImageView trainingIcon;

  private FragmentLearnerContentFilterBinding(@NonNull LinearLayout rootView, @NonNull Button applyFilterButton, @NonNull ImageView closeFilterButton, @NonNull LinearLayout completedFilter, @NonNull ImageView completedIcon, @NonNull LinearLayout enrolledFilter, @NonNull ImageView enrolledIcon, @NonNull LinearLayout showCatalogFilter, @NonNull Switch showCatalogFilterSwitch, @NonNull LinearLayout trainingFilter, @NonNull ImageView trainingIcon) {
    this.rootView = rootView;
    this.applyFilterButton = applyFilterButton;
    this.closeFilterButton = closeFilterButton;
    this.completedFilter = completedFilter;
    this.completedIcon = completedIcon;
    this.enrolledFilter = enrolledFilter;
    this.enrolledIcon = enrolledIcon;
    this.showCatalogFilter = showCatalogFilter;
    this.showCatalogFilterSwitch = showCatalogFilterSwitch;
    this.trainingFilter = trainingFilter;
    this.trainingIcon = trainingIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnerContentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnerContentFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind() expects. addView
    // then attaches it on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_learner_content_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnerContentFilterBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below jumps past the return to the error path, with id holding the id
    // looked up last.
    missingId: {
      id = R.id.applyFilterButton;
      // The result is cast to the declared type on assignment, so a view with this id but of
      // another type throws ClassCastException.
      Button applyFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFilterButton == null) {
        break missingId;
      }

      id = R.id.closeFilterButton;
      ImageView closeFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (closeFilterButton == null) {
        break missingId;
      }

      id = R.id.completedFilter;
      LinearLayout completedFilter = ViewBindings.findChildViewById(rootView, id);
      if (completedFilter == null) {
        break missingId;
      }

      id = R.id.completedIcon;
      ImageView completedIcon = ViewBindings.findChildViewById(rootView, id);
      if (completedIcon == null) {
        break missingId;
      }

      id = R.id.enrolledFilter;
      LinearLayout enrolledFilter = ViewBindings.findChildViewById(rootView, id);
      if (enrolledFilter == null) {
        break missingId;
      }

      id = R.id.enrolledIcon;
      ImageView enrolledIcon = ViewBindings.findChildViewById(rootView, id);
      if (enrolledIcon == null) {
        break missingId;
      }

      // The show-catalog row and its Switch have separate ids and separate lookups, so either can
      // be the one reported missing.
      id = R.id.showCatalogFilter;
      LinearLayout showCatalogFilter = ViewBindings.findChildViewById(rootView, id);
      if (showCatalogFilter == null) {
        break missingId;
      }

      id = R.id.showCatalogFilterSwitch;
      Switch showCatalogFilterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showCatalogFilterSwitch == null) {
        break missingId;
      }

      id = R.id.trainingFilter;
      LinearLayout trainingFilter = ViewBindings.findChildViewById(rootView, id);
      if (trainingFilter == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every field of the binding has a view.
      id = R.id.trainingIcon;
      ImageView trainingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trainingIcon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top view must be one.
      return new FragmentLearnerContentFilterBinding((LinearLayout) rootView, applyFilterButton, closeFilterButton, completedFilter, completedIcon, enrolledFilter, enrolledIcon, showCatalogFilter, showCatalogFilterSwitch, trainingFilter, trainingIcon);
    }
    // Turns the failing numeric id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
