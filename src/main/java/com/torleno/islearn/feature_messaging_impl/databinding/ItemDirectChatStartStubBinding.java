/*
 * Holds typed references to the four child views of the item_direct_chat_start_stub layout, whose
 * root is a LinearLayout. Both inflate overloads load the layout and pass its root to bind. bind
 * looks up each child by ID in a fixed order and either builds the binding or throws for the first
 * ID it cannot find. Callers then read the public fields instead of searching the view tree again.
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

import com.torleno.islearn.coreui.ui.view.AvatarView;
import com.torleno.islearn.feature_messaging_impl.R;

/**
 * A view binding class for the {@code R.layout.item_direct_chat_start_stub} layout resource file.
 */
public final class ItemDirectChatStartStubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView noMessagesText;

  /**
   * Private, so instances come only from bind, after every child lookup has returned a non-null
   * view.
   */
  private ItemDirectChatStartStubBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatar, @NonNull TextView name, @NonNull TextView info, @NonNull TextView noMessagesText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
    this.info = info;
    this.noMessagesText = noMessagesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirectChatStartStubBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirectChatStartStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false and adds the root itself when asked, so the method
    // returns the item root and not the parent. Passing attachToParent as true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_direct_chat_start_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectChatStartStubBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID just tried.
    // For example, if the name view is absent, id equals R.id.name and the exception message names
    // that resource.
    missingId: {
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

      id = R.id.noMessagesText;
      TextView noMessagesText = ViewBindings.findChildViewById(rootView, id);
      if (noMessagesText == null) {
        break missingId;
      }

      // The cast requires the view handed to bind to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ItemDirectChatStartStubBinding((LinearLayout) rootView, avatar, name, info, noMessagesText);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
