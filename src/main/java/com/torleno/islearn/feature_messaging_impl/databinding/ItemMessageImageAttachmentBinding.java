/*
 * Binds the image attachment layout, whose root is a CardView, to two typed fields, image and
 * placeholder. inflate builds R.layout.item_message_image_attachment and hands its root to bind.
 * bind checks both ids before the private constructor stores them, so getRoot and the fields are
 * never null on a built instance.
 */
package com.torleno.islearn.feature_messaging_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_messaging_impl.R;

/**
 * A view binding class for the {@code R.layout.item_message_image_attachment} layout resource file.
 * <br>
 * It is used to access the views defined in the layout XML file.
 */
public final class ItemMessageImageAttachmentBinding implements ViewBinding {

  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout placeholder;

  private ItemMessageImageAttachmentBinding(@NonNull CardView rootView, @NonNull ImageView image,
      @NonNull FrameLayout placeholder) {
    this.rootView = rootView;
    this.image = image;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageImageAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageImageAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own CardView. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_message_image_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView holding both ids. image is checked first, so if both are missing
   * the message names image only.
   */
  @NonNull
  public static ItemMessageImageAttachmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.placeholder;
      FrameLayout placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      return new ItemMessageImageAttachmentBinding((CardView) rootView, image, placeholder);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
