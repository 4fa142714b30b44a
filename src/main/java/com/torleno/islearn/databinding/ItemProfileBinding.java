/*
 * Binds the item_profile layout, whose root is a MaterialCardView, to typed fields for an arrow
 * image, an AvatarView and two text views. inflate creates the layout without attaching it,
 * optionally adds it to the given parent, and then delegates to bind. bind resolves the four
 * children in a fixed order and throws on the first one that is absent. The binding is immutable
 * once built, and getRoot always returns the card it was bound to.
 */
package com.torleno.islearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.torleno.islearn.R;
import com.torleno.islearn.coreui.ui.view.AvatarView;

public final class ItemProfileBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView jobTitle;

  @NonNull
  public final TextView name;

  private ItemProfileBinding(@NonNull MaterialCardView rootView, @NonNull ImageView arrowRight,
      @NonNull AvatarView avatar, @NonNull TextView jobTitle, @NonNull TextView name) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.avatar = avatar;
    this.jobTitle = jobTitle;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached instance; the caller is responsible for adding getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so inflate returns the card itself and not the parent; attaching
    // happens on the next lines instead.
    View root = inflater.inflate(R.layout.item_profile, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Checks arrowRight, avatar, jobTitle and name in that order. For example, if both avatar and
    // name are absent, only avatar is reported, because the first break ends the search.
    missingId: {
      id = R.id.arrowRight;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.jobTitle;
      TextView jobTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobTitle == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must really be a MaterialCardView, or this cast fails with ClassCastException.
      return new ItemProfileBinding((MaterialCardView) rootView, arrowRight, avatar, jobTitle,
          name);
    }
    // Converts the id of the first absent view into its resource name to build the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
