/*
 * A view binding for the employee avatar screen: a LinearLayout root with an ImageView and a
 * MaterialToolbar. inflate() builds the views from the layout and passes the root to bind(), which
 * looks up both children by id and stops at the first one that is missing.
 */
package com.torleno.islearn.feature_public_profile_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.torleno.islearn.feature_public_profile_impl.R;

public final class FragmentEmployeeAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentEmployeeAvatarBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params; the
    // three-argument form keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false sizes the root for that parent without adding it; the
    // addView below adds it only when asked.
    View root = inflater.inflate(R.layout.fragment_employee_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeAvatarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run avatar first, then toolbar. If both are missing, the error reports avatar,
    // because the block is left at the first miss.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentEmployeeAvatarBinding((LinearLayout) rootView, avatar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
