/*
 * Binds the item_group layout, whose root LinearLayout also serves as clickableArea, alongside
 * arrow and title. inflate creates the tree and passes the root to bind. bind checks the two
 * looked-up children and throws a NullPointerException naming the first missing one.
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

public final class ItemGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Same object as the root: bind assigns rootView here without an id lookup.
   */
  @NonNull
  public final LinearLayout clickableArea;

  @NonNull
  public final TextView title;

  private ItemGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow, @NonNull LinearLayout clickableArea, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.clickableArea = clickableArea;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's root; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // id is not reassigned for this step. A ClassCastException here means the root is not a
      // LinearLayout; it is not reported as a missing view.
      LinearLayout clickableArea = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemGroupBinding((LinearLayout) rootView, arrow, clickableArea, title);
    }
    // A missing title leaves id at R.id.title, a missing arrow at R.id.arrow; the name of that id
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
