/*
 * Binds the learner's on-the-job training list layout: a LinearLayout root with a sort chooser, a
 * learning filter item, an error view, an empty text and the session list. inflate creates the
 * tree and hands it to bind. bind checks each child id in turn and throws a NullPointerException
 * naming the first id not found. The resulting binding holds direct references to all five
 * children plus the root.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.core_ui_kit.fragments.EmptyScreenView;
import com.torleno.islearn.feature_on_the_job_training_dashboard.R;

public final class FragmentLearnerOnTheJobTrainingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sortChooser;

  @NonNull
  public final TextView learningFilterItem;

  @NonNull
  public final EmptyScreenView errorGroup;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView sessionList;

  private FragmentLearnerOnTheJobTrainingBinding(@NonNull LinearLayout rootView, @NonNull TextView sortChooser, @NonNull TextView learningFilterItem, @NonNull EmptyScreenView errorGroup, @NonNull TextView emptyView, @NonNull RecyclerView sessionList) {
    this.rootView = rootView;
    this.sortChooser = sortChooser;
    this.learningFilterItem = learningFilterItem;
    this.errorGroup = errorGroup;
    this.emptyView = emptyView;
    this.sessionList = sessionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnerOnTheJobTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnerOnTheJobTrainingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params without adding the view,
    // leaving the decision to the check below.
    View root = inflater.inflate(R.layout.fragment_learner_on_the_job_training, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, so the one-argument inflate always
      // passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnerOnTheJobTrainingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that fails jumps out of this block with id set to the view it could not find.
    // Later views are not searched once one is missing.
    missingId: {
      id = R.id.sortChooser;
      TextView sortChooser = ViewBindings.findChildViewById(rootView, id);
      if (sortChooser == null) {
        break missingId;
      }

      id = R.id.learningFilterItem;
      TextView learningFilterItem = ViewBindings.findChildViewById(rootView, id);
      if (learningFilterItem == null) {
        break missingId;
      }

      id = R.id.errorGroup;
      EmptyScreenView errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.sessionList;
      RecyclerView sessionList = ViewBindings.findChildViewById(rootView, id);
      if (sessionList == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, so a root of another type fails here with
      // ClassCastException, not with the missing-id error.
      return new FragmentLearnerOnTheJobTrainingBinding((LinearLayout) rootView, sortChooser, learningFilterItem, errorGroup, emptyView, sessionList);
    }
    // Turns the numeric id into its readable resource name, so the message shows which child, such
    // as sessionList, was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
