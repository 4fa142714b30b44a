/*
 * Binds item_subject, a LinearLayout row with an avatar, title, name and department texts, and an
 * ImageView exposed as goMessengerButton. inflate creates the tree, and bind resolves the five
 * children by id in that order, returning the binding only if all exist and otherwise throwing an
 * exception with the first missing id's resource name.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.coreui.ui.view.AvatarView;
import com.torleno.islearn.feature_on_the_job_training_impl.R;

public final class ItemSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView departmentName;

  /**
   * An ImageView, not a Button. The binding attaches no click handling, so any listener comes from
   * the code holding the binding.
   */
  @NonNull
  public final ImageView goMessengerButton;

  private ItemSubjectBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatar, @NonNull TextView title, @NonNull TextView name, @NonNull TextView departmentName, @NonNull ImageView goMessengerButton) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.title = title;
    this.name = name;
    this.departmentName = departmentName;
    this.goMessengerButton = goMessengerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the row root; addView on the
    // parent runs only for attachToParent true.
    View root = inflater.inflate(R.layout.item_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectBinding bind(@NonNull View rootView) {
    int id;
    // Order is avatar, title, name, departmentName, goMessengerButton. With name and
    // departmentName both absent, the break leaves id at R.id.name.
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.departmentName;
      TextView departmentName = ViewBindings.findChildViewById(rootView, id);
      if (departmentName == null) {
        break missingId;
      }

      id = R.id.goMessengerButton;
      ImageView goMessengerButton = ViewBindings.findChildViewById(rootView, id);
      if (goMessengerButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other type throws ClassCastException.
      return new ItemSubjectBinding((LinearLayout) rootView, avatar, title, name, departmentName, goMessengerButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
