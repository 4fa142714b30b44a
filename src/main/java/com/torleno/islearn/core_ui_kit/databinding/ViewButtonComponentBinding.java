/*
 * Gives typed access to the seven children of the view_button_component layout under its
 * ConstraintLayout root. They are a counter FrameLayout with its counterValue text, a Flow helper,
 * start and end icons, a label and a CircularProgressIndicator. inflate creates the layout and
 * hands the root to bind. bind checks the children in a fixed order and constructs the holder only
 * when none is missing; otherwise it throws, naming the first missing one. All fields are final
 * and are filled once by the private constructor.
 */
package com.torleno.islearn.core_ui_kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torleno.islearn.core_ui_kit.R;

public final class ViewButtonComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout counter;

  @NonNull
  public final TextView counterValue;

  @NonNull
  public final Flow flow;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final TextView label;

  @NonNull
  public final CircularProgressIndicator progress;

  private ViewButtonComponentBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout counter, @NonNull TextView counterValue, @NonNull Flow flow, @NonNull ImageView iconEnd, @NonNull ImageView iconStart, @NonNull TextView label, @NonNull CircularProgressIndicator progress) {
    this.rootView = rootView;
    this.counter = counter;
    this.counterValue = counterValue;
    this.flow = flow;
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.label = label;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used here only for the root's layout params; attaching happens
    // below, so the returned binding wraps the new root.
    View root = inflater.inflate(R.layout.view_button_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonComponentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from counter to progress; when several views are missing, the first one in this
    // order is reported.
    missingId: {
      id = R.id.counter;
      FrameLayout counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.counterValue;
      TextView counterValue = ViewBindings.findChildViewById(rootView, id);
      if (counterValue == null) {
        break missingId;
      }

      id = R.id.flow;
      // Flow is a ConstraintLayout helper view, yet it is found by id like any other child and
      // must be present.
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.iconEnd;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.iconStart;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast, so bind fails with ClassCastException if it is handed a view that is not
      // a ConstraintLayout.
      return new ViewButtonComponentBinding((ConstraintLayout) rootView, counter, counterValue, flow, iconEnd, iconStart, label, progress);
    }
    // The numeric id of the missing view is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
