/*
 * Binds item_kb_title_placeholder, a layout whose root is a plain View with no bound children, so
 * the binding carries only that root.
 */
package com.torleno.islearn.feature_knowledge_base_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleno.islearn.feature_knowledge_base_impl.R;

public final class ItemKbTitlePlaceholderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemKbTitlePlaceholderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKbTitlePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKbTitlePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_kb_title_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No lookups and a cast to View that cannot fail, so bind accepts any view and never throws.
   * Nothing checks that the view came from this layout.
   */
  @NonNull
  public static ItemKbTitlePlaceholderBinding bind(@NonNull View rootView) {
    {
      return new ItemKbTitlePlaceholderBinding((View) rootView);
    }
  }
}
