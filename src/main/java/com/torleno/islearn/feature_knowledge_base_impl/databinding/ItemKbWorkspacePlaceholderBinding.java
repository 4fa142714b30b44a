/*
 * Wraps the workspace placeholder layout, which binds no child views. inflate builds
 * item_kb_workspace_placeholder, and bind only stores the given root, which getRoot returns as a
 * plain View.
 */
package com.torleno.islearn.feature_knowledge_base_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleno.islearn.feature_knowledge_base_impl.R;

public final class ItemKbWorkspacePlaceholderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemKbWorkspacePlaceholderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKbWorkspacePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKbWorkspacePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params; adding it by hand keeps the inflated view, not the
    // parent, as the root given to bind.
    View root = inflater.inflate(R.layout.item_kb_workspace_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKbWorkspacePlaceholderBinding bind(@NonNull View rootView) {
    {
      // No lookups are made, so bind never throws and accepts any view as the root.
      return new ItemKbWorkspacePlaceholderBinding((View) rootView);
    }
  }
}
