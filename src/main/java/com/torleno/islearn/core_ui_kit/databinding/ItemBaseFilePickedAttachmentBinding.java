/*
 * Wraps the item_base_file_picked_attachment layout and holds typed references to nine child views
 * under a ConstraintLayout root. inflate expands the layout without attaching it, adds the root to
 * the parent itself only when asked, and then hands the view to bind. bind looks up each child by
 * id in a fixed order. It builds the binding only when every child is found, and the first missing
 * id becomes the message of a NullPointerException. Callers keep the binding and read its public
 * fields instead of searching the view tree again.
 */
package com.torleno.islearn.core_ui_kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.core_ui_kit.R;
import com.torleno.islearn.core_ui_kit.fragments.downloads.DownloadsStatusIcon;

public final class ItemBaseFilePickedAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout downloadIcons;

  @NonNull
  public final DownloadsStatusIcon downloadStatus;

  @NonNull
  public final Guideline end;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TextView name;

  @NonNull
  public final Guideline start;

  @NonNull
  public final Barrier titleBarrier;

  private ItemBaseFilePickedAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull FrameLayout downloadIcons,
      @NonNull DownloadsStatusIcon downloadStatus, @NonNull Guideline end, @NonNull ImageView icon,
      @NonNull ImageView imgDelete, @NonNull TextView name, @NonNull Guideline start,
      @NonNull Barrier titleBarrier) {
    this.rootView = rootView;
    this.divider = divider;
    this.downloadIcons = downloadIcons;
    this.downloadStatus = downloadStatus;
    this.end = end;
    this.icon = icon;
    this.imgDelete = imgDelete;
    this.name = name;
    this.start = start;
    this.titleBarrier = titleBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseFilePickedAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the layout_ attributes of the layout's root element,
    // and the returned view is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseFilePickedAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root rather
    // than the parent, while the parent still supplies layout params. The binding can then always
    // cast and wrap that root.
    View root = inflater.inflate(R.layout.item_base_file_picked_attachment, parent, false);
    // The caller must pass a non-null parent when attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseFilePickedAttachmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so after a break it names the view that was not found.
    // For example, if divider and downloadIcons resolve but downloadStatus does not, the message
    // names downloadStatus and no later ids are tried.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.start;
      Guideline start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.titleBarrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      // The layout's root element has to be a ConstraintLayout, since this cast would otherwise
      // throw a ClassCastException before any binding exists.
      return new ItemBaseFilePickedAttachmentBinding((ConstraintLayout) rootView, divider,
          downloadIcons, downloadStatus, end, icon, imgDelete, name, start, titleBarrier);
    }
    // getResourceName returns the full name in package:type/entry form, which makes the failing
    // view easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
