/*
 * Binds the lay_department_supervisor layout: a FrameLayout root with an AvatarView, a separate
 * view named clickableArea, and text views for the job title and the name. Both inflate overloads
 * hand the root to bind. bind resolves the four children by ID in order and throws a
 * NullPointerException naming the first missing one.
 */
package com.torleno.islearn.feature_public_profile_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.coreui.ui.view.AvatarView;
import com.torleno.islearn.feature_public_profile_impl.R;

public final class LayDepartmentSupervisorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final View clickableArea;

  @NonNull
  public final TextView jobTitle;

  @NonNull
  public final TextView name;

  private LayDepartmentSupervisorBinding(@NonNull FrameLayout rootView, @NonNull AvatarView avatar, @NonNull View clickableArea, @NonNull TextView jobTitle, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.clickableArea = clickableArea;
    this.jobTitle = jobTitle;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDepartmentSupervisorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDepartmentSupervisorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the inflated layout itself rather than the
    // parent; a true attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_department_supervisor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDepartmentSupervisorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches only below the root, and its generic result is assigned to
      // AvatarView, so a view with this ID but of another type fails here with ClassCastException.
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.clickableArea;
      View clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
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

      return new LayDepartmentSupervisorBinding((FrameLayout) rootView, avatar, clickableArea, jobTitle, name);
    }
    // id still holds the ID being looked up when the block was left; for example, a missing
    // jobTitle after avatar and clickableArea were found gives a message with the jobTitle
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
