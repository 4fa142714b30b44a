/*
 * Binds the views of the service description block: its text inside a scrolling frame, the expand
 * button and the open button. inflate builds the layout and hands its root to bind, which looks up
 * all four children by id; any one missing fails with its resource name, so the layout and these
 * fields must stay in step.
 */
package com.torleno.islearn.feature_services_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_services_impl.R;

public final class ViewServiceExpandableTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expandButton;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final ScrollView expandableTextFrame;

  @NonNull
  public final TextView openButton;

  private ViewServiceExpandableTextViewBinding(@NonNull LinearLayout rootView, @NonNull TextView expandButton, @NonNull TextView expandableText, @NonNull ScrollView expandableTextFrame, @NonNull TextView openButton) {
    this.rootView = rootView;
    this.expandButton = expandButton;
    this.expandableText = expandableText;
    this.expandableTextFrame = expandableTextFrame;
    this.openButton = openButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewServiceExpandableTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewServiceExpandableTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the block's root; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.view_service_expandable_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewServiceExpandableTextViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it runs, so a break from this block leaves id naming the first
    // view that was not found; unlike the row binding, every view here is required.
    missingId: {
      id = R.id.expandButton;
      TextView expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.expandableText;
      TextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.expandableTextFrame;
      ScrollView expandableTextFrame = ViewBindings.findChildViewById(rootView, id);
      if (expandableTextFrame == null) {
        break missingId;
      }

      id = R.id.openButton;
      TextView openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws.
      return new ViewServiceExpandableTextViewBinding((LinearLayout) rootView, expandButton, expandableText, expandableTextFrame, openButton);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
