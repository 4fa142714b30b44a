/*
 * Holds typed references to the views of one attachment row under a ConstraintLayout root. These
 * are a file image, a title, a bottom divider, a clickable area, a download area with its status
 * icon, a delete image and two guidelines. inflate inflates the layout unattached, adds it to the
 * parent only on request, and calls bind. bind finds all nine children by id in order and throws a
 * NullPointerException naming the first missing one, so a row layout lacking any of them, even a
 * guideline, cannot be bound.
 */
package com.torleno.islearn.feature_assignment_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.core_ui_kit.fragments.downloads.DownloadsStatusIcon;
import com.torleno.islearn.feature_assignment_impl.R;

public final class ItemAssignmentAttachBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView attachFileImage;

  @NonNull
  public final TextView attachTitle;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout clickableArea;

  @NonNull
  public final FrameLayout downloadClickableArea;

  @NonNull
  public final DownloadsStatusIcon downloadStatusIcon;

  /**
   * Guidelines are invisible positioning aids in a ConstraintLayout, yet bind still requires both
   * of them.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView imgDelete;

  private ItemAssignmentAttachBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView attachFileImage, @NonNull TextView attachTitle, @NonNull View bottomDivider, @NonNull LinearLayout clickableArea, @NonNull FrameLayout downloadClickableArea, @NonNull DownloadsStatusIcon downloadStatusIcon, @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight, @NonNull ImageView imgDelete) {
    this.rootView = rootView;
    this.attachFileImage = attachFileImage;
    this.attachTitle = attachTitle;
    this.bottomDivider = bottomDivider;
    this.clickableArea = clickableArea;
    this.downloadClickableArea = downloadClickableArea;
    this.downloadStatusIcon = downloadStatusIcon;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imgDelete = imgDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssignmentAttachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssignmentAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A RecyclerView adds item views itself, so rows must be inflated with attachToParent false.
    // Passing true also requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_assignment_attach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssignmentAttachBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break the lookup below reports that one.
    int id;
    missingId: {
      id = R.id.attachFileImage;
      ImageView attachFileImage = ViewBindings.findChildViewById(rootView, id);
      if (attachFileImage == null) {
        break missingId;
      }

      id = R.id.attachTitle;
      TextView attachTitle = ViewBindings.findChildViewById(rootView, id);
      if (attachTitle == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.clickableArea;
      LinearLayout clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.downloadClickableArea;
      FrameLayout downloadClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (downloadClickableArea == null) {
        break missingId;
      }

      id = R.id.downloadStatusIcon;
      DownloadsStatusIcon downloadStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadStatusIcon == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout.
      return new ItemAssignmentAttachBinding((ConstraintLayout) rootView, attachFileImage, attachTitle, bottomDivider, clickableArea, downloadClickableArea, downloadStatusIcon, guidelineLeft, guidelineRight, imgDelete);
    }
    // For example, a row layout missing only imgDelete fails after the other eight views are
    // found, and the message names imgDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
