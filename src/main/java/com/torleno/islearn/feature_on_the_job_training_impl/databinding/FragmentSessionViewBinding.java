/*
 * Wraps the fragment_session_view layout, a LinearLayout holding a toolbar, a frame placeholder, a
 * progress bar and an EmptyScreenView, so callers reach those views as typed final fields instead
 * of repeating lookups. Both inflate overloads lead into bind, which looks up each child by id in
 * a fixed order and builds the binding only when all four are found; otherwise it throws an
 * exception naming the first id it could not find. getRoot returns the same LinearLayout that bind
 * received.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.torleno.islearn.core_ui_kit.fragments.EmptyScreenView;
import com.torleno.islearn.feature_on_the_job_training_impl.R;

public final class FragmentSessionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final FrameLayout placeholder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EmptyScreenView emptyScreenView;

  private FragmentSessionViewBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull FrameLayout placeholder, @NonNull ProgressBar progressBar, @NonNull EmptyScreenView emptyScreenView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.placeholder = placeholder;
    this.progressBar = progressBar;
    this.emptyScreenView = emptyScreenView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns the parent
    // instead of the layout root, and bind needs the root. A non-null parent still supplies layout
    // params, and attachToParent true needs a non-null parent because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.fragment_session_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the return to the throw below. id keeps
    // the last id tried, so the message names the first missing view: if the toolbar is present
    // and the placeholder absent, id is left at R.id.placeholder.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.placeholder;
      FrameLayout placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.emptyScreenView;
      EmptyScreenView emptyScreenView = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSessionViewBinding((LinearLayout) rootView, toolbar, placeholder, progressBar, emptyScreenView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
