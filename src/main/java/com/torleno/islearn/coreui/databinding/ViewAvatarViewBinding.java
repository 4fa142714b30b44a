/*
 * Binds the avatar view layout, a FrameLayout root holding one CircleImageView, placeForAvatar.
 * Creating the binding through inflate or bind checks that this child exists, so holders can use
 * placeForAvatar without null checks.
 */
package com.torleno.islearn.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.coreui.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewAvatarViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView placeForAvatar;

  private ViewAvatarViewBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView placeForAvatar) {
    this.rootView = rootView;
    this.placeForAvatar = placeForAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAvatarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAvatarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_avatar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind both checks the tree and builds the binding, so inflate gives the same result as
    // inflating the layout by hand and calling bind.
    return bind(root);
  }

  @NonNull
  public static ViewAvatarViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.placeForAvatar;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when the ID isn't found, which leads to the break.
      CircleImageView placeForAvatar = ViewBindings.findChildViewById(rootView, id);
      if (placeForAvatar == null) {
        break missingId;
      }

      return new ViewAvatarViewBinding((FrameLayout) rootView, placeForAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
