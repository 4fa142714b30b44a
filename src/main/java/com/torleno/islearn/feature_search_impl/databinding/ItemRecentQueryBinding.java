/*
 * Gives typed access to the item_recent_query layout: a LinearLayout root holding a delete
 * ImageView, queryDeleteButton, and a TextView, queryText. inflate loads the layout detached and
 * bind finds both children by ID, throwing a NullPointerException that names the first one
 * missing.
 */
package com.torleno.islearn.feature_search_impl.databinding;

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

import com.torleno.islearn.feature_search_impl.R;

public final class ItemRecentQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView queryDeleteButton;

  @NonNull
  public final TextView queryText;

  private ItemRecentQueryBinding(@NonNull LinearLayout rootView, @NonNull ImageView queryDeleteButton, @NonNull TextView queryText) {
    this.rootView = rootView;
    this.queryDeleteButton = queryDeleteButton;
    this.queryText = queryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached later through addView, so the binding's root is the row
    // itself.
    View root = inflater.inflate(R.layout.item_recent_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentQueryBinding bind(@NonNull View rootView) {
    // Records each ID before its lookup so the thrown message names the failing one.
    int id;
    missingId: {
      // queryDeleteButton is looked up first; if both are missing the message names it, not
      // queryText.
      id = R.id.queryDeleteButton;
      ImageView queryDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (queryDeleteButton == null) {
        break missingId;
      }

      id = R.id.queryText;
      TextView queryText = ViewBindings.findChildViewById(rootView, id);
      if (queryText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ItemRecentQueryBinding((LinearLayout) rootView, queryDeleteButton, queryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
