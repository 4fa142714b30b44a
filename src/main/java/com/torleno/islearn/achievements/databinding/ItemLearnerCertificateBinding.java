/*
 * View binding for the item_learner_certificate row: a title, a description and a clickable area
 * inside a root ConstraintLayout. inflate builds the row and bind finds the three required
 * children by id in a fixed order, stopping at the first one missing. bind then throws a
 * NullPointerException that names the resource of that child.
 */
package com.torleno.islearn.achievements.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.achievements.R;

public final class ItemLearnerCertificateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View clickableArea;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private ItemLearnerCertificateBinding(@NonNull ConstraintLayout rootView, @NonNull View clickableArea, @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.clickableArea = clickableArea;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnerCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not applied, so the row gets no
    // LayoutParams from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnerCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the LayoutParams and addView does the attaching; attachToParent true with a
    // null parent throws.
    View root = inflater.inflate(R.layout.item_learner_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnerCertificateBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and reaches the throw with id still set to the failed lookup.
    missingId: {
      id = R.id.clickableArea;
      View clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemLearnerCertificateBinding((ConstraintLayout) rootView, clickableArea, description, title);
    }
    // The message carries the full resource name, such as "...:id/description" when that TextView
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
