/*
 * Gives typed access to the view_learner_certificates_preview layout: a list container, a content
 * container, an empty text, a show-more text and a show-more clickable area. The layout is
 * inflated through either overload or bound from an existing view. bind resolves all five children
 * by id before building the object. This class only holds the references; callers decide what each
 * view shows.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_supervisor_dashboard_impl.R;

public final class ViewLearnerCertificatesPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is typed as a LinearLayout, so anything placed in it is a plain child view of a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout certificatesList;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView showMore;

  /**
   * This is held apart from showMore. Both are looked up independently, and both must exist for
   * bind to succeed.
   */
  @NonNull
  public final LinearLayout showMoreClickableArea;

  private ViewLearnerCertificatesPreviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout certificatesList, @NonNull LinearLayout contentView, @NonNull TextView emptyView, @NonNull TextView showMore, @NonNull LinearLayout showMoreClickableArea) {
    this.rootView = rootView;
    this.certificatesList = certificatesList;
    this.contentView = contentView;
    this.emptyView = emptyView;
    this.showMore = showMore;
    this.showMoreClickableArea = showMoreClickableArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLearnerCertificatesPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLearnerCertificatesPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done only by the addView below. A null parent is fine only while attachToParent
    // is false.
    View root = inflater.inflate(R.layout.view_learner_certificates_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLearnerCertificatesPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.certificatesList;
      LinearLayout certificatesList = ViewBindings.findChildViewById(rootView, id);
      if (certificatesList == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.showMore;
      TextView showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.showMoreClickableArea;
      LinearLayout showMoreClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (showMoreClickableArea == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so another root type throws
      // ClassCastException after all five lookups have passed.
      return new ViewLearnerCertificatesPreviewBinding((LinearLayout) rootView, certificatesList, contentView, emptyView, showMore, showMoreClickableArea);
    }
    // id names the first null lookup in the order certificatesList, contentView, emptyView,
    // showMore, showMoreClickableArea. For example, with emptyView absent, showMore is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
