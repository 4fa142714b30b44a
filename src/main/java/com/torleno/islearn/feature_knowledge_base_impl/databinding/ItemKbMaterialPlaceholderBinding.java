/*
 * Binds item_kb_material_placeholder: a FrameLayout root with two child Views, card and list, both
 * required by bind.
 */
package com.torleno.islearn.feature_knowledge_base_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_knowledge_base_impl.R;

public final class ItemKbMaterialPlaceholderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Exposed as a plain View, as is list, so callers use only View methods on them.
   */
  @NonNull
  public final View card;

  @NonNull
  public final View list;

  private ItemKbMaterialPlaceholderBinding(@NonNull FrameLayout rootView, @NonNull View card, @NonNull View list) {
    this.rootView = rootView;
    this.card = card;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKbMaterialPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKbMaterialPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout root. When attachToParent is true
    // the root is added to parent by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_kb_material_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKbMaterialPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run card, then list. The first miss breaks out with id holding its id, so list is
    // never searched if card is absent.
    missingId: {
      id = R.id.card;
      View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.list;
      View list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Reached only with both views found; the cast requires a FrameLayout root.
      return new ItemKbMaterialPlaceholderBinding((FrameLayout) rootView, card, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
