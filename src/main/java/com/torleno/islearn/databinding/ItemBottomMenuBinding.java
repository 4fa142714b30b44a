/*
 * Holds typed references to the views of the item_bottom_menu layout, so callers reach them
 * without repeated id lookups. Both inflate overloads inflate the layout unattached, add it to the
 * parent if asked, and then pass the root to bind. bind looks up five children by id and builds
 * the binding only when every one is found. The root must be a ConstraintLayout because bind casts
 * it, and all view fields are final, fixed at construction.
 */
package com.torleno.islearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.R;

public final class ItemBottomMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badgeCounter;

  @NonNull
  public final TextView badgePoint;

  @NonNull
  public final FrameLayout clickableArea;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  private ItemBottomMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView badgeCounter, @NonNull TextView badgePoint,
      @NonNull FrameLayout clickableArea, @NonNull ImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.badgeCounter = badgeCounter;
    this.badgePoint = badgePoint;
    this.clickableArea = clickableArea;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false mean the inflated view gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, because inflate with true
    // returns the parent rather than the layout's own top view, which bind needs.
    View root = inflater.inflate(R.layout.item_bottom_menu, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id, so
    // the code after the block runs only on failure. The block itself always ends in return.
    missingId: {
      id = R.id.badgeCounter;
      TextView badgeCounter = ViewBindings.findChildViewById(rootView, id);
      if (badgeCounter == null) {
        break missingId;
      }

      id = R.id.badgePoint;
      TextView badgePoint = ViewBindings.findChildViewById(rootView, id);
      if (badgePoint == null) {
        break missingId;
      }

      id = R.id.clickableArea;
      FrameLayout clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException even when all
      // five children exist.
      return new ItemBottomMenuBinding((ConstraintLayout) rootView, badgeCounter, badgePoint,
          clickableArea, icon, name);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view that is missing. For example, a layout lacking badgePoint fails here after
    // badgeCounter was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
