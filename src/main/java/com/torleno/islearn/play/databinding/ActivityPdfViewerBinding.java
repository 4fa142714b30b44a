/*
 * Wraps the activity_pdf_viewer layout, whose root FrameLayout also serves as the PDF fragment
 * container. The binding therefore holds the same view under two names, with no ID lookup.
 */
package com.torleno.islearn.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleno.islearn.play.R;

public final class ActivityPdfViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout pdfFragmentContainer;

  private ActivityPdfViewerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout pdfFragmentContainer) {
    this.rootView = rootView;
    this.pdfFragmentContainer = pdfFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate overload, the view is added to the parent only by addView, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViewerBinding bind(@NonNull View rootView) {
    // A null root fails here with a clear message instead of at the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so this cast and the next fail together if the root is not
    // a FrameLayout.
    FrameLayout pdfFragmentContainer = (FrameLayout) rootView;

    return new ActivityPdfViewerBinding((FrameLayout) rootView, pdfFragmentContainer);
  }
}
