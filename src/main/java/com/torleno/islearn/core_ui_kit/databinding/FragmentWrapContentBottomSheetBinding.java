/*
 * Binds fragment_wrap_content_bottom_sheet, whose CoordinatorLayout root holds background,
 * bottomSheet, content and stub. inflate creates the layout and calls bind; bind finds the four
 * views in order and returns a binding only when all exist, else it throws a NullPointerException
 * with the missing id's name. Callers then reach the views through the public final fields without
 * further lookups.
 */
package com.torleno.islearn.core_ui_kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.core_ui_kit.R;

public final class FragmentWrapContentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout stub;

  private FragmentWrapContentBottomSheetBinding(@NonNull CoordinatorLayout rootView, @NonNull View background, @NonNull FrameLayout bottomSheet, @NonNull FrameLayout content, @NonNull FrameLayout stub) {
    this.rootView = rootView;
    this.background = background;
    this.bottomSheet = bottomSheet;
    this.content = content;
    this.stub = stub;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWrapContentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWrapContentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so root is the layout's own top view; when attachToParent is
    // true it is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_wrap_content_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWrapContentBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup to return null breaks out with id set to that view, skipping the rest; with
    // content missing, stub is never looked up.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.stub;
      FrameLayout stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      // The root has to be a CoordinatorLayout for this cast.
      return new FragmentWrapContentBottomSheetBinding((CoordinatorLayout) rootView, background, bottomSheet, content, stub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
