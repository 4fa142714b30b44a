/*
 * Binds the media picker fragment layout to typed fields by looking up the flow helper and four
 * media type buttons by ID, and keeps the root constraint layout. Callers can use either inflate
 * method, which both end in bind, or pass an already inflated root straight to bind. In every path
 * a missing required view stops binding with a NullPointerException that names the missing
 * resource.
 */
package com.torleno.islearn.feature_media_picker_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_media_picker_impl.R;
import com.torleno.islearn.feature_media_picker_impl.ui.view.MediaTypeButton;

public final class FragmentMediaPickerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Flow attemptsCountFlow;

  public final MediaTypeButton cameraButton;

  public final MediaTypeButton fileButton;

  public final MediaTypeButton imageButton;

  public final MediaTypeButton videoButton;

  private FragmentMediaPickerBinding(ConstraintLayout rootView, Flow attemptsCountFlow,
      MediaTypeButton cameraButton, MediaTypeButton fileButton, MediaTypeButton imageButton,
      MediaTypeButton videoButton) {
    this.rootView = rootView;
    this.attemptsCountFlow = attemptsCountFlow;
    this.cameraButton = cameraButton;
    this.fileButton = fileButton;
    this.imageButton = imageButton;
    this.videoButton = videoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so the root still gets layout params from parent.
    // It is attached afterwards only when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_media_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaPickerBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps to one shared error path. Because id always holds the last ID
    // tried, the message names exactly the view that was not found. Lookups run in a fixed order,
    // so if several views are missing only the first one in that order is reported.
    missingId: {
      id = R.id.attemptsCountFlow;
      Flow attemptsCountFlow = ViewBindings.findChildViewById(rootView, id);
      if (attemptsCountFlow == null) {
        break missingId;
      }

      id = R.id.cameraButton;
      MediaTypeButton cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.fileButton;
      MediaTypeButton fileButton = ViewBindings.findChildViewById(rootView, id);
      if (fileButton == null) {
        break missingId;
      }

      id = R.id.imageButton;
      MediaTypeButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.videoButton;
      MediaTypeButton videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentMediaPickerBinding((ConstraintLayout) rootView, attemptsCountFlow,
          cameraButton, fileButton, imageButton, videoButton);
    }
    // getResourceName turns the numeric ID into its full resource name, for example
    // package:id/cameraButton, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
