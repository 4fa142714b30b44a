/*
 * Binds the lay_error_group layout, a LinearLayout holding an error image, an error TextView and a
 * try-again Button. inflate creates the view, adds it to a parent only when requested, and calls
 * bind. bind finds errorImage, errorText and tryAgainButton in that order, and the first one
 * absent stops the search and is named in the thrown NullPointerException.
 */
package com.torleno.islearn.core_ui_kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.core_ui_kit.R;

public final class LayErrorGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button tryAgainButton;

  /**
   * Only bind calls this, after confirming that the three children exist.
   */
  private LayErrorGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView errorImage, @NonNull TextView errorText, @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.errorImage = errorImage;
    this.errorText = errorText;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayErrorGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayErrorGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root matching layout params without attaching it. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.lay_error_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayErrorGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayErrorGroupBinding((LinearLayout) rootView, errorImage, errorText, tryAgainButton);
    }
    // id is whatever was last assigned before the break, for example R.id.errorText when the image
    // exists but the text does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
