/*
 * Binds lay_checklist_item, a LinearLayout with a title TextView and an itemName TextView. inflate
 * creates the tree, and bind looks up title and then itemName, returning the binding or throwing
 * an exception with the missing view's resource name.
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

import com.torleno.islearn.feature_on_the_job_training_impl.R;

public final class LayChecklistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields are TextViews, and bind looks up title first.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView itemName;

  private LayChecklistItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.title = title;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayChecklistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayChecklistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached ensures bind receives this layout's root, not the parent. The root is
    // added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_checklist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayChecklistItemBinding bind(@NonNull View rootView) {
    int id;
    // If title is present but itemName missing, the break leaves id at R.id.itemName and that name
    // appears in the message.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayChecklistItemBinding((LinearLayout) rootView, title, itemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
