/*
 * View binding for the item_user_certificate row: a title and a completion date inside a root
 * ConstraintLayout. inflate builds the row and bind finds both children by id, throwing a
 * NullPointerException that names the first one missing.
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

public final class ItemUserCertificateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView completionDate;

  @NonNull
  public final TextView title;

  private ItemUserCertificateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView completionDate, @NonNull TextView title) {
    this.rootView = rootView;
    this.completionDate = completionDate;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes do not take effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives LayoutParams and addView does the attaching; a true flag with a null parent
    // throws.
    View root = inflater.inflate(R.layout.item_user_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCertificateBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return with id still on the view that was not found.
    missingId: {
      id = R.id.completionDate;
      TextView completionDate = ViewBindings.findChildViewById(rootView, id);
      if (completionDate == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast.
      return new ItemUserCertificateBinding((ConstraintLayout) rootView, completionDate, title);
    }
    // A missing title gives a message ending in "...:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
