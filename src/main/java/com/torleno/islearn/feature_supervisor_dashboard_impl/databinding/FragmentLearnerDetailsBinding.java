/*
 * Holds the learner details layout: a SwipeRefreshLayout root with a RecyclerView listing the
 * details. bind() looks up only detailsList by id. refresher is the root itself, so the layout's
 * top view must be a SwipeRefreshLayout. inflate() inflates the layout, optionally attaches it,
 * and passes its root to bind().
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_supervisor_dashboard_impl.R;

public final class FragmentLearnerDetailsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView detailsList;

  @NonNull
  public final SwipeRefreshLayout refresher;

  private FragmentLearnerDetailsBinding(@NonNull SwipeRefreshLayout rootView, @NonNull RecyclerView detailsList, @NonNull SwipeRefreshLayout refresher) {
    this.rootView = rootView;
    this.detailsList = detailsList;
    this.refresher = refresher;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnerDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, is bound. A true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_learner_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnerDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detailsList;
      // The only lookup, so a missing list is the only case that reaches the exception below.
      RecyclerView detailsList = ViewBindings.findChildViewById(rootView, id);
      if (detailsList == null) {
        break missingId;
      }

      // No lookup: the root is cast, and a root of another type throws ClassCastException.
      SwipeRefreshLayout refresher = (SwipeRefreshLayout) rootView;

      return new FragmentLearnerDetailsBinding((SwipeRefreshLayout) rootView, detailsList, refresher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the id of the missing list.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
