/*
 * Maps the view_infoview_duration layout, a LinearLayout root, to typed references for four groups
 * of views: attemptsCount, contentSource, duration and spentTime. Each group has its own
 * LinearLayout container, and the containers are exposed alongside their text and image views.
 * Three groups pair a title text with a value text, while contentSource pairs an image with a
 * value text. bind resolves all twelve views in a fixed order below the root and builds the holder
 * only if none is missing.
 */
package com.torleno.islearn.corecontentui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.corecontentui.R;

public final class ViewInfoviewDurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout attemptsCountFlow;

  @NonNull
  public final TextView attemptsCountTitle;

  @NonNull
  public final TextView attemptsCountValue;

  @NonNull
  public final LinearLayout contentSourceFlow;

  /**
   * The only ImageView among the fields, and the reason the contentSource group has no title text,
   * unlike the other three groups.
   */
  @NonNull
  public final ImageView contentSourceInfo;

  @NonNull
  public final TextView contentSourceValue;

  @NonNull
  public final LinearLayout durationFlow;

  @NonNull
  public final TextView durationTitle;

  @NonNull
  public final TextView durationValue;

  @NonNull
  public final LinearLayout spentTimeFlow;

  @NonNull
  public final TextView spentTimeTitle;

  @NonNull
  public final TextView spentTimeValue;

  /**
   * The twelve child views arrive in the same order that bind looks them up. Adding a view means
   * updating the fields, this signature and the call in bind together.
   */
  private ViewInfoviewDurationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout attemptsCountFlow, @NonNull TextView attemptsCountTitle, @NonNull TextView attemptsCountValue, @NonNull LinearLayout contentSourceFlow, @NonNull ImageView contentSourceInfo, @NonNull TextView contentSourceValue, @NonNull LinearLayout durationFlow, @NonNull TextView durationTitle, @NonNull TextView durationValue, @NonNull LinearLayout spentTimeFlow, @NonNull TextView spentTimeTitle, @NonNull TextView spentTimeValue) {
    this.rootView = rootView;
    this.attemptsCountFlow = attemptsCountFlow;
    this.attemptsCountTitle = attemptsCountTitle;
    this.attemptsCountValue = attemptsCountValue;
    this.contentSourceFlow = contentSourceFlow;
    this.contentSourceInfo = contentSourceInfo;
    this.contentSourceValue = contentSourceValue;
    this.durationFlow = durationFlow;
    this.durationTitle = durationTitle;
    this.durationValue = durationValue;
    this.spentTimeFlow = spentTimeFlow;
    this.spentTimeTitle = spentTimeTitle;
    this.spentTimeValue = spentTimeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns an unattached tree with no parent layout params; the caller must add getRoot() to a
   * container.
   */
  @NonNull
  public static ViewInfoviewDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInfoviewDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_infoview_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInfoviewDurationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run group by group in field order. If durationValue and spentTimeTitle are both
    // missing, the first break happens at durationValue, so only that view is named.
    // spentTimeTitle is reported only once durationValue exists.
    missingId: {
      id = R.id.attemptsCountFlow;
      LinearLayout attemptsCountFlow = ViewBindings.findChildViewById(rootView, id);
      if (attemptsCountFlow == null) {
        break missingId;
      }

      id = R.id.attemptsCountTitle;
      TextView attemptsCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (attemptsCountTitle == null) {
        break missingId;
      }

      id = R.id.attemptsCountValue;
      TextView attemptsCountValue = ViewBindings.findChildViewById(rootView, id);
      if (attemptsCountValue == null) {
        break missingId;
      }

      id = R.id.contentSourceFlow;
      LinearLayout contentSourceFlow = ViewBindings.findChildViewById(rootView, id);
      if (contentSourceFlow == null) {
        break missingId;
      }

      id = R.id.contentSourceInfo;
      ImageView contentSourceInfo = ViewBindings.findChildViewById(rootView, id);
      if (contentSourceInfo == null) {
        break missingId;
      }

      id = R.id.contentSourceValue;
      TextView contentSourceValue = ViewBindings.findChildViewById(rootView, id);
      if (contentSourceValue == null) {
        break missingId;
      }

      id = R.id.durationFlow;
      LinearLayout durationFlow = ViewBindings.findChildViewById(rootView, id);
      if (durationFlow == null) {
        break missingId;
      }

      id = R.id.durationTitle;
      TextView durationTitle = ViewBindings.findChildViewById(rootView, id);
      if (durationTitle == null) {
        break missingId;
      }

      id = R.id.durationValue;
      TextView durationValue = ViewBindings.findChildViewById(rootView, id);
      if (durationValue == null) {
        break missingId;
      }

      id = R.id.spentTimeFlow;
      LinearLayout spentTimeFlow = ViewBindings.findChildViewById(rootView, id);
      if (spentTimeFlow == null) {
        break missingId;
      }

      id = R.id.spentTimeTitle;
      TextView spentTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (spentTimeTitle == null) {
        break missingId;
      }

      id = R.id.spentTimeValue;
      TextView spentTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (spentTimeValue == null) {
        break missingId;
      }

      // Each argument was checked non-null above; the root is cast to LinearLayout only at this
      // point.
      return new ViewInfoviewDurationBinding((LinearLayout) rootView, attemptsCountFlow, attemptsCountTitle, attemptsCountValue, contentSourceFlow, contentSourceInfo, contentSourceValue, durationFlow, durationTitle, durationValue, spentTimeFlow, spentTimeTitle, spentTimeValue);
    }
    // The message uses the resource name in package:type/entry form, for example ending in
    // id/spentTimeValue, which is easier to match against the layout than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
