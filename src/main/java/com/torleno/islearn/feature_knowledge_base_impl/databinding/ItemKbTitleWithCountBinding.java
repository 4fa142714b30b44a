/*
 * Binds item_kb_title_with_count, a LinearLayout root with an arrow image and two text views,
 * title and count. inflate builds the view tree, and bind resolves arrow, count and title by id
 * before constructing the binding.
 */
package com.torleno.islearn.feature_knowledge_base_impl.databinding;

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

import com.torleno.islearn.feature_knowledge_base_impl.R;

public final class ItemKbTitleWithCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind once all three lookups succeed, so no field is ever null.
   */
  private ItemKbTitleWithCountBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow, @NonNull TextView count, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.count = count;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKbTitleWithCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKbTitleWithCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The manual addView below keeps the return value the
    // layout root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_kb_title_with_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKbTitleWithCountBinding bind(@NonNull View rootView) {
    int id;
    // Order is arrow, count, title. For example, with count absent, the break leaves id at
    // R.id.count and title is never searched.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemKbTitleWithCountBinding((LinearLayout) rootView, arrow, count, title);
    }
    // Converts id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
