/*
 * Wraps the view_bottom_menu layout, a FrameLayout holding a separator view and a RecyclerView, in
 * typed fields. Inflating always goes through bind, which requires both children to be present. If
 * either is absent, bind throws NullPointerException naming the absent id.
 */
package com.torleno.islearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.R;

public final class ViewBottomMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View menuSeparator;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewBottomMenuBinding(@NonNull FrameLayout rootView, @NonNull View menuSeparator,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.menuSeparator = menuSeparator;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload producing an unattached binding.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives its FrameLayout root. Attaching,
    // when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.view_bottom_menu, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // menuSeparator is looked up first, so if both children are absent the error names
    // menuSeparator.
    missingId: {
      id = R.id.menuSeparator;
      View menuSeparator = ViewBindings.findChildViewById(rootView, id);
      if (menuSeparator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new ViewBottomMenuBinding((FrameLayout) rootView, menuSeparator, recyclerView);
    }
    // The resource name of the missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
