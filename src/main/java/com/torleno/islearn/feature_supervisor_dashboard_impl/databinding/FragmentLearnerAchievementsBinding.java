package com.torleno.islearn.feature_supervisor_dashboard_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_supervisor_dashboard_impl.R;
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.achievements.LearnerCertificatesPreviewView;

public final class FragmentLearnerAchievementsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LearnerCertificatesPreviewView certificatesPreview;

  @NonNull
  public final NestedScrollView nestedScrollView;

  private FragmentLearnerAchievementsBinding(@NonNull NestedScrollView rootView, @NonNull LearnerCertificatesPreviewView certificatesPreview, @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.certificatesPreview = certificatesPreview;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnerAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnerAchievementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_learner_achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnerAchievementsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.certificatesPreview;
      LearnerCertificatesPreviewView certificatesPreview = ViewBindings.findChildViewById(rootView, id);
      if (certificatesPreview == null) {
        break missingId;
      }

      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      return new FragmentLearnerAchievementsBinding((NestedScrollView) rootView, certificatesPreview, nestedScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
