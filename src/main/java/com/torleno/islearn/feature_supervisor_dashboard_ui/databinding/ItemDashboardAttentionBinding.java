/*
 * Wraps the item_dashboard_attention layout in an object whose fields point straight at its
 * RecyclerView and four TextViews, so callers need no repeated ID lookups. Both inflate overloads
 * end in bind, which can also be called on a view tree that already exists. bind either returns an
 * instance with every field set or throws before any instance is made.
 */
package com.torleno.islearn.feature_supervisor_dashboard_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_supervisor_dashboard_ui.R;

/**
 * Instances come only from bind, so every public field stays non-null for the object's whole life
 * and points into the tree returned by getRoot.
 */
public final class ItemDashboardAttentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView attentions;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView empty;

  @NonNull
  public final TextView selectedCount;

  @NonNull
  public final TextView title;

  private ItemDashboardAttentionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView attentions, @NonNull TextView count, @NonNull TextView empty, @NonNull TextView selectedCount, @NonNull TextView title) {
    this.rootView = rootView;
    this.attentions = attentions;
    this.count = count;
    this.empty = empty;
    this.selectedCount = selectedCount;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is never attached and gets no layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardAttentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // is the view bind needs, while parent still supplies layout params; when attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_dashboard_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardAttentionBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after any break it names the first view
    // that was not found.
    int id;
    missingId: {
      id = R.id.attentions;
      RecyclerView attentions = ViewBindings.findChildViewById(rootView, id);
      if (attentions == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.selectedCount;
      TextView selectedCount = ViewBindings.findChildViewById(rootView, id);
      if (selectedCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ItemDashboardAttentionBinding((LinearLayout) rootView, attentions, count, empty, selectedCount, title);
    }
    // Example: if attentions is found but count is not, id equals R.id.count and the message ends
    // with a resource name of the form package:id/count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
