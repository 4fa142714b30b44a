/*
 * Binds the item_employee_gallery_card layout. Its FrameLayout root holds a colour block, a
 * RecyclerView of fields, the original avatar image and three tap-area views. inflate builds the
 * tree and passes its root to bind. bind finds all six children by id in a fixed order and returns
 * a binding only when every one exists. The first absent id ends the search and is reported by
 * resource name in a NullPointerException.
 */
package com.torleno.islearn.feature_new_employees_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_new_employees_impl.R;

public final class ItemEmployeeGalleryCardBinding implements ViewBinding {
  /**
   * The layout root, reachable only through getRoot; each public field below is a descendant found
   * by id in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout colorBlock;

  /**
   * A nested list found by id only; its adapter and layout manager are not set by this binding.
   */
  @NonNull
  public final RecyclerView fields;

  /**
   * leftTapArea, rightTapArea and stopTapArea are plain Views located by id; any touch handling is
   * attached by whoever holds the binding.
   */
  @NonNull
  public final View leftTapArea;

  @NonNull
  public final ImageView originalAvatar;

  @NonNull
  public final View rightTapArea;

  @NonNull
  public final View stopTapArea;

  /**
   * Private so that instances come only from bind, once all six views have been found.
   */
  private ItemEmployeeGalleryCardBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout colorBlock, @NonNull RecyclerView fields, @NonNull View leftTapArea, @NonNull ImageView originalAvatar, @NonNull View rightTapArea, @NonNull View stopTapArea) {
    this.rootView = rootView;
    this.colorBlock = colorBlock;
    this.fields = fields;
    this.leftTapArea = leftTapArea;
    this.originalAvatar = originalAvatar;
    this.rightTapArea = rightTapArea;
    this.stopTapArea = stopTapArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeGalleryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeGalleryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the root itself is returned, then attached by hand.
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    View root = inflater.inflate(R.layout.item_employee_gallery_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeGalleryCardBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view being sought, so a break leaves the first missing
    // id for the message; colorBlock is checked first and stopTapArea last.
    missingId: {
      id = R.id.colorBlock;
      FrameLayout colorBlock = ViewBindings.findChildViewById(rootView, id);
      if (colorBlock == null) {
        break missingId;
      }

      id = R.id.fields;
      RecyclerView fields = ViewBindings.findChildViewById(rootView, id);
      if (fields == null) {
        break missingId;
      }

      id = R.id.leftTapArea;
      View leftTapArea = ViewBindings.findChildViewById(rootView, id);
      if (leftTapArea == null) {
        break missingId;
      }

      id = R.id.originalAvatar;
      ImageView originalAvatar = ViewBindings.findChildViewById(rootView, id);
      if (originalAvatar == null) {
        break missingId;
      }

      id = R.id.rightTapArea;
      View rightTapArea = ViewBindings.findChildViewById(rootView, id);
      if (rightTapArea == null) {
        break missingId;
      }

      id = R.id.stopTapArea;
      View stopTapArea = ViewBindings.findChildViewById(rootView, id);
      if (stopTapArea == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ItemEmployeeGalleryCardBinding((FrameLayout) rootView, colorBlock, fields, leftTapArea, originalAvatar, rightTapArea, stopTapArea);
    }
    // Reached only through a break. For example, if fields is absent, the search stops there and
    // the message names R.id.fields even when later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
