/*
 * Binds the item_popup_menu_divider layout, a FrameLayout with no named children, so the binding
 * carries only its root. Both inflate overloads end in bind, which rejects a null view and casts
 * any other view to FrameLayout.
 */
package com.torleno.islearn.core_ui_kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleno.islearn.core_ui_kit.R;

public final class ItemPopupMenuDividerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemPopupMenuDividerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupMenuDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupMenuDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation. Adding the view to it is done separately
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_popup_menu_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupMenuDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for any root that is not a FrameLayout.
    return new ItemPopupMenuDividerBinding((FrameLayout) rootView);
  }
}
