/*
 * Gives typed access to the views of the item_assignment_preview_attach layout: a counter with its
 * overlay, a delete button, a frame of download icons with a status icon, and an image. Both
 * inflate methods build the layout and pass its root to bind. bind finds each child by id and
 * builds the binding only when all six are present, and throws otherwise. The root itself must be
 * a FrameLayout, since bind casts it.
 */
package com.torleno.islearn.feature_assignment_impl.databinding;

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

import com.torleno.islearn.core_ui_kit.fragments.downloads.DownloadsStatusIcon;
import com.torleno.islearn.feature_assignment_impl.R;

public final class ItemAssignmentPreviewAttachBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView counter;

  @NonNull
  public final View counterOverlay;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final FrameLayout downloadIcons;

  @NonNull
  public final DownloadsStatusIcon downloadStatusIcon;

  @NonNull
  public final ImageView image;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which is why each
   * field can be marked non-null.
   */
  private ItemAssignmentPreviewAttachBinding(@NonNull FrameLayout rootView, @NonNull TextView counter, @NonNull View counterOverlay, @NonNull ImageView deleteButton, @NonNull FrameLayout downloadIcons, @NonNull DownloadsStatusIcon downloadStatusIcon, @NonNull ImageView image) {
    this.rootView = rootView;
    this.counter = counter;
    this.counterOverlay = counterOverlay;
    this.deleteButton = deleteButton;
    this.downloadIcons = downloadIcons;
    this.downloadStatusIcon = downloadStatusIcon;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssignmentPreviewAttachBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssignmentPreviewAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Inflating with false and adding the view by
    // hand below keeps the returned view the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.item_assignment_preview_attach, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssignmentPreviewAttachBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out of this labelled block while id still holds the id that failed,
    // so the message below can name it by its resource name.
    missingId: {
      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.counterOverlay;
      View counterOverlay = ViewBindings.findChildViewById(rootView, id);
      if (counterOverlay == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.downloadIcons;
      FrameLayout downloadIcons = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcons == null) {
        break missingId;
      }

      id = R.id.downloadStatusIcon;
      DownloadsStatusIcon downloadStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadStatusIcon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ItemAssignmentPreviewAttachBinding((FrameLayout) rootView, counter, counterOverlay, deleteButton, downloadIcons, downloadStatusIcon, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
