/*
 * Binds the downloading dialog layout: a LinearLayout root holding a title, a ProgressBar, percent
 * and byte-count texts, and a cancel button. bind finds all five children in a fixed order and
 * builds the binding only when every one is present. inflate creates the tree and routes it
 * through bind, so callers get the views directly without lookups.
 */
package com.torleno.islearn.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.coreui.R;

public final class LayDownloadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView byteProgress;

  @NonNull
  public final Button cancelButton;

  private LayDownloadingDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull ProgressBar progress, @NonNull TextView percent, @NonNull TextView byteProgress, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.title = title;
    this.progress = progress;
    this.percent = percent;
    this.byteProgress = byteProgress;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDownloadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates detached, with no parent to size the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDownloadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the root comes back unattached; attachToParent then
    // decides whether to add it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_downloading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDownloadingDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so on a break it still names the view that was not found.
    // If title, progress and percent are found but byteProgress is null, the break leaves id at
    // R.id.byteProgress and cancelButton is never searched.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.byteProgress;
      TextView byteProgress = ViewBindings.findChildViewById(rootView, id);
      if (byteProgress == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      return new LayDownloadingDialogBinding((LinearLayout) rootView, title, progress, percent, byteProgress, cancelButton);
    }
    // getResourceName gives the full package:id/name form, so the message reads like Missing
    // required view with ID: <package>:id/byteProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
