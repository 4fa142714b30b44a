/*
 * Binds the item_simple_button layout, whose FrameLayout root must hold a clickableArea view and a
 * text TextView. inflate builds the tree and passes its root to bind. bind finds both children by
 * id and throws NullPointerException with the resource name of the first one that is absent.
 */
package com.torleno.islearn.feature_messaging_res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_messaging_res.R;

/**
 * A view binding class for the {@code R.layout.item_simple_button} layout resource file.
 */
public final class ItemSimpleButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View clickableArea;

  @NonNull
  public final TextView text;

  /**
   * Private so that instances come only from bind, once both views have been found.
   */
  private ItemSimpleButtonBinding(@NonNull FrameLayout rootView, @NonNull View clickableArea, @NonNull TextView text) {
    this.rootView = rootView;
    this.clickableArea = clickableArea;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached so that the root itself is returned. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_simple_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the throw after the block names the missing view;
    // clickableArea is checked before text.
    missingId: {
      id = R.id.clickableArea;
      View clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ItemSimpleButtonBinding((FrameLayout) rootView, clickableArea, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
