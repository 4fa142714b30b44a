/*
 * Wraps the item_base_media_picked_attachment layout, whose root is a MaterialCardView, and holds
 * typed references to seven of its child views. Both inflate overloads end in bind, and the
 * three-argument one adds the root to the parent itself only when attachToParent is true. bind
 * finds the children by id one after another. It returns a binding only when all seven are present
 * and otherwise throws a NullPointerException naming the first id it could not find.
 */
package com.torleno.islearn.core_ui_kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.torleno.islearn.core_ui_kit.R;
import com.torleno.islearn.core_ui_kit.fragments.downloads.DownloadsStatusIcon;

public final class ItemBaseMediaPickedAttachmentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView deleteButton;

  @NonNull
  public final FrameLayout deleteButtonClickableArea;

  @NonNull
  public final FrameLayout downloadIcons;

  @NonNull
  public final DownloadsStatusIcon downloadStatus;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final LinearLayout imageMock;

  @NonNull
  public final TextView name;

  private ItemBaseMediaPickedAttachmentBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView deleteButton,
      @NonNull FrameLayout deleteButtonClickableArea, @NonNull FrameLayout downloadIcons,
      @NonNull DownloadsStatusIcon downloadStatus, @NonNull ShapeableImageView image,
      @NonNull LinearLayout imageMock, @NonNull TextView name) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.deleteButtonClickableArea = deleteButtonClickableArea;
    this.downloadIcons = downloadIcons;
    this.downloadStatus = downloadStatus;
    this.image = image;
    this.imageMock = imageMock;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseMediaPickedAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller gets a detached card whose root layout_ attributes
    // have not been applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseMediaPickedAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only to build layout params. Attaching is left to the code below
    // so that the returned view is always the card itself.
    View root = inflater.inflate(R.layout.item_base_media_picked_attachment, parent, false);
    // addView on a null parent fails, so a true flag needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseMediaPickedAttachmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order of the constructor arguments. A missing deleteButton stops the
    // search at once, and the message then reports deleteButton even if other views are also
    // absent.
    missingId: {
      id = R.id.deleteButton;
      ShapeableImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.deleteButtonClickableArea;
      // deleteButton and deleteButtonClickableArea are resolved as separate views, so the layout
      // has to declare both ids.
      FrameLayout deleteButtonClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (deleteButtonClickableArea == null) {
        break missingId;
      }

      id = R.id.downloadIcons;
      FrameLayout downloadIcons = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcons == null) {
        break missingId;
      }

      id = R.id.downloadStatus;
      DownloadsStatusIcon downloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (downloadStatus == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageMock;
      LinearLayout imageMock = ViewBindings.findChildViewById(rootView, id);
      if (imageMock == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast to MaterialCardView is what requires the layout's root element to be that type.
      return new ItemBaseMediaPickedAttachmentBinding((MaterialCardView) rootView, deleteButton,
          deleteButtonClickableArea, downloadIcons, downloadStatus, image, imageMock, name);
    }
    // id still holds the id whose lookup returned null, and the resource name turns it into a
    // readable package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
