/*
 * Gives typed access to the two child views of the user field filter row: a LinearLayout root
 * holding an ImageView and a TextView. Both inflate overloads inflate the layout and pass the root
 * to bind. bind looks up each required child by id and throws if any one is missing.
 */
package com.torleno.islearn.feature_org_chart_impl.databinding;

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

import com.torleno.islearn.feature_org_chart_impl.R;

public final class ItemUserFieldFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final TextView name;

  private ItemUserFieldFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkBox, @NonNull TextView name) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserFieldFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserFieldFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, but it is still given the parent so the root gets that
    // parent's layout params; attaching, when asked, happens afterwards through addView.
    View root = inflater.inflate(R.layout.item_user_field_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserFieldFilterBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block runs the lookups in order. A break leaves id holding the first id that
    // was not found, and after the block that id is turned into its resource name for the
    // exception message.
    missingId: {
      id = R.id.checkBox;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemUserFieldFilterBinding((LinearLayout) rootView, checkBox, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
