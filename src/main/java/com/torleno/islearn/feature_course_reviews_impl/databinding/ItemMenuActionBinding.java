/*
 * Binds item_menu_action, a layout whose root is a single TextView, so the binding exposes only
 * that view through getRoot and has no child fields.
 */
package com.torleno.islearn.feature_course_reviews_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleno.islearn.feature_course_reviews_impl.R;

public final class ItemMenuActionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemMenuActionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuActionBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation, and its message is just
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    // Any root that is not a TextView throws ClassCastException here.
    return new ItemMenuActionBinding((TextView) rootView);
  }
}
