/*
 * Gives typed access to the item_recent_queries_title layout: a FrameLayout root holding one
 * required TextView, recentTitle. inflate loads the layout detached, then bind finds recentTitle
 * by ID or throws a NullPointerException naming its resource.
 */
package com.torleno.islearn.feature_search_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_search_impl.R;

public final class ItemRecentQueriesTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView recentTitle;

  private ItemRecentQueriesTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView recentTitle) {
    this.rootView = rootView;
    this.recentTitle = recentTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentQueriesTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentQueriesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflating, so the returned root is the FrameLayout, not
    // parent.
    View root = inflater.inflate(R.layout.item_recent_queries_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentQueriesTitleBinding bind(@NonNull View rootView) {
    int id;
    // If recentTitle is absent the break skips the constructor and falls to the throw.
    missingId: {
      id = R.id.recentTitle;
      TextView recentTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new ItemRecentQueriesTitleBinding((FrameLayout) rootView, recentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
