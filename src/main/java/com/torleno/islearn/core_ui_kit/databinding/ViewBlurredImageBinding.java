/*
 * Gives typed access to the three children of the view_blurred_image layout under its FrameLayout
 * root: a background ImageView, a BlurView and a foreground ImageView. Both inflate overloads
 * create the layout and pass its root to bind. bind looks each child up by id in that order and
 * builds the holder only when all three are found. The constructor is private, so bind is the only
 * way to get an instance, and every field is set once and never changes.
 */
package com.torleno.islearn.core_ui_kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.core_ui_kit.R;
import com.torleno.islearn.coreui.ui.view.blurView.BlurView;

public final class ViewBlurredImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final BlurView blur;

  @NonNull
  public final ImageView foregroundImage;

  private ViewBlurredImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView backgroundImage, @NonNull BlurView blur, @NonNull ImageView foregroundImage) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.blur = blur;
    this.foregroundImage = foregroundImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlurredImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlurredImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflated root comes back here rather than
    // the parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_blurred_image, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlurredImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break out of this block leaves id on the view that was
    // not found.
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.blur;
      BlurView blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.foregroundImage;
      ImageView foregroundImage = ViewBindings.findChildViewById(rootView, id);
      if (foregroundImage == null) {
        break missingId;
      }

      return new ViewBlurredImageBinding((FrameLayout) rootView, backgroundImage, blur, foregroundImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
