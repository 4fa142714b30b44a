/*
 * Binds the supervisor requests screen: a LinearLayout root with a toolbar that has a title and a
 * close icon, plus three tappable rows with their own text views, for creating a course
 * recommendation, creating a training recommendation and managing recommendations. inflate builds
 * the view tree from the layout and hands it to bind. bind looks up each required child by id and
 * either returns a binding that holds direct references or throws if any child is absent. Callers
 * then read the public fields instead of searching the tree again.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.torleno.islearn.feature_supervisor_requests_impl.R;

/**
 * Every field is set once in the private constructor, so the references stay tied to the one view
 * tree passed to bind.
 */
public final class FragmentSupervisorRequestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout createCourseRecommendation;

  @NonNull
  public final LinearLayout createTrainingRecommendation;

  @NonNull
  public final LinearLayout manageRecommendation;

  @NonNull
  public final TextView textViewCreateCourseRecommendation;

  @NonNull
  public final TextView textViewCreateTrainingRecommendation;

  @NonNull
  public final TextView textViewManageRecommendation;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentSupervisorRequestsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull LinearLayout createCourseRecommendation,
      @NonNull LinearLayout createTrainingRecommendation,
      @NonNull LinearLayout manageRecommendation,
      @NonNull TextView textViewCreateCourseRecommendation,
      @NonNull TextView textViewCreateTrainingRecommendation,
      @NonNull TextView textViewManageRecommendation, @NonNull MaterialToolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.close = close;
    this.createCourseRecommendation = createCourseRecommendation;
    this.createTrainingRecommendation = createTrainingRecommendation;
    this.manageRecommendation = manageRecommendation;
    this.textViewCreateCourseRecommendation = textViewCreateCourseRecommendation;
    this.textViewCreateTrainingRecommendation = textViewCreateTrainingRecommendation;
    this.textViewManageRecommendation = textViewManageRecommendation;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupervisorRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and the
    // caller is left to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupervisorRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and the parent only supplies layout parameters.
    // Attaching with the inflater would make it return the parent rather than the inflated root,
    // so bind would search the wrong view. The explicit addView below does the attaching instead.
    View root = inflater.inflate(R.layout.fragment_supervisor_requests, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupervisorRequestsBinding bind(@NonNull View rootView) {
    // id is assigned before every search, so when a lookup fails the code after the labeled block
    // still knows which id was being sought.
    int id;
    // Each null lookup breaks out of this block, and the method returns only when all nine
    // children are found. Lookups run in field order, so the first missing child is the one
    // reported.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.createCourseRecommendation;
      LinearLayout createCourseRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (createCourseRecommendation == null) {
        break missingId;
      }

      id = R.id.createTrainingRecommendation;
      LinearLayout createTrainingRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (createTrainingRecommendation == null) {
        break missingId;
      }

      id = R.id.manageRecommendation;
      LinearLayout manageRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (manageRecommendation == null) {
        break missingId;
      }

      id = R.id.textViewCreateCourseRecommendation;
      TextView textViewCreateCourseRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateCourseRecommendation == null) {
        break missingId;
      }

      id = R.id.textViewCreateTrainingRecommendation;
      TextView textViewCreateTrainingRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateTrainingRecommendation == null) {
        break missingId;
      }

      id = R.id.textViewManageRecommendation;
      TextView textViewManageRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (textViewManageRecommendation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new FragmentSupervisorRequestsBinding((LinearLayout) rootView, close,
          createCourseRecommendation, createTrainingRecommendation, manageRecommendation,
          textViewCreateCourseRecommendation, textViewCreateTrainingRecommendation,
          textViewManageRecommendation, toolbar, toolbarTitle);
    }
    // Example: if the toolbar is absent, id still holds R.id.toolbar, so that id's resource name
    // is looked up and appended to the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
