/*
 * Binds the lay_department_header layout: a LinearLayout root holding an avatar view and two text
 * views, description and title. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up the three children by ID and throws a NullPointerException naming the first
 * one that is absent; the binding only holds these view references.
 */
package com.torleno.islearn.feature_public_profile_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_public_profile_impl.R;

public final class LayDepartmentHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View departmentAvatar;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private LayDepartmentHeaderBinding(@NonNull LinearLayout rootView, @NonNull View departmentAvatar, @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.departmentAvatar = departmentAvatar;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDepartmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDepartmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout parameters and the
    // attaching is done explicitly below; when attachToParent is true the parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.lay_department_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDepartmentHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and a break leaves id holding the one not found; for example, if
    // departmentAvatar is found but description is not, the exception names description and title
    // is never searched.
    missingId: {
      id = R.id.departmentAvatar;
      View departmentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (departmentAvatar == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayDepartmentHeaderBinding((LinearLayout) rootView, departmentAvatar, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
