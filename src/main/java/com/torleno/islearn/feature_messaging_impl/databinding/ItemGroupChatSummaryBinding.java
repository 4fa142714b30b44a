/*
 * Holds the five child views of the item_group_chat_summary layout, under a FrameLayout root: a
 * clickable area, an avatar, name and info texts, and a selection image. inflate loads the layout
 * and passes the root to bind. bind resolves each ID in the order of the fields and either builds
 * the binding or throws, naming the first missing ID. Because the fields are final and bind
 * returns them only when they are non-null, code holding a binding can use every field without
 * null checks.
 */
package com.torleno.islearn.feature_messaging_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.coreui.ui.view.AvatarView;
import com.torleno.islearn.feature_messaging_impl.R;

/**
 * A view binding class for the {@code R.layout.item_group_chat_summary} layout resource file.
 */
public final class ItemGroupChatSummaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View clickableArea;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView selection;

  private ItemGroupChatSummaryBinding(@NonNull FrameLayout rootView, @NonNull View clickableArea, @NonNull AvatarView avatar, @NonNull TextView name, @NonNull TextView info, @NonNull ImageView selection) {
    this.rootView = rootView;
    this.clickableArea = clickableArea;
    this.avatar = avatar;
    this.name = name;
    this.info = info;
    this.selection = selection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupChatSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupChatSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false, then adds the root to the parent only when
    // attachToParent is true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group_chat_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupChatSummaryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends on the first null lookup with id still set to that view's ID. For
    // example, a missing selection image leaves id at R.id.selection.
    missingId: {
      id = R.id.clickableArea;
      // Typed as plain View, so any view class with this ID satisfies the lookup. Only its
      // presence is checked.
      View clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.selection;
      ImageView selection = ViewBindings.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }

      // Unlike the sibling bindings, this root is cast to FrameLayout. A root of any other type
      // throws ClassCastException.
      return new ItemGroupChatSummaryBinding((FrameLayout) rootView, clickableArea, avatar, name, info, selection);
    }
    // Resolves the numeric ID to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
