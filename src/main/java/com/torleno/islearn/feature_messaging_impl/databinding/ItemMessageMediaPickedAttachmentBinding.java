/*
 * Binds the picked media attachment card to seven typed views. inflate builds
 * R.layout.item_message_media_picked_attachment and passes the root to bind. bind looks up each
 * required id under it in field order, stops at the first one absent and reports it, and otherwise
 * hands all seven to the private constructor. The resulting final fields, and the MaterialCardView
 * from getRoot, are all non-null.
 */
package com.torleno.islearn.feature_messaging_impl.databinding;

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
import com.torleno.islearn.core_ui_kit.fragments.downloads.DownloadsStatusIcon;
import com.torleno.islearn.feature_messaging_impl.R;

/**
 * A view binding class for the {@code R.layout.item_message_media_picked_attachment} layout resource file.
 * <br>
 * It is used to access the views defined in the layout XML file.
 */
public final class ItemMessageMediaPickedAttachmentBinding implements ViewBinding {

  /**
   * The MaterialCardView that bind cast from its argument; getRoot returns this same instance.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * deleteButton and deleteButtonClickableArea are separate required ids, so a layout that drops
   * either one fails bind.
   */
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

  private ItemMessageMediaPickedAttachmentBinding(@NonNull MaterialCardView rootView,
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
  public static ItemMessageMediaPickedAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the returned root can be added to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageMediaPickedAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than parent. The
    // manual addView below then does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message_media_picked_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Besides the id checks, rootView itself must be a MaterialCardView, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static ItemMessageMediaPickedAttachmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // With deleteButton present and deleteButtonClickableArea absent, the second break fires while
    // id equals R.id.deleteButtonClickableArea. That is the name in the exception, even if later
    // views are missing too.
    missingId: {
      id = R.id.deleteButton;
      ShapeableImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.deleteButtonClickableArea;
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

      return new ItemMessageMediaPickedAttachmentBinding((MaterialCardView) rootView, deleteButton,
          deleteButtonClickableArea, downloadIcons, downloadStatus, image, imageMock, name);
    }
    // getResourceName gives the full package:id/name form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
