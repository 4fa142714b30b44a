/*
 * Binds the item_group_chat_notification layout: a LinearLayout root, a label TextView, and an
 * included layout that is wrapped in its own ItemBasePersonaBinding. The inflate overloads load
 * the layout and call bind. bind finds the included layout's root view, binds it as a nested
 * binding, then finds the label, and throws naming the first ID it cannot find.
 */
package com.torleno.islearn.feature_messaging_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_messaging_impl.R;
import com.torleno.islearn.feature_messaging_res.databinding.ItemBasePersonaBinding;

/**
 * A view binding class for the {@code R.layout.item_group_chat_notification} layout resource file.
 */
public final class ItemGroupChatNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemBasePersonaBinding memberLayout;

  @NonNull
  public final TextView label;

  private ItemGroupChatNotificationBinding(@NonNull LinearLayout rootView, @NonNull ItemBasePersonaBinding memberLayout, @NonNull TextView label) {
    this.rootView = rootView;
    this.memberLayout = memberLayout;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupChatNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupChatNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here, and the root is added to the parent only when attachToParent is
    // true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group_chat_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupChatNotificationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's ID, which
    // the message after the block reports.
    missingId: {
      id = R.id.memberLayout;
      View memberLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberLayout == null) {
        break missingId;
      }
      // Passes the found view to the included layout's own bind, so memberLayout exposes that
      // layout's children as a typed object rather than as a plain View.
      ItemBasePersonaBinding memberLayoutBinding = ItemBasePersonaBinding.bind(memberLayout);

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new ItemGroupChatNotificationBinding((LinearLayout) rootView, memberLayoutBinding, label);
    }
    // Resolves the numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
