/*
 * Binds the item_training_selection layout, whose FrameLayout root holds a selectable training
 * row. The row has title and subtitle texts, a check box image, a separator, a clickable
 * LinearLayout, a view named filter and an embedded access-on-request section. bind resolves
 * children in field order. The embedded section is found by id and wrapped in its own
 * ViewAccessOnRequestBinding before the other children are checked. The first absent child stops
 * the lookup and is reported by resource name, and the root must be a FrameLayout.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_supervisor_requests_impl.R;

public final class ItemTrainingSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This holds the nested binding built from the child with id access_on_request, so that
   * section's parts are reached through this object rather than as fields here.
   */
  @NonNull
  public final ViewAccessOnRequestBinding accessOnRequest;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final LinearLayout clickableArea;

  @NonNull
  public final View filter;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ItemTrainingSelectionBinding(@NonNull FrameLayout rootView, @NonNull ViewAccessOnRequestBinding accessOnRequest, @NonNull ImageView checkBox, @NonNull LinearLayout clickableArea, @NonNull View filter, @NonNull View separator, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.accessOnRequest = accessOnRequest;
    this.checkBox = checkBox;
    this.clickableArea = clickableArea;
    this.filter = filter;
    this.separator = separator;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_training_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is spelled access_on_request, while the field is accessOnRequest.
      id = R.id.access_on_request;
      View accessOnRequest = ViewBindings.findChildViewById(rootView, id);
      if (accessOnRequest == null) {
        break missingId;
      }
      // The wrapping happens right after the null check. Any failure inside the nested bind
      // therefore surfaces before the remaining lookups of this row run.
      ViewAccessOnRequestBinding binding_accessOnRequest = ViewAccessOnRequestBinding.bind(accessOnRequest);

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

      id = R.id.filter;
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, after all lookups. A root of another type throws
      // ClassCastException rather than the missing-id error.
      return new ItemTrainingSelectionBinding((FrameLayout) rootView, binding_accessOnRequest, checkBox, clickableArea, filter, separator, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
