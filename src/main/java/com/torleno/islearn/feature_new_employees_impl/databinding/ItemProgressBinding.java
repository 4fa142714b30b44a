/*
 * Binds the item_progress layout, whose root is a LinearProgressIndicator with no child views, so
 * the binding holds only that root.
 */
package com.torleno.islearn.feature_new_employees_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.torleno.islearn.feature_new_employees_impl.R;

public final class ItemProgressBinding implements ViewBinding {
  @NonNull
  private final LinearProgressIndicator rootView;

  /**
   * Private so that instances come only from bind.
   */
  private ItemProgressBinding(@NonNull LinearProgressIndicator rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearProgressIndicator getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the indicator itself is returned. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a LinearProgressIndicator.
    return new ItemProgressBinding((LinearProgressIndicator) rootView);
  }
}
