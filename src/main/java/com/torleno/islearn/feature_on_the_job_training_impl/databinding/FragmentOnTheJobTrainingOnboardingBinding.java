/*
 * Collects the onboarding layout's text and two buttons into final fields, so a screen can set
 * text and click handlers through one object. inflate creates the tree from
 * fragment_on_the_job_training_onboarding and hands it to bind, which resolves the three children
 * in a fixed order and fails on the first one not found. The root is kept as a LinearLayout and
 * returned by getRoot.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_on_the_job_training_impl.R;

public final class FragmentOnTheJobTrainingOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textLearnMore;

  @NonNull
  public final Button openVideo;

  @NonNull
  public final Button okButton;

  private FragmentOnTheJobTrainingOnboardingBinding(@NonNull LinearLayout rootView, @NonNull TextView textLearnMore, @NonNull Button openVideo, @NonNull Button okButton) {
    this.rootView = rootView;
    this.textLearnMore = textLearnMore;
    this.openVideo = openVideo;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnTheJobTrainingOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller adds
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnTheJobTrainingOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_on_the_job_training_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnTheJobTrainingOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run textLearnMore, openVideo, okButton; if openVideo is missing, okButton is never
    // searched and the exception names openVideo.
    missingId: {
      id = R.id.textLearnMore;
      // findChildViewById searches only the views below rootView, so the root's own id never
      // matches.
      TextView textLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (textLearnMore == null) {
        break missingId;
      }

      id = R.id.openVideo;
      Button openVideo = ViewBindings.findChildViewById(rootView, id);
      if (openVideo == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      return new FragmentOnTheJobTrainingOnboardingBinding((LinearLayout) rootView, textLearnMore, openVideo, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
