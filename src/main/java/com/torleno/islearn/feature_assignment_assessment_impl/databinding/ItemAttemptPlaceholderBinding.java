/*
 * View binding for item_attempt_placeholder, which exposes only its FrameLayout root. bind looks
 * up nothing and only casts the root, so a root of another class throws ClassCastException and no
 * missing-id error is possible.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleno.islearn.feature_assignment_assessment_impl.R;

public final class ItemAttemptPlaceholderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemAttemptPlaceholderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttemptPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttemptPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added by hand when attachToParent is true, which
    // needs a non-null parent. Either way the binding wraps the layout root.
    View root = inflater.inflate(R.layout.item_attempt_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttemptPlaceholderBinding bind(@NonNull View rootView) {
    return new ItemAttemptPlaceholderBinding((FrameLayout) rootView);
  }
}
