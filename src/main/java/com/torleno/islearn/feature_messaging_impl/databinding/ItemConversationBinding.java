/*
 * Wraps one conversation row with a FrameLayout root: a clickable area, the user avatar, name and
 * date texts, a TextSwitcher for the last message, and an unread widget that holds its own
 * TextSwitcher count. bind resolves these seven children in order and throws on the first one
 * missing. The inflate overloads inflate the row and pass the root to bind. The binding keeps only
 * view references.
 */
package com.torleno.islearn.feature_messaging_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.coreui.ui.view.AvatarView;
import com.torleno.islearn.feature_messaging_impl.R;

/**
 * A view binding class for the {@code R.layout.item_conversation} layout resource file.
 */
public final class ItemConversationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as plain View, so any view type may carry this id in the layout.
   */
  @NonNull
  public final View clickableArea;

  @NonNull
  public final AvatarView userAvatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView date;

  /**
   * lastMessage and unreadMessageCount are TextSwitchers, which swap between two child views when
   * their text changes.
   */
  @NonNull
  public final TextSwitcher lastMessage;

  @NonNull
  public final FrameLayout unreadMessageWidget;

  @NonNull
  public final TextSwitcher unreadMessageCount;

  /**
   * Reached only from bind, after all seven lookups have returned non-null views.
   */
  private ItemConversationBinding(@NonNull FrameLayout rootView, @NonNull View clickableArea, @NonNull AvatarView userAvatar, @NonNull TextView name, @NonNull TextView date, @NonNull TextSwitcher lastMessage, @NonNull FrameLayout unreadMessageWidget, @NonNull TextSwitcher unreadMessageCount) {
    this.rootView = rootView;
    this.clickableArea = clickableArea;
    this.userAvatar = userAvatar;
    this.name = name;
    this.date = date;
    this.lastMessage = lastMessage;
    this.unreadMessageWidget = unreadMessageWidget;
    this.unreadMessageCount = unreadMessageCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The row is inflated detached and, if requested, added by hand; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup so the error path can name the missing view.
    int id;
    missingId: {
      id = R.id.clickableArea;
      View clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      AvatarView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.lastMessage;
      TextSwitcher lastMessage = ViewBindings.findChildViewById(rootView, id);
      if (lastMessage == null) {
        break missingId;
      }

      id = R.id.unreadMessageWidget;
      // unreadMessageWidget and unreadMessageCount are separate ids; both must be found under
      // rootView, not just the widget.
      FrameLayout unreadMessageWidget = ViewBindings.findChildViewById(rootView, id);
      if (unreadMessageWidget == null) {
        break missingId;
      }

      id = R.id.unreadMessageCount;
      TextSwitcher unreadMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadMessageCount == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the row layout must have a FrameLayout at its top.
      return new ItemConversationBinding((FrameLayout) rootView, clickableArea, userAvatar, name, date, lastMessage, unreadMessageWidget, unreadMessageCount);
    }
    // Example: a row missing both date and lastMessage stops at date, so only R.id.date appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
