/*
 * Binds the fragment_debug_remote_config layout, exposing its MaterialToolbar and its values
 * TextView beside the CoordinatorLayout root. Both inflate overloads end in bind. bind looks up
 * the toolbar, then the values view, each below the root, and builds the holder only when both
 * exist. The first absent child ends the search and is named in the thrown exception.
 */
package com.torleno.islearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.torleno.islearn.R;

public final class FragmentDebugRemoteConfigBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView values;

  private FragmentDebugRemoteConfigBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar toolbar, @NonNull TextView values) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.values = values;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugRemoteConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugRemoteConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_debug_remote_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugRemoteConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup overwrites id before searching, so after a break id holds the first failed
    // lookup. For example, if the toolbar exists but values does not, the error names values.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.values;
      TextView values = ViewBindings.findChildViewById(rootView, id);
      if (values == null) {
        break missingId;
      }

      // The root cast requires a CoordinatorLayout root. The two children passed in come from the
      // successful lookups above.
      return new FragmentDebugRemoteConfigBinding((CoordinatorLayout) rootView, toolbar, values);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
