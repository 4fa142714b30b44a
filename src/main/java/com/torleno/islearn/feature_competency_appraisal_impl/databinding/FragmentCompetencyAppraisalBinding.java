/*
 * Typed handles to the views of the fragment_competency_appraisal layout. inflate builds the
 * layout and hands its root to bind. bind looks up each required child by id and constructs the
 * binding, or throws an exception naming the first id it cannot find. Callers reach the children
 * through the public fields and the FrameLayout root through getRoot.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_competency_appraisal_impl.R;

/**
 * Every field is set once, in the constructor called from bind, and is final after that.
 */
public final class FragmentCompetencyAppraisalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button appraisalComparisonButton;

  @NonNull
  public final Button detailReportButton;

  @NonNull
  public final Button errorButton;

  @NonNull
  public final LinearLayout errorGroup;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout infoGroup;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final ProgressBar preloader;

  private FragmentCompetencyAppraisalBinding(@NonNull FrameLayout rootView, @NonNull Button appraisalComparisonButton, @NonNull Button detailReportButton, @NonNull Button errorButton, @NonNull LinearLayout errorGroup, @NonNull TextView errorText, @NonNull LinearLayout footer, @NonNull LinearLayout infoGroup, @NonNull TextView infoText, @NonNull TextView infoTitle, @NonNull RecyclerView items, @NonNull ProgressBar preloader) {
    this.rootView = rootView;
    this.appraisalComparisonButton = appraisalComparisonButton;
    this.detailReportButton = detailReportButton;
    this.errorButton = errorButton;
    this.errorGroup = errorGroup;
    this.errorText = errorText;
    this.footer = footer;
    this.infoGroup = infoGroup;
    this.infoText = infoText;
    this.infoTitle = infoTitle;
    this.items = items;
    this.preloader = preloader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetencyAppraisalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetencyAppraisalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params.
    // The addView below does the attaching, and the layout's own root, not the parent, is what
    // gets bound.
    View root = inflater.inflate(R.layout.fragment_competency_appraisal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetencyAppraisalBinding bind(@NonNull View rootView) {
    // id always holds the id being searched, so after a break it names the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the throw below; only a
    // complete set of views reaches the return.
    missingId: {
      id = R.id.appraisalComparisonButton;
      // Lookup order decides which id the error names when several are missing. For example, with
      // both detailReportButton and preloader absent, the message names detailReportButton.
      Button appraisalComparisonButton = ViewBindings.findChildViewById(rootView, id);
      if (appraisalComparisonButton == null) {
        break missingId;
      }

      id = R.id.detailReportButton;
      Button detailReportButton = ViewBindings.findChildViewById(rootView, id);
      if (detailReportButton == null) {
        break missingId;
      }

      id = R.id.errorButton;
      Button errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.errorGroup;
      LinearLayout errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.infoGroup;
      LinearLayout infoGroup = ViewBindings.findChildViewById(rootView, id);
      if (infoGroup == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.items;
      RecyclerView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.preloader;
      ProgressBar preloader = ViewBindings.findChildViewById(rootView, id);
      if (preloader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentCompetencyAppraisalBinding((FrameLayout) rootView, appraisalComparisonButton, detailReportButton, errorButton, errorGroup, errorText, footer, infoGroup, infoText, infoTitle, items, preloader);
    }
    // getResourceName returns the full package:type/name form of the id, for example a name ending
    // in id/preloader.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so a layout that lacks a required
    // view fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
