/*
 * Connects the download state layout. inflate builds view_download_state, and bind finds a
 * downloaded mark, a DonutProgress and a stop mark inside it. It returns a binding with all three
 * or throws a NullPointerException naming the first id it could not find. Lookups run in the order
 * downloadedMark, progress, stopMark, so when several are missing the message names the earliest.
 */
package com.torleno.islearn.feature_knowledge_base_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.coreui.ui.view.DonutProgress;
import com.torleno.islearn.feature_knowledge_base_impl.R;

public final class ViewDownloadStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView downloadedMark;

  @NonNull
  public final DonutProgress progress;

  @NonNull
  public final ImageView stopMark;

  private ViewDownloadStateBinding(@NonNull FrameLayout rootView, @NonNull ImageView downloadedMark, @NonNull DonutProgress progress, @NonNull ImageView stopMark) {
    this.rootView = rootView;
    this.downloadedMark = downloadedMark;
    this.progress = progress;
    this.stopMark = stopMark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDownloadStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDownloadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; the view is added after inflation so bind still
    // gets the layout's own root.
    View root = inflater.inflate(R.layout.view_download_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDownloadStateBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the error path, with id left on the view that was
    // missing.
    missingId: {
      id = R.id.downloadedMark;
      ImageView downloadedMark = ViewBindings.findChildViewById(rootView, id);
      if (downloadedMark == null) {
        break missingId;
      }

      id = R.id.progress;
      DonutProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.stopMark;
      ImageView stopMark = ViewBindings.findChildViewById(rootView, id);
      if (stopMark == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws a ClassCastException.
      return new ViewDownloadStateBinding((FrameLayout) rootView, downloadedMark, progress, stopMark);
    }
    // The resource name, such as one ending in id/progress, makes the exception say which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
