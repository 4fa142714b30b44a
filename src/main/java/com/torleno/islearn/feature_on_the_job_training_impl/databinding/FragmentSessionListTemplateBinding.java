/*
 * Binds a list template layout holding a RecyclerView, an empty-state text and two separate
 * SwipeRefreshLayout views. bind finds all four by id in a fixed order and returns them as final
 * fields under a FrameLayout root, failing on the first one it cannot find. Nothing here switches
 * between the list and the empty state; any visibility or refresh handling is left to callers.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_on_the_job_training_impl.R;

public final class FragmentSessionListTemplateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refresher;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A second, independent SwipeRefreshLayout; its refreshing state and listener are separate from
   * refresher's, so each must be set on its own.
   */
  @NonNull
  public final SwipeRefreshLayout emptyRefresher;

  @NonNull
  public final TextView emptyScreen;

  private FragmentSessionListTemplateBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout refresher, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout emptyRefresher, @NonNull TextView emptyScreen) {
    this.rootView = rootView;
    this.refresher = refresher;
    this.recyclerView = recyclerView;
    this.emptyRefresher = emptyRefresher;
    this.emptyScreen = emptyScreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionListTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionListTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies layout params only; attaching is done below by addView.
    View root = inflater.inflate(R.layout.fragment_session_list_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionListTemplateBinding bind(@NonNull View rootView) {
    int id;
    // With refresher and recyclerView found but no emptyRefresher, the break leaves id at
    // R.id.emptyRefresher and emptyScreen is never searched.
    missingId: {
      id = R.id.refresher;
      SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyRefresher;
      SwipeRefreshLayout emptyRefresher = ViewBindings.findChildViewById(rootView, id);
      if (emptyRefresher == null) {
        break missingId;
      }

      id = R.id.emptyScreen;
      TextView emptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreen == null) {
        break missingId;
      }

      return new FragmentSessionListTemplateBinding((FrameLayout) rootView, refresher, recyclerView, emptyRefresher, emptyScreen);
    }
    // Reached only through a break; the name is resolved through the resources of rootView's
    // context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
