/*
 * View binding for the fragment_rank_group layout. Both inflate overloads build the layout and
 * pass its root to bind, which looks up each required child by id and wraps them with the root
 * FrameLayout. The lookups run in a fixed order, and the first child that is not found ends the
 * search. bind then throws a NullPointerException naming that id's resource, so a layout edit that
 * drops or renames an id fails at bind time rather than later at first use.
 */
package com.torleno.islearn.achievements.databinding;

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

import com.torleno.islearn.achievements.R;

public final class FragmentRankGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout emptyRefresher;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresher;

  private FragmentRankGroupBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout emptyRefresher, @NonNull TextView emptyView, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refresher) {
    this.rootView = rootView;
    this.emptyRefresher = emptyRefresher;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refresher = refresher;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_* attributes get no LayoutParams from a parent, so
    // the caller must set size and position when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so that LayoutParams come from its type, but attachment is done
    // by addView below. Passing attachToParent as true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_rank_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block past the return, with id still holding the id that failed, so
    // the message below names the right view.
    missingId: {
      id = R.id.emptyRefresher;
      SwipeRefreshLayout emptyRefresher = ViewBindings.findChildViewById(rootView, id);
      if (emptyRefresher == null) {
        break missingId;
      }

      // This id is taken from the achievements_ui module's R class, not this module's, so the
      // TextView must carry that resource id in the layout.
      id = com.torleno.islearn.achievements_ui.R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresher;
      SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      // The layout's root element must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentRankGroupBinding((FrameLayout) rootView, emptyRefresher, emptyView, recyclerView, refresher);
    }
    // getResourceName gives the full "package:id/name" form, so a missing refresher reads as
    // "...:id/refresher" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
