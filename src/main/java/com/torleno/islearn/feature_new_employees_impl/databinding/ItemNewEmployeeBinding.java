/*
 * Binds the item_new_employee layout: a LinearLayout root with an avatar, a job title and a name.
 * inflate builds the tree and passes its root to bind. bind finds the three children by id in that
 * order and throws NullPointerException naming the first one it cannot find.
 */
package com.torleno.islearn.feature_new_employees_impl.databinding;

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
import com.torleno.islearn.feature_new_employees_impl.R;

public final class ItemNewEmployeeBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns that type without a cast by callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView jobTitle;

  @NonNull
  public final TextView name;

  /**
   * Private so that instances come only from bind, once all three views have been found.
   */
  private ItemNewEmployeeBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatar, @NonNull TextView jobTitle, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.jobTitle = jobTitle;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and attached by hand below. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_new_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewEmployeeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the id of the first missing view,
    // checked in the order avatar, jobTitle, name.
    missingId: {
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

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemNewEmployeeBinding((LinearLayout) rootView, avatar, jobTitle, name);
    }
    // Reached only through a break; the resource name of the missing id makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
