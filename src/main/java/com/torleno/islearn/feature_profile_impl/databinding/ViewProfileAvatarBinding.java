/*
 * Binds the avatar layout, a FrameLayout root holding two ImageViews. The personal-info and
 * profile bindings call its bind on a child they found, and inflate builds the layout on its own.
 * Either way, bind checks avatar and then changeAvatar and throws, naming the first one missing.
 */
package com.torleno.islearn.feature_profile_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_profile_impl.R;

public final class ViewProfileAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView changeAvatar;

  private ViewProfileAvatarBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatar, @NonNull ImageView changeAvatar) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.changeAvatar = changeAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true adds it to parent by hand and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.view_profile_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileAvatarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // When this runs from an outer binding's bind, the exception below leaves that method too, so
    // the message names avatar or changeAvatar rather than the outer id.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.changeAvatar;
      ImageView changeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (changeAvatar == null) {
        break missingId;
      }

      // Because of this cast, the child that outer bindings pass in must itself be a FrameLayout.
      return new ViewProfileAvatarBinding((FrameLayout) rootView, avatar, changeAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
