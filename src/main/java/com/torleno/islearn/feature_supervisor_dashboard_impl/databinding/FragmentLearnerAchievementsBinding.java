/*
 * Holds typed references to the views of the learner achievements layout: badge, certificate,
 * leaderboard and points previews under a NestedScrollView root. inflate() creates the layout and
 * passes its root to bind(). bind() looks up each required child by id and builds the binding only
 * when every one is found. The root itself also serves as nestedScrollView, so the layout's top
 * view must be a NestedScrollView.
 */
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
import com.torleno.islearn.achievements_ui.BadgesPreviewView;
import com.torleno.islearn.achievements_ui.LeaderboardPreviewView;
import com.torleno.islearn.achievements_ui.PointsPreviewView;
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.achievements.LearnerCertificatesPreviewView;

public final class FragmentLearnerAchievementsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BadgesPreviewView badgesListPreview;

  @NonNull
  public final LearnerCertificatesPreviewView certificatesPreview;

  @NonNull
  public final LeaderboardPreviewView leaderboardPreview;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final PointsPreviewView pointsPreview;

  private FragmentLearnerAchievementsBinding(@NonNull NestedScrollView rootView, @NonNull BadgesPreviewView badgesListPreview, @NonNull LearnerCertificatesPreviewView certificatesPreview, @NonNull LeaderboardPreviewView leaderboardPreview, @NonNull NestedScrollView nestedScrollView, @NonNull PointsPreviewView pointsPreview) {
    this.rootView = rootView;
    this.badgesListPreview = badgesListPreview;
    this.certificatesPreview = certificatesPreview;
    this.leaderboardPreview = leaderboardPreview;
    this.nestedScrollView = nestedScrollView;
    this.pointsPreview = pointsPreview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnerAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnerAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added by hand. This way the returned view is
    // the layout root, whereas inflate with attach true returns the parent, and the parent still
    // supplies layout params. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_learner_achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnerAchievementsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id of the
    // missing view, which the code after the block reports.
    missingId: {
      id = R.id.badgesListPreview;
      // findChildViewById searches below rootView and returns null when nothing has the id. A view
      // with that id but of another type fails the assignment with ClassCastException.
      BadgesPreviewView badgesListPreview = ViewBindings.findChildViewById(rootView, id);
      if (badgesListPreview == null) {
        break missingId;
      }

      id = R.id.certificatesPreview;
      LearnerCertificatesPreviewView certificatesPreview = ViewBindings.findChildViewById(rootView, id);
      if (certificatesPreview == null) {
        break missingId;
      }

      id = R.id.leaderboardPreview;
      LeaderboardPreviewView leaderboardPreview = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardPreview == null) {
        break missingId;
      }

      // Taken from the root by a cast, not a lookup, so a root of another type throws
      // ClassCastException here.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.pointsPreview;
      PointsPreviewView pointsPreview = ViewBindings.findChildViewById(rootView, id);
      if (pointsPreview == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded.
      return new FragmentLearnerAchievementsBinding((NestedScrollView) rootView, badgesListPreview, certificatesPreview, leaderboardPreview, nestedScrollView, pointsPreview);
    }
    // Only the first missing view, in lookup order, is named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
