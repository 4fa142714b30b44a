/*
 * Holds the views of fragment_base_webview_with_toolbar: either inflate overload builds the layout
 * and hands its root to bind, which finds emptyLayout, emptyScreenView and toolbar in that order
 * and stores them with the LinearLayout root. bind needs all three; the first one absent stops it
 * with a NullPointerException before any binding exists.
 */
package com.torleno.islearn.core_ui_kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.core_ui_kit.R;
import com.torleno.islearn.core_ui_kit.fragments.EmptyScreenView;

public final class FragmentBaseWebviewWithToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final EmptyScreenView emptyScreenView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentBaseWebviewWithToolbarBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout emptyLayout, @NonNull EmptyScreenView emptyScreenView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptyScreenView = emptyScreenView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseWebviewWithToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseWebviewWithToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root for bind; attaching
    // is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_webview_with_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseWebviewWithToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so a break reports the view it was looking for; with toolbar
      // missing, the message names the toolbar id.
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which the layout's top element must be.
      return new FragmentBaseWebviewWithToolbarBinding((LinearLayout) rootView, emptyLayout, emptyScreenView, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
