/*
 * Holds the views of the fragment_finished_sessions_list layout as final fields, so callers reach
 * the list and the empty-state text without repeated lookups. Both inflate overloads build the
 * view tree and pass it to bind, which finds each child by id and constructs the instance; bind
 * also accepts a tree inflated elsewhere. Nothing is reassigned after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_on_the_job_training_impl.R;

public final class FragmentFinishedSessionsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView finishedSessionsList;

  @NonNull
  public final TextView emptyScreen;

  private FragmentFinishedSessionsListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView finishedSessionsList, @NonNull TextView emptyScreen) {
    this.rootView = rootView;
    this.finishedSessionsList = finishedSessionsList;
    this.emptyScreen = emptyScreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinishedSessionsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinishedSessionsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed only so the root gets layout params from it; attaching happens below, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_finished_sessions_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinishedSessionsListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on an early break it names the first missing view:
    // a found list with no emptyScreen leaves R.id.emptyScreen for the message.
    missingId: {
      id = R.id.finishedSessionsList;
      RecyclerView finishedSessionsList = ViewBindings.findChildViewById(rootView, id);
      if (finishedSessionsList == null) {
        break missingId;
      }

      id = R.id.emptyScreen;
      TextView emptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreen == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentFinishedSessionsListBinding((FrameLayout) rootView, finishedSessionsList, emptyScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
