/*
 * Holds the image, label and addMembersButton views of the item_group_chat_start_stub layout,
 * under a LinearLayout root. inflate loads the layout, attaches it only when asked, and passes the
 * root to bind. bind checks the three IDs in order and throws a NullPointerException naming the
 * first one that is absent. Otherwise it returns a binding whose fields stay fixed for its
 * lifetime.
 */
package com.torleno.islearn.feature_messaging_impl.databinding;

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

import com.torleno.islearn.core_ui_kit.designSystem.ButtonComponent;
import com.torleno.islearn.feature_messaging_impl.R;

/**
 * A view binding class for the {@code R.layout.item_group_chat_start_stub} layout resource file.
 */
public final class ItemGroupChatStartStubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final ButtonComponent addMembersButton;

  private ItemGroupChatStartStubBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView label, @NonNull ButtonComponent addMembersButton) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
    this.addMembersButton = addMembersButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupChatStartStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupChatStartStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false so the returned root is the item itself. A true
    // attachToParent then adds it to the parent, which must not be null.
    View root = inflater.inflate(R.layout.item_group_chat_start_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupChatStartStubBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null jumps past the return with id still holding that ID. For
    // example, a missing button leaves id at R.id.addMembersButton.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.addMembersButton;
      // The lookup's generic result is cast to ButtonComponent when it is assigned. If the view
      // with this ID is of another type, a ClassCastException occurs here rather than a missing-ID
      // error.
      ButtonComponent addMembersButton = ViewBindings.findChildViewById(rootView, id);
      if (addMembersButton == null) {
        break missingId;
      }

      // Requires the root view to be a LinearLayout, or the cast fails.
      return new ItemGroupChatStartStubBinding((LinearLayout) rootView, image, label, addMembersButton);
    }
    // Turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
