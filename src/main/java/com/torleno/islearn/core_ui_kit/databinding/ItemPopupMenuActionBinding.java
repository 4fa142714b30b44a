/*
 * Gives typed access to the item_popup_menu_action layout: a LinearLayout root with an action
 * TextView and start and end ImageViews. The inflate overloads create the tree without attaching
 * it, add it to a parent only on request, and finish in bind. bind finds action, endIcon and
 * startIcon in that order and stops at the first one that is absent.
 */
package com.torleno.islearn.core_ui_kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.core_ui_kit.R;

public final class ItemPopupMenuActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final ImageView startIcon;

  /**
   * Callers cannot build this directly; bind makes sure all three views exist before calling it.
   */
  private ItemPopupMenuActionBinding(@NonNull LinearLayout rootView, @NonNull TextView action, @NonNull ImageView endIcon, @NonNull ImageView startIcon) {
    this.rootView = rootView;
    this.action = action;
    this.endIcon = endIcon;
    this.startIcon = startIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupMenuActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupMenuActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_popup_menu_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupMenuActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If action and endIcon resolve but startIcon does not, the block exits with id set to
    // R.id.startIcon, and that name goes into the exception message.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.endIcon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.startIcon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      return new ItemPopupMenuActionBinding((LinearLayout) rootView, action, endIcon, startIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
