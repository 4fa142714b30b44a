/*
 * Binds the item_filter_attention_type layout: a FrameLayout root holding count and title
 * TextViews, an icon ImageView and a LinearLayout named item. inflate creates the tree and passes
 * it to bind, which resolves the four IDs in order and either returns an object with every field
 * set or throws with the first missing ID.
 */
package com.torleno.islearn.feature_supervisor_dashboard_ui.databinding;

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

import com.torleno.islearn.feature_supervisor_dashboard_ui.R;

public final class ItemFilterAttentionTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView icon;

  /**
   * item is a LinearLayout inside the FrameLayout root, not the root itself, so getRoot and item
   * return different views.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView title;

  private ItemFilterAttentionTypeBinding(@NonNull FrameLayout rootView, @NonNull TextView count, @NonNull ImageView icon, @NonNull LinearLayout item, @NonNull TextView title) {
    this.rootView = rootView;
    this.count = count;
    this.icon = icon;
    this.item = item;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterAttentionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterAttentionTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the FrameLayout root even when parent is given;
    // parent only supplies layout params, and attaching happens through addView.
    View root = inflater.inflate(R.layout.item_filter_attention_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterAttentionTypeBinding bind(@NonNull View rootView) {
    // The current lookup's ID, reused after the block to name a missing view.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Argument order matches the constructor; count and title are both TextView, so swapping
      // them would compile yet bind the wrong views.
      return new ItemFilterAttentionTypeBinding((FrameLayout) rootView, count, icon, item, title);
    }
    // Example: a layout with count and icon but no item fails here with the resource name of item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
