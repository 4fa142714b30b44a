/*
 * Wraps a view inflated from item_emoji_type_picker together with its three required children, the
 * reactionsCount TextView, the emoji ImageView and the emojiClickableArea View, as final typed
 * fields. Both inflate overloads only inflate the layout and pass its root to bind, so bind is the
 * one place where children are looked up and checked. bind can also wrap a view inflated
 * elsewhere. The constructor is private, so every instance comes from bind.
 */
package com.torleno.islearn.feature_comments_impl.databinding;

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

import com.torleno.islearn.feature_comments_impl.R;

public final class ItemEmojiTypePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView reactionsCount;

  @NonNull
  public final ImageView emoji;

  @NonNull
  public final View emojiClickableArea;

  private ItemEmojiTypePickerBinding(@NonNull FrameLayout rootView, @NonNull TextView reactionsCount, @NonNull ImageView emoji, @NonNull View emojiClickableArea) {
    this.rootView = rootView;
    this.reactionsCount = reactionsCount;
    this.emoji = emoji;
    this.emojiClickableArea = emojiClickableArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiTypePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand keeps root pointing at the
    // layout's own root. Inflating with attach set to true would return the parent instead, and
    // bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_emoji_type_picker, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiTypePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id before it searches, so breaking out leaves id on the first missing
    // child. For example, if emoji is absent, id holds R.id.emoji and the exception below names
    // it.
    missingId: {
      id = R.id.reactionsCount;
      TextView reactionsCount = ViewBindings.findChildViewById(rootView, id);
      if (reactionsCount == null) {
        break missingId;
      }

      id = R.id.emoji;
      ImageView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.emojiClickableArea;
      View emojiClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (emojiClickableArea == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout; any other root type fails here with a
      // ClassCastException.
      return new ItemEmojiTypePickerBinding((FrameLayout) rootView, reactionsCount, emoji, emojiClickableArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
