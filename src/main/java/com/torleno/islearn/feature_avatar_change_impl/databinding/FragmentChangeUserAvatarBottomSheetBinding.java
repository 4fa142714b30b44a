/*
 * Holds the menu layout's views: a title and the deletePhoto, downloadFromDevice and makePhoto
 * entries, all TextViews under a LinearLayout root. The two inflate methods build the tree, and
 * bind checks it. bind looks for deletePhoto, downloadFromDevice, makePhoto and title in that
 * order and reports the first one that is missing.
 */
package com.torleno.islearn.feature_avatar_change_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_avatar_change_impl.R;

public final class FragmentChangeUserAvatarBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deletePhoto;

  @NonNull
  public final TextView downloadFromDevice;

  @NonNull
  public final TextView makePhoto;

  /**
   * menuLayout and getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentChangeUserAvatarBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView deletePhoto, @NonNull TextView downloadFromDevice, @NonNull TextView makePhoto, @NonNull LinearLayout menuLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.deletePhoto = deletePhoto;
    this.downloadFromDevice = downloadFromDevice;
    this.makePhoto = makePhoto;
    this.menuLayout = menuLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeUserAvatarBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeUserAvatarBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_user_avatar_bottom_sheet, parent, false);
    if (attachToParent) {
      // Attaches only after a full inflate; a caller asking to attach must pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeUserAvatarBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.deletePhoto;
      TextView deletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (deletePhoto == null) {
        break missingId;
      }

      id = R.id.downloadFromDevice;
      TextView downloadFromDevice = ViewBindings.findChildViewById(rootView, id);
      if (downloadFromDevice == null) {
        break missingId;
      }

      id = R.id.makePhoto;
      TextView makePhoto = ViewBindings.findChildViewById(rootView, id);
      if (makePhoto == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      LinearLayout menuLayout = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentChangeUserAvatarBottomSheetBinding((LinearLayout) rootView, deletePhoto, downloadFromDevice, makePhoto, menuLayout, title);
    }
    // Reached only by a break, with id still holding the last id searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
