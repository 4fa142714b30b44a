/*
 * Binds the item_checklist_section layout: a LinearLayout root holding an expand container, number
 * and title texts, an expand image and a nested RecyclerView for criteria. inflate builds the
 * tree, and bind finds the five children by id in the order they are declared, building the
 * binding only when every one exists. bind only locates criteriaList and sets no adapter or layout
 * manager on it, so the list shows nothing until something else does.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.databinding;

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

import com.torleno.islearn.feature_on_the_job_training_impl.R;

public final class ItemChecklistSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id anywhere under the root, not necessarily as a direct child. It is a separate
   * LinearLayout from rootView.
   */
  @NonNull
  public final LinearLayout expandContainer;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView expandImage;

  @NonNull
  public final RecyclerView criteriaList;

  private ItemChecklistSectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout expandContainer, @NonNull TextView number, @NonNull TextView title, @NonNull ImageView expandImage, @NonNull RecyclerView criteriaList) {
    this.rootView = rootView;
    this.expandContainer = expandContainer;
    this.number = number;
    this.title = title;
    this.expandImage = expandImage;
    this.criteriaList = criteriaList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChecklistSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChecklistSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the section root. The manual
    // addView happens only when attachToParent is true, and a non-null parent is needed then.
    View root = inflater.inflate(R.layout.item_checklist_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChecklistSectionBinding bind(@NonNull View rootView) {
    int id;
    // Checks run expandContainer, number, title, expandImage, then criteriaList, and the first
    // null breaks out with id pointing at that view. For example, a layout lacking both
    // expandImage and criteriaList fails with R.id.expandImage, and criteriaList is never looked
    // up.
    missingId: {
      id = R.id.expandContainer;
      LinearLayout expandContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandContainer == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.expandImage;
      ImageView expandImage = ViewBindings.findChildViewById(rootView, id);
      if (expandImage == null) {
        break missingId;
      }

      id = R.id.criteriaList;
      RecyclerView criteriaList = ViewBindings.findChildViewById(rootView, id);
      if (criteriaList == null) {
        break missingId;
      }

      // Cast to LinearLayout; a layout whose root is another type throws ClassCastException here.
      return new ItemChecklistSectionBinding((LinearLayout) rootView, expandContainer, number, title, expandImage, criteriaList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
