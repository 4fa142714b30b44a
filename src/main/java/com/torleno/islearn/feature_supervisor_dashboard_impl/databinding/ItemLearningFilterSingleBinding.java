/*
 * Gives typed access to the item_learning_filter_single layout: a selection icon and a title.
 * Either inflate overload, or a direct bind on an existing view, ends in bind. bind requires both
 * children and throws a NullPointerException naming the first one that is missing.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.databinding;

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

import com.torleno.islearn.feature_supervisor_dashboard_impl.R;

public final class ItemLearningFilterSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final TextView textViewTitle;

  private ItemLearningFilterSingleBinding(@NonNull LinearLayout rootView, @NonNull ImageView selectedIcon, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.selectedIcon = selectedIcon;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearningFilterSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearningFilterSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached, so the addView below is the only attach step. A null parent
    // is allowed only while attachToParent is false.
    View root = inflater.inflate(R.layout.item_learning_filter_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearningFilterSingleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported. With both views missing, the message names
      // selectedIcon, because the block is left at the first null.
      id = R.id.selectedIcon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // getRoot returns this same cast object, so the root must be a LinearLayout or a
      // ClassCastException is thrown.
      return new ItemLearningFilterSingleBinding((LinearLayout) rootView, selectedIcon, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
