/*
 * Holds typed references to the views of the lay_employee_item layout: a LinearLayout root with a
 * title TextView, an AvatarView and a name TextView. Both inflate overloads end in bind, which
 * looks up each child by id and builds the binding only when all three exist. Callers read the
 * public fields instead of calling findViewById themselves.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.coreui.ui.view.AvatarView;
import com.torleno.islearn.feature_on_the_job_training_impl.R;

public final class LayEmployeeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView name;

  private LayEmployeeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull AvatarView avatar, @NonNull TextView name) {
    this.rootView = rootView;
    this.title = title;
    this.avatar = avatar;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayEmployeeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayEmployeeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attachToRoot stays false
    // and attaching happens below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_employee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayEmployeeItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being checked, so after a break the message names the first missing
    // view: if avatar is absent, title was found, id is R.id.avatar and name is never looked up.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new LayEmployeeItemBinding((LinearLayout) rootView, title, avatar, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
