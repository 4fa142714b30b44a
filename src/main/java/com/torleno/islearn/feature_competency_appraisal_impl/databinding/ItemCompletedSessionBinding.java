/*
 * Binds one row of the item_completed_session layout: a clickable area, a divider, a selected icon
 * and a title under a LinearLayout root. bind resolves the children by id in that order and throws
 * an exception naming the first missing one. itemRoot is not looked up; it is the root view
 * itself.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.databinding;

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

import com.torleno.islearn.feature_competency_appraisal_impl.R;

public final class ItemCompletedSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clickableArea;

  @NonNull
  public final View divider;

  /**
   * The same object as rootView and getRoot(), exposed as a public field.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final TextView title;

  private ItemCompletedSessionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clickableArea, @NonNull View divider, @NonNull LinearLayout itemRoot, @NonNull ImageView selectedIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.clickableArea = clickableArea;
    this.divider = divider;
    this.itemRoot = itemRoot;
    this.selectedIcon = selectedIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompletedSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompletedSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_completed_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompletedSessionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clickableArea;
      LinearLayout clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as a plain View, so a view of any type with this id satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // No lookup and no null check: the root view is cast directly. This step cannot break out;
      // it can only throw ClassCastException for a root that is not a LinearLayout.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.selectedIcon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and itemRoot receive the same instance.
      return new ItemCompletedSessionBinding((LinearLayout) rootView, clickableArea, divider, itemRoot, selectedIcon, title);
    }
    // Reached only through a break, with id naming the first of clickableArea, divider,
    // selectedIcon or title that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
