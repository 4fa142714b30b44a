/*
 * Binds the image slide layout, whose whole content is one ImageView acting as root, so bind does
 * no child lookups and getRoot is the only accessor; both inflate overloads feed into bind.
 */
package com.torleno.islearn.feature_onboarding_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleno.islearn.feature_onboarding_impl.R;

public final class FragmentImageSlideBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private FragmentImageSlideBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the ImageView itself; a true attachToParent with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_image_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageSlideBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not an ImageView.
    return new FragmentImageSlideBinding((ImageView) rootView);
  }
}
