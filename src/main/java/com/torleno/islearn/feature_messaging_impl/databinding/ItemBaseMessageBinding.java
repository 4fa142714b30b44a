/*
 * Wraps one message-row layout holding an author avatar and a nested message view. bind finds the
 * avatar, then finds the message container and wraps it in its own ViewMessageBinding, so callers
 * reach the inner views through messageView. The inflate overloads inflate the row and pass its
 * root to bind.
 */
package com.torleno.islearn.feature_messaging_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.coreui.ui.view.AvatarView;
import com.torleno.islearn.feature_messaging_impl.R;

/**
 * A view binding class for the {@code R.layout.item_base_message} layout resource file.
 */
public final class ItemBaseMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView authorAvatar;

  @NonNull
  public final ViewMessageBinding messageView;

  /**
   * Built only by bind, which has already resolved both the avatar and the nested binding.
   */
  private ItemBaseMessageBinding(@NonNull LinearLayout rootView, @NonNull AvatarView authorAvatar, @NonNull ViewMessageBinding messageView) {
    this.rootView = rootView;
    this.authorAvatar = authorAvatar;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, then added manually if requested, so bind always sees the row root;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_base_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseMessageBinding bind(@NonNull View rootView) {
    // Holds the id under lookup so a failed lookup can be reported by name.
    int id;
    missingId: {
      id = R.id.authorAvatar;
      AvatarView authorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (authorAvatar == null) {
        break missingId;
      }

      id = R.id.messageView;
      View messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }
      // The nested layout gets its own binding; any exception from ViewMessageBinding.bind
      // propagates out of this method instead of being caught here.
      ViewMessageBinding messageViewBinding = ViewMessageBinding.bind(messageView);

      // Throws ClassCastException if the row's root is not a LinearLayout.
      return new ItemBaseMessageBinding((LinearLayout) rootView, authorAvatar, messageViewBinding);
    }
    // For example, a row lacking authorAvatar fails before messageView is looked up, and the
    // message names authorAvatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
