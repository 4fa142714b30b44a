/*
 * Wraps the item_warning layout, whose only exposed view is its ConstraintLayout root. There are
 * no child lookups, so bind cannot fail on a missing id.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torleno.islearn.feature_supervisor_requests_impl.R;

public final class ItemWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;


  private ItemWarningBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarningBinding bind(@NonNull View rootView) {
    // rootView is annotated NonNull but is still checked. A null from a caller that ignores the
    // annotation fails here, with the message rootView, instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is unchecked, so a root of another type throws ClassCastException.
    return new ItemWarningBinding((ConstraintLayout) rootView);
  }
}
