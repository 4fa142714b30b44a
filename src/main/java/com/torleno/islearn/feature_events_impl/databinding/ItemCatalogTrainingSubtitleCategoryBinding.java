/*
 * Holds a layout whose root view is itself the only TextView, so the same object is exposed as
 * both the root and category; inflate builds it from item_catalog_training_subtitle_category and
 * passes it to bind, which performs no id lookups.
 */
package com.torleno.islearn.feature_events_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleno.islearn.feature_events_impl.R;

public final class ItemCatalogTrainingSubtitleCategoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView category;

  private ItemCatalogTrainingSubtitleCategoryBinding(@NonNull TextView rootView,
      @NonNull TextView category) {
    this.rootView = rootView;
    this.category = category;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogTrainingSubtitleCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogTrainingSubtitleCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and the parent only supplies layout parameters. Attaching is
    // done by addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_catalog_training_subtitle_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogTrainingSubtitleCategoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast with ClassCastException.
    TextView category = (TextView) rootView;

    return new ItemCatalogTrainingSubtitleCategoryBinding((TextView) rootView, category);
  }
}
