/*
 * Gives typed access to the views of the fragment_requests_list layout. inflate builds the tree
 * and hands its root to bind. bind finds the eight required children by id in a fixed order and
 * throws on the first one that is absent; otherwise it fills the final fields once through the
 * private constructor. The root is cast to LinearLayout and is what getRoot returns.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.databinding;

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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.torleno.islearn.feature_supervisor_requests_impl.R;

public final class FragmentRequestsListBinding implements ViewBinding {
  /**
   * Private root of the bound tree; callers reach it only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyListImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final MaterialButton errorButton;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView filtersButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refresher;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentRequestsListBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyListImage, @NonNull TextView emptyText, @NonNull MaterialButton errorButton, @NonNull TextView errorText, @NonNull ImageView filtersButton, @NonNull RecyclerView list, @NonNull SwipeRefreshLayout refresher, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.emptyListImage = emptyListImage;
    this.emptyText = emptyText;
    this.errorButton = errorButton;
    this.errorText = errorText;
    this.filtersButton = filtersButton;
    this.list = list;
    this.refresher = refresher;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root is inflated without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout's root. A supplied
    // parent only provides layout parameters. When attachToParent is true the root is added by
    // hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_requests_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestsListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so a break leaves the missing view's id in id and
    // skips every lookup after it. If list were absent, the five lookups before it would succeed
    // and the message would name list.
    missingId: {
      id = R.id.emptyListImage;
      ImageView emptyListImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListImage == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.errorButton;
      MaterialButton errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.filtersButton;
      ImageView filtersButton = ViewBindings.findChildViewById(rootView, id);
      if (filtersButton == null) {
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

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new FragmentRequestsListBinding((LinearLayout) rootView, emptyListImage, emptyText, errorButton, errorText, filtersButton, list, refresher, toolbar);
    }
    // Only a break reaches this point; getResourceName turns the numeric id into its name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
