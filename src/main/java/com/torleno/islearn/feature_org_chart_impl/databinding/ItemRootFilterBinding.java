/*
 * Inflates or binds the item_root_filter layout, whose root must be a LinearLayout, and exposes
 * eight children as final fields: two clickable areas, a more icon and text, a selected count
 * text, a nested RecyclerView, a separator and a title. Both inflate overloads end in bind, which
 * resolves all eight in a fixed order. It either returns a complete binding or throws naming the
 * first id it could not find, and the binding keeps no state beyond these references.
 */
package com.torleno.islearn.feature_org_chart_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_org_chart_impl.R;

public final class ItemRootFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * moreClickableArea, selectionClickableArea and separator are plain Views, so any view type with
   * those ids passes the lookup.
   */
  @NonNull
  public final View moreClickableArea;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView rootMore;

  @NonNull
  public final TextView selectedCount;

  @NonNull
  public final View selectionClickableArea;

  /**
   * selectionList is a RecyclerView nested inside this item; the binding only finds it and
   * attaches no adapter of its own.
   */
  @NonNull
  public final RecyclerView selectionList;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  private ItemRootFilterBinding(@NonNull LinearLayout rootView, @NonNull View moreClickableArea, @NonNull ImageView moreIcon, @NonNull TextView rootMore, @NonNull TextView selectedCount, @NonNull View selectionClickableArea, @NonNull RecyclerView selectionList, @NonNull View separator, @NonNull TextView title) {
    this.rootView = rootView;
    this.moreClickableArea = moreClickableArea;
    this.moreIcon = moreIcon;
    this.rootMore = rootMore;
    this.selectedCount = selectedCount;
    this.selectionClickableArea = selectionClickableArea;
    this.selectionList = selectionList;
    this.separator = separator;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRootFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRootFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; addView below does it when asked, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_root_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRootFilterBinding bind(@NonNull View rootView) {
    int id;
    // With eight lookups the order decides what is reported: if both rootMore and title are
    // missing, the checks break at rootMore, the third one, and only rootMore is named.
    missingId: {
      id = R.id.moreClickableArea;
      View moreClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (moreClickableArea == null) {
        break missingId;
      }

      id = R.id.moreIcon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.rootMore;
      TextView rootMore = ViewBindings.findChildViewById(rootView, id);
      if (rootMore == null) {
        break missingId;
      }

      id = R.id.selectedCount;
      TextView selectedCount = ViewBindings.findChildViewById(rootView, id);
      if (selectedCount == null) {
        break missingId;
      }

      id = R.id.selectionClickableArea;
      View selectionClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (selectionClickableArea == null) {
        break missingId;
      }

      id = R.id.selectionList;
      RecyclerView selectionList = ViewBindings.findChildViewById(rootView, id);
      if (selectionList == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemRootFilterBinding((LinearLayout) rootView, moreClickableArea, moreIcon, rootMore, selectedCount, selectionClickableArea, selectionList, separator, title);
    }
    // getResourceName maps the int id back to its resource name, and this line runs only after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
