/*
 * Wraps the item_multi_selectable layout and keeps typed references to its three child views under
 * a ConstraintLayout root. inflate creates the view tree, attaches it to the parent only on
 * request, and passes it to bind. bind resolves divider, itemName and selectedIcon by id in that
 * order and stops at the first one that is absent. The binding exists only when all three were
 * found, and a missing id ends in a NullPointerException that carries the view's resource name.
 */
package com.torleno.islearn.core_ui_kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.core_ui_kit.R;

public final class ItemMultiSelectableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final FrameLayout selectedIcon;

  private ItemMultiSelectableBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView itemName, @NonNull FrameLayout selectedIcon) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemName = itemName;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are dropped, so this form suits views whose
    // size is set later by the holder.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here. Attaching happens separately so that bind receives
    // the layout root and not the parent.
    View root = inflater.inflate(R.layout.item_multi_selectable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiSelectableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if divider and itemName are found but selectedIcon is not, id equals
    // R.id.selectedIcon when control leaves the block, and that id is the one reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.selectedIcon;
      FrameLayout selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's root element must be a ConstraintLayout.
      return new ItemMultiSelectableBinding((ConstraintLayout) rootView, divider, itemName,
          selectedIcon);
    }
    // Only the first missing view is reported, even if other ids are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
