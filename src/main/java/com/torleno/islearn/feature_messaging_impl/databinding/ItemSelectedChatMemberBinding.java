/*
 * Binds the selected chat member row to its avatar, delete button and name views. inflate builds
 * R.layout.item_selected_chat_member and passes the root to bind. bind checks the three ids in
 * that order and throws on the first one missing; otherwise the private constructor stores them
 * with the ConstraintLayout root.
 */
package com.torleno.islearn.feature_messaging_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.torleno.islearn.coreui.ui.view.AvatarView;
import com.torleno.islearn.feature_messaging_impl.R;

/**
 * A view binding class for the {@code R.layout.item_selected_chat_member} layout resource file.
 * <br>
 * It is used to access the views defined in the layout XML file.
 */
public final class ItemSelectedChatMemberBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final ShapeableImageView deleteButton;

  @NonNull
  public final TextView name;

  /**
   * Only bind calls this constructor, after every argument has passed its null check.
   */
  private ItemSelectedChatMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatar, @NonNull ShapeableImageView deleteButton,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.deleteButton = deleteButton;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedChatMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedChatMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the layout root, not parent, goes to bind.
    View root = inflater.inflate(R.layout.item_selected_chat_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the final cast throws ClassCastException even after
   * all three lookups succeed.
   */
  @NonNull
  public static ItemSelectedChatMemberBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ShapeableImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemSelectedChatMemberBinding((ConstraintLayout) rootView, avatar, deleteButton,
          name);
    }
    // If only deleteButton is missing, avatar passes, the second break fires and the message ends
    // in id/deleteButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
