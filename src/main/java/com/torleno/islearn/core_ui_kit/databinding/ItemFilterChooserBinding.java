/*
 * Holds typed references to the root LinearLayout of the item_filter_chooser layout and its two
 * TextViews. Callers either inflate the layout through one of the inflate overloads, which both
 * end in bind, or call bind directly on a view they already inflated. bind looks up each child
 * once, so the public fields can then be used without further lookups.
 */
package com.torleno.islearn.core_ui_kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.core_ui_kit.R;

public final class ItemFilterChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final TextView selectedFilterName;

  /**
   * Private, so instances only come from bind, which has already checked that both views exist.
   */
  private ItemFilterChooserBinding(@NonNull LinearLayout rootView, @NonNull TextView filterTitle, @NonNull TextView selectedFilterName) {
    this.rootView = rootView;
    this.filterTitle = filterTitle;
    this.selectedFilterName = selectedFilterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps attaching
    // under this method's control. A true attachToParent with a null parent reaches addView on
    // null and throws.
    View root = inflater.inflate(R.layout.item_filter_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterChooserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.filterTitle;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.selectedFilterName;
      TextView selectedFilterName = ViewBindings.findChildViewById(rootView, id);
      if (selectedFilterName == null) {
        break missingId;
      }

      return new ItemFilterChooserBinding((LinearLayout) rootView, filterTitle, selectedFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
