/*
 * Binds the item_root_filter_attentions layout, a LinearLayout root holding a count TextView and a
 * RecyclerView list, to typed fields. inflate builds the tree from the layout resource and passes
 * its root to bind. bind resolves both children in order and constructs the binding only once both
 * are found; otherwise it throws.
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

public final class ItemRootFilterAttentionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attentionsCount;

  @NonNull
  public final RecyclerView attentionsList;

  private ItemRootFilterAttentionsBinding(@NonNull LinearLayout rootView, @NonNull TextView attentionsCount, @NonNull RecyclerView attentionsList) {
    this.rootView = rootView;
    this.attentionsCount = attentionsCount;
    this.attentionsList = attentionsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRootFilterAttentionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRootFilterAttentionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching even when a parent is given. The parent only shapes the layout
    // params here, and addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.item_root_filter_attentions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRootFilterAttentionsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and id is set before each one. A break out of this block
    // therefore leaves id on the first view that was not found, e.g. attentionsList when only that
    // child is missing.
    missingId: {
      id = R.id.attentionsCount;
      TextView attentionsCount = ViewBindings.findChildViewById(rootView, id);
      if (attentionsCount == null) {
        break missingId;
      }

      id = R.id.attentionsList;
      RecyclerView attentionsList = ViewBindings.findChildViewById(rootView, id);
      if (attentionsList == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is handed a view of
      // another type.
      return new ItemRootFilterAttentionsBinding((LinearLayout) rootView, attentionsCount, attentionsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
