/*
 * Typed references to the views of the fragment_avatar_change layout: its root FrameLayout, the
 * progress bar, and the included crop layout wrapped in its own FragmentCreateThumbnailBinding.
 * inflate builds the view tree and hands it to bind. bind finds each required child and, if one is
 * absent, fails with the missing id's resource name.
 */
package com.torleno.islearn.feature_avatar_change_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_avatar_change_impl.R;

public final class FragmentAvatarChangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentCreateThumbnailBinding fragmentContainer;

  /**
   * parentLayout is the very object held in rootView.
   */
  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentAvatarChangeBinding(@NonNull FrameLayout rootView, @NonNull FragmentCreateThumbnailBinding fragmentContainer, @NonNull FrameLayout parentLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvatarChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvatarChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // params, while adding it stays under the attachToParent flag.
    View root = inflater.inflate(R.layout.fragment_avatar_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvatarChangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.fragmentContainer;
      View fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }
      // The included container must have the crop layout's LinearLayout root and all its required
      // children, or that bind throws first.
      FragmentCreateThumbnailBinding binding_fragmentContainer = FragmentCreateThumbnailBinding.bind(fragmentContainer);

      FrameLayout parentLayout = (FrameLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentAvatarChangeBinding((FrameLayout) rootView, binding_fragmentContainer, parentLayout, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
