/*
 * Binds item_kb_horizontal_list, whose FrameLayout root holds a single RecyclerView, so callers
 * reach that nested RecyclerView through a typed field.
 */
package com.torleno.islearn.feature_knowledge_base_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_knowledge_base_impl.R;

public final class ItemKbHorizontalListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemKbHorizontalListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKbHorizontalListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent: the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKbHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false, so the returned view is the layout root that bind casts; parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_kb_horizontal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKbHorizontalListBinding bind(@NonNull View rootView) {
    int id;
    // A break can only come from the recyclerView lookup, so the exception always names that id.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when the RecyclerView was found. Throws ClassCastException if the root is not
      // a FrameLayout.
      return new ItemKbHorizontalListBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
