/*
 * Binds the item_label_attention_type layout: a FrameLayout root holding count and title
 * TextViews, an icon ImageView and a foreground view of unspecified type. inflate creates the tree
 * and calls bind, which resolves the four IDs in order and either builds the object or throws
 * naming the first missing ID.
 */
package com.torleno.islearn.feature_supervisor_dashboard_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_supervisor_dashboard_ui.R;

public final class ItemLabelAttentionTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView count;

  /**
   * Typed as plain View, so the layout may use any widget under this ID without failing the cast
   * in bind.
   */
  @NonNull
  public final View foreground;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private ItemLabelAttentionTypeBinding(@NonNull FrameLayout rootView, @NonNull TextView count, @NonNull View foreground, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.count = count;
    this.foreground = foreground;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelAttentionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelAttentionTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the FrameLayout root rather than parent, which is the view bind
    // must receive.
    View root = inflater.inflate(R.layout.item_label_attention_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelAttentionTypeBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it identifies the absent view.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.foreground;
      View foreground = ViewBindings.findChildViewById(rootView, id);
      if (foreground == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every argument is non-null here; the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new ItemLabelAttentionTypeBinding((FrameLayout) rootView, count, foreground, icon, title);
    }
    // Example: with count present and foreground missing, id is R.id.foreground and the message
    // names foreground rather than the later icon or title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
