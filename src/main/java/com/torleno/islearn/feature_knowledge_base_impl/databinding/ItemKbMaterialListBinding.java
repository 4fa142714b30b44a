/*
 * Holds typed references to the views of the item_kb_material_list layout. The layout is a
 * ConstraintLayout row of guidelines, a group, text views, frame layouts, an icon, a
 * DownloadStateView and an embedded image sub-layout. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up every required child by id, wraps the embedded image in
 * its own ViewMaterialImageBinding, and hands all of them to the private constructor. The binding
 * keeps only these final references, and a missing child makes bind throw rather than return a
 * partly filled binding.
 */
package com.torleno.islearn.feature_knowledge_base_impl.databinding;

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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_knowledge_base_impl.R;
import com.torleno.islearn.feature_knowledge_base_impl.ui.view.DownloadStateView;

public final class ItemKbMaterialListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottom;

  @NonNull
  public final Group defaultIcon;

  @NonNull
  public final DownloadStateView downloadStateView;

  @NonNull
  public final Guideline end;

  @NonNull
  public final TextView highLightedContent;

  @NonNull
  public final TextView highLightedDescription;

  @NonNull
  public final FrameLayout imageWrapper;

  @NonNull
  public final ImageView materialIcon;

  @NonNull
  public final FrameLayout materialIconBackground;

  /**
   * A nested binding rather than a View, so the embedded layout's root is reached through
   * materialImage.getRoot() and its children through the nested fields.
   */
  @NonNull
  public final ViewMaterialImageBinding materialImage;

  @NonNull
  public final Guideline start;

  @NonNull
  public final FrameLayout stopDownloadClickableArea;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline top;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private ItemKbMaterialListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottom, @NonNull Group defaultIcon,
      @NonNull DownloadStateView downloadStateView, @NonNull Guideline end,
      @NonNull TextView highLightedContent, @NonNull TextView highLightedDescription,
      @NonNull FrameLayout imageWrapper, @NonNull ImageView materialIcon,
      @NonNull FrameLayout materialIconBackground, @NonNull ViewMaterialImageBinding materialImage,
      @NonNull Guideline start, @NonNull FrameLayout stopDownloadClickableArea,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull Guideline top) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.defaultIcon = defaultIcon;
    this.downloadStateView = downloadStateView;
    this.end = end;
    this.highLightedContent = highLightedContent;
    this.highLightedDescription = highLightedDescription;
    this.imageWrapper = imageWrapper;
    this.materialIcon = materialIcon;
    this.materialIconBackground = materialIconBackground;
    this.materialImage = materialImage;
    this.start = start;
    this.stopDownloadClickableArea = stopDownloadClickableArea;
    this.subtitle = subtitle;
    this.title = title;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKbMaterialListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKbMaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout parameters and any attaching
    // is done by the addView below.
    View root = inflater.inflate(R.layout.item_kb_material_list, parent, false);
    // When attachToParent is true, parent must be non-null, or parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup is required. Ids are checked in the fixed order below, so when several views are
   * absent the error names the first one in that order.
   */
  @NonNull
  public static ItemKbMaterialListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottom;
      Guideline bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.defaultIcon;
      Group defaultIcon = ViewBindings.findChildViewById(rootView, id);
      if (defaultIcon == null) {
        break missingId;
      }

      id = R.id.downloadStateView;
      DownloadStateView downloadStateView = ViewBindings.findChildViewById(rootView, id);
      if (downloadStateView == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.highLightedContent;
      TextView highLightedContent = ViewBindings.findChildViewById(rootView, id);
      if (highLightedContent == null) {
        break missingId;
      }

      id = R.id.highLightedDescription;
      TextView highLightedDescription = ViewBindings.findChildViewById(rootView, id);
      if (highLightedDescription == null) {
        break missingId;
      }

      id = R.id.imageWrapper;
      FrameLayout imageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageWrapper == null) {
        break missingId;
      }

      id = R.id.materialIcon;
      ImageView materialIcon = ViewBindings.findChildViewById(rootView, id);
      if (materialIcon == null) {
        break missingId;
      }

      id = R.id.materialIconBackground;
      FrameLayout materialIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (materialIconBackground == null) {
        break missingId;
      }

      id = R.id.materialImage;
      // Found as a plain View because it stands for a whole sub-layout rather than a single
      // widget.
      View materialImage = ViewBindings.findChildViewById(rootView, id);
      if (materialImage == null) {
        break missingId;
      }
      // The nested bind repeats the same checks on the sub-layout and can throw its own
      // missing-view error naming a child id of view_material_image.
      ViewMaterialImageBinding binding_materialImage = ViewMaterialImageBinding.bind(materialImage);

      id = R.id.start;
      Guideline start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.stopDownloadClickableArea;
      FrameLayout stopDownloadClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (stopDownloadClickableArea == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      Guideline top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, and it throws a ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemKbMaterialListBinding((ConstraintLayout) rootView, bottom, defaultIcon,
          downloadStateView, end, highLightedContent, highLightedDescription, imageWrapper,
          materialIcon, materialIconBackground, binding_materialImage, start,
          stopDownloadClickableArea, subtitle, title, top);
    }
    // getResourceName turns the int id into its package:id/name form. For example, if title is
    // missing, every earlier lookup has already passed, id still holds R.id.title, and the message
    // ends in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
