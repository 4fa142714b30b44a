/*
 * Gives typed access to a selectable session row from item_session_selection. It holds title, date
 * and capacity texts, a check box image, a separator and a clickable LinearLayout. inflate creates
 * the row and delegates to bind. bind resolves the six children in field order, leaves the
 * labelled block at the first absent one and throws with that child's resource name. A returned
 * binding therefore has every field non-null, and since all fields are final, those references
 * stay fixed for the binding's life.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.databinding;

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

import com.torleno.islearn.feature_supervisor_requests_impl.R;

public final class ItemSessionSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView capacityInfo;

  @NonNull
  public final ImageView checkBox;

  /**
   * This is a child found by id, distinct from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout clickableArea;

  @NonNull
  public final TextView dateInfo;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  private ItemSessionSelectionBinding(@NonNull LinearLayout rootView, @NonNull TextView capacityInfo, @NonNull ImageView checkBox, @NonNull LinearLayout clickableArea, @NonNull TextView dateInfo, @NonNull View separator, @NonNull TextView title) {
    this.rootView = rootView;
    this.capacityInfo = capacityInfo;
    this.checkBox = checkBox;
    this.clickableArea = clickableArea;
    this.dateInfo = dateInfo;
    this.separator = separator;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams. Rows
    // placed in a container should use the three-argument overload so those attributes apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_session_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup is what lets the error path name the failing view. If the id
    // were set after a lookup, a miss would report the previous view instead.
    missingId: {
      id = R.id.capacityInfo;
      TextView capacityInfo = ViewBindings.findChildViewById(rootView, id);
      if (capacityInfo == null) {
        break missingId;
      }

      id = R.id.checkBox;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.clickableArea;
      LinearLayout clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.dateInfo;
      TextView dateInfo = ViewBindings.findChildViewById(rootView, id);
      if (dateInfo == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check. Any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ItemSessionSelectionBinding((LinearLayout) rootView, capacityInfo, checkBox, clickableArea, dateInfo, separator, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
