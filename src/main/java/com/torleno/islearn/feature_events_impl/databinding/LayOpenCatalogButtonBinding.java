/*
 * Binds an open-catalog button whose views are inflated straight into a required parent. The
 * parent itself becomes the binding's root, and buttonClickableArea is found by searching it.
 */
package com.torleno.islearn.feature_events_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torleno.islearn.feature_events_impl.R;

public final class LayOpenCatalogButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout buttonClickableArea;

  private LayOpenCatalogButtonBinding(@NonNull View rootView,
      @NonNull FrameLayout buttonClickableArea) {
    this.rootView = rootView;
    this.buttonClickableArea = buttonClickableArea;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayOpenCatalogButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated views to parent, which
    // is why bind receives parent rather than the inflated result.
    inflater.inflate(R.layout.lay_open_catalog_button, parent);
    return bind(parent);
  }

  @NonNull
  public static LayOpenCatalogButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonClickableArea;
      // The search covers the whole parent, including views it held before this inflate.
      FrameLayout buttonClickableArea = rootView.findViewById(id);
      if (buttonClickableArea == null) {
        break missingId;
      }

      return new LayOpenCatalogButtonBinding(rootView, buttonClickableArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
