/*
 * Binds the fragment_learner_requests layout: a LinearLayout root holding a toolbar with an avatar
 * and a title, a SwipeRefreshLayout, a RecyclerView list and an empty-state TextView. inflate
 * creates the tree and passes its root to bind. bind resolves the six children by id in a fixed
 * order and builds the binding only once all are found; a missing one aborts with a
 * NullPointerException naming its resource. Callers reach the whole screen through getRoot and
 * each part through the public fields.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.torleno.islearn.coreui.ui.view.AvatarView;
import com.torleno.islearn.feature_supervisor_requests_impl.R;

public final class FragmentLearnerRequestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refresher;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AvatarView toolbarAvatar;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentLearnerRequestsBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyText, @NonNull RecyclerView list, @NonNull SwipeRefreshLayout refresher, @NonNull MaterialToolbar toolbar, @NonNull AvatarView toolbarAvatar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.list = list;
    this.refresher = refresher;
    this.toolbar = toolbar;
    this.toolbarAvatar = toolbarAvatar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnerRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnerRequestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is always false here. The parent only lets the inflater make fitting layout params,
    // and attaching happens afterwards, only when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_learner_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnerRequestsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, and a break jumps past the return to the error
    // code, which reads the id of the first missing view. Order matters only for the message: with
    // both list and toolbar absent, list is reported.
    missingId: {
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresher;
      SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarAvatar;
      AvatarView toolbarAvatar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAvatar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The private constructor is reached only from here, after every lookup succeeded, so no
      // field of a binding is null.
      return new FragmentLearnerRequestsBinding((LinearLayout) rootView, emptyText, list, refresher, toolbar, toolbarAvatar, toolbarTitle);
    }
    // The resource name makes the message readable instead of showing a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
