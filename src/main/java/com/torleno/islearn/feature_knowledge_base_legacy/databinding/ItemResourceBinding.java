/*
 * Holds typed references to the views of the item_resource layout. That layout is a
 * ConstraintLayout row with a title, size and date subtitles, a type icon, a download icon and
 * progress, and clickable areas. inflate builds the layout and then calls bind. bind looks up each
 * view by id under the root and throws if any one is missing, so a returned binding holds no null
 * view.
 */
package com.torleno.islearn.feature_knowledge_base_legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.coreui.ui.view.DonutProgress;
import com.torleno.islearn.feature_knowledge_base_legacy.R;

public final class ItemResourceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the layout's root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateSubtitle;

  @NonNull
  public final FrameLayout downloadClickableArea;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final Group downloadIconGroup;

  @NonNull
  public final View itemClickableArea;

  @NonNull
  public final View itemClickableAreaBlocker;

  @NonNull
  public final DonutProgress progressDownload;

  @NonNull
  public final ImageView resourceTypeIcon;

  @NonNull
  public final TextView sizeSubtitle;

  @NonNull
  public final TextView subtitleDivider;

  @NonNull
  public final TextView title;

  private ItemResourceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateSubtitle, @NonNull FrameLayout downloadClickableArea, @NonNull ImageView downloadIcon, @NonNull Group downloadIconGroup, @NonNull View itemClickableArea, @NonNull View itemClickableAreaBlocker, @NonNull DonutProgress progressDownload, @NonNull ImageView resourceTypeIcon, @NonNull TextView sizeSubtitle, @NonNull TextView subtitleDivider, @NonNull TextView title) {
    this.rootView = rootView;
    this.dateSubtitle = dateSubtitle;
    this.downloadClickableArea = downloadClickableArea;
    this.downloadIcon = downloadIcon;
    this.downloadIconGroup = downloadIconGroup;
    this.itemClickableArea = itemClickableArea;
    this.itemClickableAreaBlocker = itemClickableAreaBlocker;
    this.progressDownload = progressDownload;
    this.resourceTypeIcon = resourceTypeIcon;
    this.sizeSubtitle = sizeSubtitle;
    this.subtitleDivider = subtitleDivider;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, then added by hand, so the returned
    // root is the row itself rather than the parent. A non-null parent is required whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResourceBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the error names the first missing view.
    int id;
    // A labeled block: any failed lookup breaks out to the throw below, and reaching its end
    // returns the binding.
    missingId: {
      id = R.id.dateSubtitle;
      // findChildViewById searches the root's descendants by id. The assignment casts to the
      // declared type, so a view with this id but of another class fails with a ClassCastException
      // instead of the missing-view error.
      TextView dateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dateSubtitle == null) {
        break missingId;
      }

      id = R.id.downloadClickableArea;
      FrameLayout downloadClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (downloadClickableArea == null) {
        break missingId;
      }

      id = R.id.downloadIcon;
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.downloadIconGroup;
      Group downloadIconGroup = ViewBindings.findChildViewById(rootView, id);
      if (downloadIconGroup == null) {
        break missingId;
      }

      id = R.id.itemClickableArea;
      View itemClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (itemClickableArea == null) {
        break missingId;
      }

      id = R.id.itemClickableAreaBlocker;
      View itemClickableAreaBlocker = ViewBindings.findChildViewById(rootView, id);
      if (itemClickableAreaBlocker == null) {
        break missingId;
      }

      id = R.id.progressDownload;
      DonutProgress progressDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressDownload == null) {
        break missingId;
      }

      id = R.id.resourceTypeIcon;
      ImageView resourceTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (resourceTypeIcon == null) {
        break missingId;
      }

      id = R.id.sizeSubtitle;
      TextView sizeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (sizeSubtitle == null) {
        break missingId;
      }

      id = R.id.subtitleDivider;
      TextView subtitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (subtitleDivider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds; binding a root that is not a
      // ConstraintLayout throws a ClassCastException here.
      return new ItemResourceBinding((ConstraintLayout) rootView, dateSubtitle, downloadClickableArea, downloadIcon, downloadIconGroup, itemClickableArea, itemClickableAreaBlocker, progressDownload, resourceTypeIcon, sizeSubtitle, subtitleDivider, title);
    }
    // Turns the numeric id into its full resource name, in the package:id/entry form, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, as view binding does for this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
