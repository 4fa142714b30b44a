/*
 * Holds typed references to the views of the view_folder_image layout, a ConstraintLayout with
 * image views, a text view, a frame layout and a ShapeableImageView. inflate builds the layout and
 * passes its root to bind. bind fills each field by looking up a child id, except image, which is
 * the root itself. Any missing child makes bind throw instead of returning.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.torleno.islearn.feature_knowledge_base_impl.R;

public final class ViewFolderImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView defaultImage;

  @NonNull
  public final TextView emoji;

  @NonNull
  public final FrameLayout icon;

  /**
   * The same object that getRoot returns, because bind fills both from rootView.
   */
  @NonNull
  public final ConstraintLayout image;

  @NonNull
  public final ShapeableImageView imageBackground;

  @NonNull
  public final ImageView imageIcon;

  private ViewFolderImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView defaultImage, @NonNull TextView emoji, @NonNull FrameLayout icon,
      @NonNull ConstraintLayout image, @NonNull ShapeableImageView imageBackground,
      @NonNull ImageView imageIcon) {
    this.rootView = rootView;
    this.defaultImage = defaultImage;
    this.emoji = emoji;
    this.icon = icon;
    this.image = image;
    this.imageBackground = imageBackground;
    this.imageIcon = imageIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFolderImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters, unless attachToParent asks for addView, which
   * then needs a non-null parent.
   */
  @NonNull
  public static ViewFolderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_folder_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFolderImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.defaultImage;
      ImageView defaultImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultImage == null) {
        break missingId;
      }

      id = R.id.emoji;
      TextView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.icon;
      FrameLayout icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The child lookups do not match the root view itself, so image is taken by a cast. This
      // cast comes after the first three lookups, so a root that is not a ConstraintLayout fails
      // here with a ClassCastException before imageBackground is checked.
      ConstraintLayout image = (ConstraintLayout) rootView;

      id = R.id.imageBackground;
      ShapeableImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      // Passes rootView twice, as the root and as image, so both fields refer to one view.
      return new ViewFolderImageBinding((ConstraintLayout) rootView, defaultImage, emoji, icon,
          image, imageBackground, imageIcon);
    }
    // For example, if imageIcon is absent, every earlier check has passed, id holds
    // R.id.imageIcon, and the message names its resource id/imageIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
