/*
 * Binds the lay_download_status_icon layout, a FrameLayout holding the completed, error and
 * notDownloaded ImageViews, a DonutProgress and a CircularProgressIndicator named waiting. Both
 * inflate overloads inflate without attaching, optionally add the view to a parent, and call bind.
 * bind resolves the five children in a fixed order. It either returns a binding with all of them
 * set or throws a NullPointerException naming the first id it could not find.
 */
package com.torleno.islearn.core_ui_kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torleno.islearn.core_ui_kit.R;
import com.torleno.islearn.coreui.ui.view.DonutProgress;

public final class LayDownloadStatusIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView completed;

  @NonNull
  public final ImageView error;

  @NonNull
  public final ImageView notDownloaded;

  /**
   * DonutProgress is a custom view from the coreui package, so the layout must use that class for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final DonutProgress progress;

  @NonNull
  public final CircularProgressIndicator waiting;

  private LayDownloadStatusIconBinding(@NonNull FrameLayout rootView, @NonNull ImageView completed, @NonNull ImageView error, @NonNull ImageView notDownloaded, @NonNull DonutProgress progress, @NonNull CircularProgressIndicator waiting) {
    this.rootView = rootView;
    this.completed = completed;
    this.error = error;
    this.notDownloaded = notDownloaded;
    this.progress = progress;
    this.waiting = waiting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDownloadStatusIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDownloadStatusIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.lay_download_status_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDownloadStatusIconBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run completed, error, notDownloaded, progress, waiting. If only waiting is absent,
    // the first four succeed and id is left as R.id.waiting for the message.
    missingId: {
      id = R.id.completed;
      ImageView completed = ViewBindings.findChildViewById(rootView, id);
      if (completed == null) {
        break missingId;
      }

      id = R.id.error;
      ImageView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.notDownloaded;
      ImageView notDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (notDownloaded == null) {
        break missingId;
      }

      id = R.id.progress;
      DonutProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.waiting;
      CircularProgressIndicator waiting = ViewBindings.findChildViewById(rootView, id);
      if (waiting == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayDownloadStatusIconBinding((FrameLayout) rootView, completed, error, notDownloaded, progress, waiting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
