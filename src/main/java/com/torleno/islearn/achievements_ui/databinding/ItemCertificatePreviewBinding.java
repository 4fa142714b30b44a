/*
 * Binds the certificate preview item's views: an image, a title and a clickable area inside a
 * ConstraintLayout root. inflate creates the layout and passes it to bind, which checks each
 * required child in turn and throws with the missing one's resource name.
 */
package com.torleno.islearn.achievements_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.achievements_ui.R;

public final class ItemCertificatePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView certificateImage;

  @NonNull
  public final TextView certificateTitle;

  @NonNull
  public final View clickableArea;

  private ItemCertificatePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView certificateImage, @NonNull TextView certificateTitle, @NonNull View clickableArea) {
    this.rootView = rootView;
    this.certificateImage = certificateImage;
    this.certificateTitle = certificateTitle;
    this.clickableArea = clickableArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertificatePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertificatePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand when asked; a null parent with attachToParent
    // set fails at addView.
    View root = inflater.inflate(R.layout.item_certificate_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertificatePreviewBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error below can name the view that was not found.
    int id;
    // Any missing view breaks out of this block to the error; finding all three returns the
    // binding.
    missingId: {
      id = R.id.certificateImage;
      ImageView certificateImage = ViewBindings.findChildViewById(rootView, id);
      if (certificateImage == null) {
        break missingId;
      }

      id = R.id.certificateTitle;
      TextView certificateTitle = ViewBindings.findChildViewById(rootView, id);
      if (certificateTitle == null) {
        break missingId;
      }

      id = R.id.clickableArea;
      View clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new ItemCertificatePreviewBinding((ConstraintLayout) rootView, certificateImage, certificateTitle, clickableArea);
    }
    // E.g. a missing title leaves id at R.id.certificateTitle, whose resource name goes into the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
