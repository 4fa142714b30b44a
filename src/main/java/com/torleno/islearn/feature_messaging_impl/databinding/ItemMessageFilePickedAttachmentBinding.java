/*
 * Binds the file attachment row layout to typed fields. inflate builds the view tree from
 * R.layout.item_message_file_picked_attachment and hands its root to bind. bind looks up nine
 * required descendants by id and fails on the first absent one; otherwise the private constructor
 * stores them. A built binding therefore holds a non-null view in every field, so callers need no
 * lookups or null checks of their own, and getRoot returns the ConstraintLayout that bind
 * received.
 */
package com.torleno.islearn.feature_messaging_impl.databinding;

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

import com.torleno.islearn.core_ui_kit.fragments.downloads.DownloadsStatusIcon;
import com.torleno.islearn.feature_messaging_impl.R;

/**
 * A view binding class for the {@code R.layout.item_message_file_picked_attachment} layout resource file.
 * <br>
 * It is used to access the views defined in the layout XML file.
 */
public final class ItemMessageFilePickedAttachmentBinding implements ViewBinding {

  /**
   * Holds the view that bind received, cast to ConstraintLayout; it is private and reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout downloadIcons;

  @NonNull
  public final DownloadsStatusIcon downloadStatus;

  /**
   * Guideline and Barrier helpers are looked up and kept like any other view, so a layout without
   * them makes bind throw.
   */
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

  private ItemMessageFilePickedAttachmentBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull FrameLayout downloadIcons, @NonNull DownloadsStatusIcon downloadStatus,
      @NonNull Guideline end, @NonNull ImageView icon, @NonNull ImageView imgDelete,
      @NonNull TextView name, @NonNull Guideline start, @NonNull Barrier titleBarrier) {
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
  public static ItemMessageFilePickedAttachmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageFilePickedAttachmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the layout root rather than parent.
    // Attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_message_file_picked_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the final cast throws ClassCastException even after
   * every lookup succeeds. Lookups run in a fixed order, so when several views are missing only
   * the first in that order is reported.
   */
  @NonNull
  public static ItemMessageFilePickedAttachmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // For example, if divider is found but downloadIcons is not, the second break leaves id at
    // R.id.downloadIcons, and the exception message ends with id/downloadIcons.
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

      return new ItemMessageFilePickedAttachmentBinding((ConstraintLayout) rootView, divider,
          downloadIcons, downloadStatus, end, icon, imgDelete, name, start, titleBarrier);
    }
    // getResourceName turns the failed id into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
