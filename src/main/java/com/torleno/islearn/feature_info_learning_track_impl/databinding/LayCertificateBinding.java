/*
 * Binds the certificate layout, which exposes only its LinearLayout root. inflate builds the
 * layout and passes the root to bind, which has no child views to look up.
 */
package com.torleno.islearn.feature_info_learning_track_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleno.islearn.feature_info_learning_track_impl.R;

public final class LayCertificateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayCertificateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so the root is this layout, not the parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayCertificateBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView", and a root
    // that is not a LinearLayout fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayCertificateBinding((LinearLayout) rootView);
  }
}
