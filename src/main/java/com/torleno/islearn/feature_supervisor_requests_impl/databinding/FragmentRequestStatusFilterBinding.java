/*
 * Holds typed references to the views of the fragment_request_status_filter layout. Each inflate
 * overload builds the view tree and passes its root to bind. bind looks up eleven required
 * children by id, in a fixed order, and throws at the first one that is absent; otherwise it fills
 * the final fields once through the private constructor. The root must be a LinearLayout, and it
 * is exposed twice: through getRoot and through rootLayout.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torleno.islearn.feature_supervisor_requests_impl.R;

public final class FragmentRequestStatusFilterBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and returned by getRoot; bind passes the same object in
   * as rootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout anyFilter;

  @NonNull
  public final ImageView anyIcon;

  @NonNull
  public final MaterialButton applyFilterButton;

  @NonNull
  public final ProgressBar applyProgressBar;

  @NonNull
  public final LinearLayout approvedFilter;

  @NonNull
  public final ImageView approvedIcon;

  @NonNull
  public final ImageView closeFilterButton;

  @NonNull
  public final LinearLayout declinedFilter;

  @NonNull
  public final ImageView declinedIcon;

  @NonNull
  public final LinearLayout pendingFilter;

  @NonNull
  public final ImageView pendingIcon;

  /**
   * Not looked up by id: bind sets it to the root view itself, so this field and getRoot refer to
   * one LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private FragmentRequestStatusFilterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout anyFilter, @NonNull ImageView anyIcon, @NonNull MaterialButton applyFilterButton, @NonNull ProgressBar applyProgressBar, @NonNull LinearLayout approvedFilter, @NonNull ImageView approvedIcon, @NonNull ImageView closeFilterButton, @NonNull LinearLayout declinedFilter, @NonNull ImageView declinedIcon, @NonNull LinearLayout pendingFilter, @NonNull ImageView pendingIcon, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.anyFilter = anyFilter;
    this.anyIcon = anyIcon;
    this.applyFilterButton = applyFilterButton;
    this.applyProgressBar = applyProgressBar;
    this.approvedFilter = approvedFilter;
    this.approvedIcon = approvedIcon;
    this.closeFilterButton = closeFilterButton;
    this.declinedFilter = declinedFilter;
    this.declinedIcon = declinedIcon;
    this.pendingFilter = pendingFilter;
    this.pendingIcon = pendingIcon;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestStatusFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestStatusFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the layout's own root rather than the
    // parent, which is what bind needs. A given parent only supplies layout parameters, and
    // attaching is done below by addView. With attachToParent true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_request_status_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestStatusFilterBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left by break as soon as a lookup fails. id is assigned before each
    // lookup, so on exit it still holds the id that was not found. For example, if approvedIcon is
    // absent, the five lookups before it succeed, the error names approvedIcon, and later views
    // are never looked up.
    missingId: {
      id = R.id.anyFilter;
      LinearLayout anyFilter = ViewBindings.findChildViewById(rootView, id);
      if (anyFilter == null) {
        break missingId;
      }

      id = R.id.anyIcon;
      ImageView anyIcon = ViewBindings.findChildViewById(rootView, id);
      if (anyIcon == null) {
        break missingId;
      }

      id = R.id.applyFilterButton;
      MaterialButton applyFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFilterButton == null) {
        break missingId;
      }

      id = R.id.applyProgressBar;
      ProgressBar applyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (applyProgressBar == null) {
        break missingId;
      }

      id = R.id.approvedFilter;
      LinearLayout approvedFilter = ViewBindings.findChildViewById(rootView, id);
      if (approvedFilter == null) {
        break missingId;
      }

      id = R.id.approvedIcon;
      ImageView approvedIcon = ViewBindings.findChildViewById(rootView, id);
      if (approvedIcon == null) {
        break missingId;
      }

      id = R.id.closeFilterButton;
      ImageView closeFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (closeFilterButton == null) {
        break missingId;
      }

      id = R.id.declinedFilter;
      LinearLayout declinedFilter = ViewBindings.findChildViewById(rootView, id);
      if (declinedFilter == null) {
        break missingId;
      }

      id = R.id.declinedIcon;
      ImageView declinedIcon = ViewBindings.findChildViewById(rootView, id);
      if (declinedIcon == null) {
        break missingId;
      }

      id = R.id.pendingFilter;
      LinearLayout pendingFilter = ViewBindings.findChildViewById(rootView, id);
      if (pendingFilter == null) {
        break missingId;
      }

      id = R.id.pendingIcon;
      ImageView pendingIcon = ViewBindings.findChildViewById(rootView, id);
      if (pendingIcon == null) {
        break missingId;
      }

      // Reuses the root as rootLayout; a root that is not a LinearLayout fails here with
      // ClassCastException rather than with the missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new FragmentRequestStatusFilterBinding((LinearLayout) rootView, anyFilter, anyIcon, applyFilterButton, applyProgressBar, approvedFilter, approvedIcon, closeFilterButton, declinedFilter, declinedIcon, pendingFilter, pendingIcon, rootLayout);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the
    // exception message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
