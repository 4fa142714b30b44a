/*
 * Wraps the fragment_learner_learning_track layout so callers reach its six child views through
 * final fields instead of repeated lookups. Both inflate overloads read the layout and pass its
 * root to bind. bind checks each required child in a fixed order and builds the holder only when
 * every one is found; otherwise it throws, naming the first missing id.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_supervisor_dashboard_impl.R;

public final class FragmentLearnerLearningTrackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final SwipeRefreshLayout refresher;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button tryAgainButton;

  /**
   * Private, so instances come only from bind, where every argument has already been checked for
   * null.
   */
  private FragmentLearnerLearningTrackBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView contentList, @NonNull LinearLayout errorLayout, @NonNull TextView errorText, @NonNull SwipeRefreshLayout refresher, @NonNull Toolbar toolbar, @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.errorLayout = errorLayout;
    this.errorText = errorText;
    this.refresher = refresher;
    this.toolbar = toolbar;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnerLearningTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnerLearningTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, while parent still supplies that root's layout params; attaching is done by hand
    // below. With attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_learner_learning_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnerLearningTrackBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first view not
    // found. For example, with contentList present and errorLayout absent, id equals
    // R.id.errorLayout when control leaves the block for the throw.
    missingId: {
      id = R.id.contentList;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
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

      id = R.id.refresher;
      SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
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

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentLearnerLearningTrackBinding((LinearLayout) rootView, contentList, errorLayout, errorText, refresher, toolbar, tryAgainButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
