/*
 * Holds typed references to the learner content layout: a filter icon, a RecyclerView for the
 * learning content, a SwipeRefreshLayout, and an empty state with its title. inflate() inflates
 * the layout, optionally attaches it to a parent, and always defers to bind(). bind() resolves
 * each view by id and throws a NullPointerException naming the first id absent from the layout.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_supervisor_dashboard_impl.R;

public final class FragmentLearnerContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final RecyclerView recyclerViewLearningContent;

  @NonNull
  public final SwipeRefreshLayout refresher;

  @NonNull
  public final TextView titleEmpty;

  private FragmentLearnerContentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyView, @NonNull ImageView filter, @NonNull RecyclerView recyclerViewLearningContent, @NonNull SwipeRefreshLayout refresher, @NonNull TextView titleEmpty) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.filter = filter;
    this.recyclerViewLearningContent = recyclerViewLearningContent;
    this.refresher = refresher;
    this.titleEmpty = titleEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnerContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnerContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by addView after inflation so that bind() receives the layout root rather
    // than the parent. A null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_learner_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnerContentBinding bind(@NonNull View rootView) {
    int id;
    // Failed lookups break out of this labelled block, and id keeps the id that failed.
    missingId: {
      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.filter;
      ImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.recyclerViewLearningContent;
      // findChildViewById searches the whole subtree under rootView. A match of another type
      // throws ClassCastException on assignment.
      RecyclerView recyclerViewLearningContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLearningContent == null) {
        break missingId;
      }

      id = R.id.refresher;
      SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      id = R.id.titleEmpty;
      TextView titleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (titleEmpty == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top view must be one.
      return new FragmentLearnerContentBinding((LinearLayout) rootView, emptyView, filter, recyclerViewLearningContent, refresher, titleEmpty);
    }
    // Reached only through a break. The message carries the resource name of the first view not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
