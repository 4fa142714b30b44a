/*
 * Binds item_kb_stub_empty, whose root is itself a StubScreenComponent with no child views bound,
 * so the binding holds just that root.
 */
package com.torleno.islearn.feature_knowledge_base_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleno.islearn.core_ui_kit.view.stubScreen.StubScreenComponent;
import com.torleno.islearn.feature_knowledge_base_impl.R;

public final class ItemKbStubEmptyBinding implements ViewBinding {
  @NonNull
  private final StubScreenComponent rootView;

  private ItemKbStubEmptyBinding(@NonNull StubScreenComponent rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public StubScreenComponent getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKbStubEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKbStubEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation, so the layout root, not parent, is passed to bind; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_kb_stub_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs no id lookups, so it never raises the missing-view exception. The only check is the
   * cast, which throws ClassCastException if rootView is not a StubScreenComponent.
   */
  @NonNull
  public static ItemKbStubEmptyBinding bind(@NonNull View rootView) {
    {
      return new ItemKbStubEmptyBinding((StubScreenComponent) rootView);
    }
  }
}
