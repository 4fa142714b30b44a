/*
 * Binds the item_base_filter_selectable layout: a LinearLayout row holding a TextView name and a
 * CheckBox selectButton. Both inflate overloads inflate the layout, add it to the parent only when
 * asked, and then pass its root to bind. bind finds each required child by id and builds the
 * holder, or throws an error naming the first view it could not find. The root itself is also
 * exposed as selectionClickableArea, so a listener set on that field covers the whole row.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_assignment_assessment_impl.R;

public final class ItemBaseFilterSelectableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final CheckBox selectButton;

  @NonNull
  public final LinearLayout selectionClickableArea;

  private ItemBaseFilterSelectableBinding(@NonNull LinearLayout rootView, @NonNull TextView name, @NonNull CheckBox selectButton, @NonNull LinearLayout selectionClickableArea) {
    this.rootView = rootView;
    this.name = name;
    this.selectButton = selectButton;
    this.selectionClickableArea = selectionClickableArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseFilterSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseFilterSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so bind always gets the row itself and
    // never the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_base_filter_selectable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseFilterSelectableBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id it last
    // tried, so the message names that view. For example, if name is found but selectButton is
    // not, the error names R.id.selectButton.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.selectButton;
      CheckBox selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      // This is a cast, not a lookup. A root that is not a LinearLayout throws ClassCastException
      // here, before any missing-id error could be reported.
      LinearLayout selectionClickableArea = (LinearLayout) rootView;

      return new ItemBaseFilterSelectableBinding((LinearLayout) rootView, name, selectButton, selectionClickableArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
