/*
 * Maps the lay_course_expert layout, a LinearLayout with a contact button, an avatar and two text
 * views, to typed references. The class is used on its own through inflate and also as the nested
 * binding inside ItemExpertBinding, which calls bind on an already inflated subtree. Either way,
 * bind is the only place instances are created, because the constructor is private.
 */
package com.torleno.islearn.corecontentui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.corecontentui.R;
import com.torleno.islearn.coreui.ui.view.AvatarView;

public final class LayCourseExpertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button contactButton;

  @NonNull
  public final AvatarView expertAvatar;

  @NonNull
  public final TextView expertName;

  @NonNull
  public final TextView expertTitle;

  private LayCourseExpertBinding(@NonNull LinearLayout rootView, @NonNull Button contactButton, @NonNull AvatarView expertAvatar, @NonNull TextView expertName, @NonNull TextView expertTitle) {
    this.rootView = rootView;
    this.contactButton = contactButton;
    this.expertAvatar = expertAvatar;
    this.expertName = expertName;
    this.expertTitle = expertTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the inflater has nothing to build layout params from. The
   * root's own layout size attributes take effect only once it is added to a container.
   */
  @NonNull
  public static LayCourseExpertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayCourseExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_course_expert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayCourseExpertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The views are checked in a fixed order: contact button, avatar, name, title. If the avatar
      // and the title are both missing, the message names only the avatar.
      id = R.id.contactButton;
      Button contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.expertAvatar;
      AvatarView expertAvatar = ViewBindings.findChildViewById(rootView, id);
      if (expertAvatar == null) {
        break missingId;
      }

      id = R.id.expertName;
      TextView expertName = ViewBindings.findChildViewById(rootView, id);
      if (expertName == null) {
        break missingId;
      }

      id = R.id.expertTitle;
      TextView expertTitle = ViewBindings.findChildViewById(rootView, id);
      if (expertTitle == null) {
        break missingId;
      }

      // If the layout's root stops being a LinearLayout, this cast fails with ClassCastException
      // instead of the missing-view message.
      return new LayCourseExpertBinding((LinearLayout) rootView, contactButton, expertAvatar, expertName, expertTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
