/*
 * View binding for the fragment_awards layout: a FrameLayout root holding one ComposeView with id
 * composeEmptyStubComponent. Both inflate overloads end in bind(), which looks the ComposeView up
 * and either returns a binding holding both views or throws, so a binding never holds a null
 * field.
 */
package com.torleno.islearn.feature_awards_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_awards_impl.R;

public final class FragmentAwardsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeEmptyStubComponent;

  private FragmentAwardsBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeEmptyStubComponent) {
    this.rootView = rootView;
    this.composeEmptyStubComponent = composeEmptyStubComponent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAwardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent, which
    // is what bind() needs; the parent is still passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.fragment_awards, parent, false);
    // A caller asking to attach must pass a non-null parent, because it is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAwardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.composeEmptyStubComponent;
      ComposeView composeEmptyStubComponent = ViewBindings.findChildViewById(rootView, id);
      if (composeEmptyStubComponent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; binding any other root view throws
      // ClassCastException.
      return new FragmentAwardsBinding((FrameLayout) rootView, composeEmptyStubComponent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
