/*
 * Binds the learning path structure layout, a SwipeRefreshLayout root with one RecyclerView child.
 * inflate creates the tree and calls bind, which finds recyclerView by id and throws a
 * NullPointerException with the id's resource name if it is absent. refresher is not looked up; it
 * is the root itself.
 */
package com.torleno.islearn.feature_info_learning_path.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_info_learning_path.R;

public final class FragmentLearningPathStructureBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresher;

  private FragmentLearningPathStructureBinding(@NonNull SwipeRefreshLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refresher) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refresher = refresher;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearningPathStructureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearningPathStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the result is the layout root; attaching is a separate
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_learning_path_structure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearningPathStructureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a SwipeRefreshLayout, or this cast throws ClassCastException instead of
      // the missing-id error.
      SwipeRefreshLayout refresher = (SwipeRefreshLayout) rootView;

      return new FragmentLearningPathStructureBinding((SwipeRefreshLayout) rootView, recyclerView, refresher);
    }
    // getResourceName gives the id as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
