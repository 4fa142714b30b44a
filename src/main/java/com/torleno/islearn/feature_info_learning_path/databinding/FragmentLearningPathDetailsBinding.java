/*
 * Binds the learning path details layout to typed fields: a SwipeRefreshLayout root holding a
 * RateCourseView and a RecyclerView. inflate builds the view tree and passes it to bind. bind
 * looks up each child by id and throws a NullPointerException naming the first id it does not
 * find. getRoot and swipeRefreshReview return the same root object.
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
import com.torleno.islearn.feature_info_learning_path.ui.view.RateCourseView;

public final class FragmentLearningPathDetailsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RateCourseView rateCourseView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshReview;

  private FragmentLearningPathDetailsBinding(@NonNull SwipeRefreshLayout rootView, @NonNull RateCourseView rateCourseView, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshReview) {
    this.rootView = rootView;
    this.rateCourseView = rateCourseView;
    this.recyclerView = recyclerView;
    this.swipeRefreshReview = swipeRefreshReview;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's root layout attributes are not resolved against a container; the
   * caller attaches the view later.
   */
  @NonNull
  public static FragmentLearningPathDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearningPathDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside inflate, so the returned view is the layout root and not parent;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_learning_path_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearningPathDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.rateCourseView;
      RateCourseView rateCourseView = ViewBindings.findChildViewById(rootView, id);
      if (rateCourseView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup here: the root must itself be a SwipeRefreshLayout, or this cast throws
      // ClassCastException.
      SwipeRefreshLayout swipeRefreshReview = (SwipeRefreshLayout) rootView;

      return new FragmentLearningPathDetailsBinding((SwipeRefreshLayout) rootView, rateCourseView, recyclerView, swipeRefreshReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
