/*
 * Binds the drop-list button layout, a LinearLayout root with an ImageView and a TextView for the
 * drop-down. Callers either inflate the layout through this class or pass an already inflated root
 * to bind. Both paths end in bind, which checks for both children before the binding exists.
 */
package com.torleno.islearn.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.coreui.R;

public final class LayDropListButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dropDownImage;

  @NonNull
  public final TextView dropDownText;

  private LayDropListButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView dropDownImage, @NonNull TextView dropDownText) {
    this.rootView = rootView;
    this.dropDownImage = dropDownImage;
    this.dropDownText = dropDownText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDropListButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDropListButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true; with true and a null parent,
    // addView is called on null and throws.
    View root = inflater.inflate(R.layout.lay_drop_list_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDropListButtonBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labelled block skips the return and falls through to the throw, with id
    // naming the view being sought. A missing dropDownImage stops the search before dropDownText
    // is checked.
    missingId: {
      id = R.id.dropDownImage;
      ImageView dropDownImage = ViewBindings.findChildViewById(rootView, id);
      if (dropDownImage == null) {
        break missingId;
      }

      id = R.id.dropDownText;
      TextView dropDownText = ViewBindings.findChildViewById(rootView, id);
      if (dropDownText == null) {
        break missingId;
      }

      return new LayDropListButtonBinding((LinearLayout) rootView, dropDownImage, dropDownText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
