/*
 * Binds the fragment_base_webview layout: inflate builds it and passes the root to bind, which
 * looks up emptyLayout and emptyScreenView beneath it and keeps them in final fields. A missing
 * view stops bind with a NullPointerException naming its id, so the layout and this class must
 * keep the same ids.
 */
package com.torleno.islearn.core_ui_kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.core_ui_kit.R;
import com.torleno.islearn.core_ui_kit.fragments.EmptyScreenView;

public final class FragmentBaseWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final EmptyScreenView emptyScreenView;

  private FragmentBaseWebviewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout emptyLayout, @NonNull EmptyScreenView emptyScreenView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptyScreenView = emptyScreenView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but not attached; when asked, it is added by
    // hand, so parent must be non-null then.
    View root = inflater.inflate(R.layout.fragment_base_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id holding the first view not found, which the message then names.
    missingId: {
      id = R.id.emptyLayout;
      FrameLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyScreenView;
      EmptyScreenView emptyScreenView = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast fails.
      return new FragmentBaseWebviewBinding((FrameLayout) rootView, emptyLayout, emptyScreenView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
