/*
 * Holds a layout whose root is a single TextView, exposed both as the root and as text; inflate
 * builds it from item_catalog_training_subtitle_text, and bind only checks for null and casts,
 * without any id lookups.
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

public final class ItemCatalogTrainingSubtitleTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private ItemCatalogTrainingSubtitleTextBinding(@NonNull TextView rootView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogTrainingSubtitleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogTrainingSubtitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only lends layout parameters. The optional
    // attach follows as addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_catalog_training_subtitle_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogTrainingSubtitleTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text and rootView are the same object; a non-TextView root throws ClassCastException here.
    TextView text = (TextView) rootView;

    return new ItemCatalogTrainingSubtitleTextBinding((TextView) rootView, text);
  }
}
