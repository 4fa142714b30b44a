/*
 * Wraps the view_simple_bottom_sheet layout. Its FrameLayout root doubles as the bottomSheet
 * field, and one child FrameLayout is looked up as bottomSheetContainer. inflate builds the tree,
 * optionally attaches it, and calls bind. In bind only the container lookup can fail, in which
 * case a NullPointerException names that id.
 */
package com.torleno.islearn.core_ui_kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.core_ui_kit.R;

public final class ViewSimpleBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final FrameLayout bottomSheetContainer;

  private ViewSimpleBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomSheet, @NonNull FrameLayout bottomSheetContainer) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheetContainer = bottomSheetContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are ignored and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimpleBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the check below so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.view_simple_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned only before the container lookup, so if control reaches the exception below,
    // it can only name bottomSheetContainer.
    missingId: {
      // bottomSheet is the root view itself and needs no id lookup, so bottomSheet and getRoot()
      // return the same object.
      FrameLayout bottomSheet = (FrameLayout) rootView;

      id = R.id.bottomSheetContainer;
      FrameLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      // The root is cast twice, once for the field and once for rootView. Both casts require the
      // layout's root element to be a FrameLayout.
      return new ViewSimpleBottomSheetBinding((FrameLayout) rootView, bottomSheet,
          bottomSheetContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
