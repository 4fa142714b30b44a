/*
 * Binds the crop layout's LinearLayout root with its toolbar, PhotoZoomView, buttonsContainer,
 * saveButton and saveButtonProgressBar. It is used alone through inflate, or through bind for the
 * layout included in fragment_avatar_change. Either way, bind finds the five children in turn and
 * throws NullPointerException with the first missing id's resource name.
 */
package com.torleno.islearn.feature_avatar_change_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.torleno.islearn.feature_avatar_change_impl.R;
import com.torleno.islearn.feature_avatar_change_impl.ui.view.PhotoZoomView;

public final class FragmentCreateThumbnailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout buttonsContainer;

  /**
   * The lookup's result is cast to this custom type, so a view of another type under that id fails
   * with ClassCastException in bind.
   */
  @NonNull
  public final PhotoZoomView photoZoomView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ProgressBar saveButtonProgressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentCreateThumbnailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout buttonsContainer, @NonNull PhotoZoomView photoZoomView, @NonNull Button saveButton, @NonNull ProgressBar saveButtonProgressBar, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.photoZoomView = photoZoomView;
    this.saveButton = saveButton;
    this.saveButtonProgressBar = saveButtonProgressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent even though attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_create_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateThumbnailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run buttonsContainer, photoZoomView, saveButton, saveButtonProgressBar, then
    // toolbar; the first missing one ends the block with id set to it.
    missingId: {
      id = R.id.buttonsContainer;
      FrameLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.photoZoomView;
      PhotoZoomView photoZoomView = ViewBindings.findChildViewById(rootView, id);
      if (photoZoomView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.saveButtonProgressBar;
      ProgressBar saveButtonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // When this binds the container inside fragment_avatar_change, that container must be this
      // LinearLayout root, or the cast throws.
      return new FragmentCreateThumbnailBinding((LinearLayout) rootView, buttonsContainer, photoZoomView, saveButton, saveButtonProgressBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package-qualified id name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
