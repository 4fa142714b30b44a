/*
 * Holds typed references to the views of the view_material_image layout, a ConstraintLayout
 * containing a Group and three image views. Apart from its own inflate overloads, it is also built
 * by ItemKbMaterialListBinding.bind on the embedded image view of the material row. bind fills
 * image from the root itself and every other field from a required child lookup. A missing child
 * makes bind throw.
 */
package com.torleno.islearn.feature_knowledge_base_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.torleno.islearn.feature_knowledge_base_impl.R;

public final class ViewMaterialImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group icon;

  /**
   * The same object as rootView, since bind fills both from the view it is given.
   */
  @NonNull
  public final ConstraintLayout image;

  @NonNull
  public final ShapeableImageView imageBackground;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageSquare;

  private ViewMaterialImageBinding(@NonNull ConstraintLayout rootView, @NonNull Group icon,
      @NonNull ConstraintLayout image, @NonNull ShapeableImageView imageBackground,
      @NonNull ImageView imageIcon, @NonNull ImageView imageSquare) {
    this.rootView = rootView;
    this.icon = icon;
    this.image = image;
    this.imageBackground = imageBackground;
    this.imageIcon = imageIcon;
    this.imageSquare = imageSquare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMaterialImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMaterialImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, and attaching is done below only when requested. In
    // that case parent must be non-null.
    View root = inflater.inflate(R.layout.view_material_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called on a view embedded in another layout, that view must itself be a ConstraintLayout
   * with all four child ids present, or the outer binding fails too.
   */
  @NonNull
  public static ViewMaterialImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.icon;
      Group icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Cast after the icon lookup, so a root of another type passes that check and then throws a
      // ClassCastException here.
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

      id = R.id.imageSquare;
      ImageView imageSquare = ViewBindings.findChildViewById(rootView, id);
      if (imageSquare == null) {
        break missingId;
      }

      return new ViewMaterialImageBinding((ConstraintLayout) rootView, icon, image, imageBackground,
          imageIcon, imageSquare);
    }
    // For example, a missing imageSquare leaves id at R.id.imageSquare, and the message ends in
    // id/imageSquare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
