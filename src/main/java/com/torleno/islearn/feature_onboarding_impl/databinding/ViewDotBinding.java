/*
 * Wraps the root view of the view_dot layout and holds nothing else, so a binding is only a typed
 * handle on that one view. Both inflate overloads end in bind, and ViewDotIndicatorBinding calls
 * bind on each of its dot children.
 */
package com.torleno.islearn.feature_onboarding_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleno.islearn.feature_onboarding_impl.R;

public final class ViewDotBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewDotBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it only borrows parent's layout params; attaching is left to
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDotBinding bind(@NonNull View rootView) {
    // bind looks nothing up, so this null check is its only validation; a null root fails here
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewDotBinding((View) rootView);
  }
}
