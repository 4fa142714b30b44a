/*
 * Binds the item_radar layout: a result text, a WebView and the FrameLayout around it, under a
 * LinearLayout root. inflate creates the views and bind resolves each one by id. If a view is
 * missing, bind throws with the resource name of the first missing one.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_competency_appraisal_impl.R;

public final class ItemRadarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appraisalResult;

  @NonNull
  public final WebView webView;

  @NonNull
  public final FrameLayout webViewFrame;

  private ItemRadarBinding(@NonNull LinearLayout rootView, @NonNull TextView appraisalResult, @NonNull WebView webView, @NonNull FrameLayout webViewFrame) {
    this.rootView = rootView;
    this.appraisalResult = appraisalResult;
    this.webView = webView;
    this.webViewFrame = webViewFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the parent receives the root through addView only
    // when attachToParent is set.
    View root = inflater.inflate(R.layout.item_radar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appraisalResult;
      TextView appraisalResult = ViewBindings.findChildViewById(rootView, id);
      if (appraisalResult == null) {
        break missingId;
      }

      id = R.id.webView;
      // The generic lookup casts to WebView on assignment. A view of another type with this id
      // throws ClassCastException here instead of breaking out.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewFrame;
      FrameLayout webViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (webViewFrame == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which matches getRoot's return type.
      return new ItemRadarBinding((LinearLayout) rootView, appraisalResult, webView, webViewFrame);
    }
    // id names whichever of appraisalResult, webView or webViewFrame was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
