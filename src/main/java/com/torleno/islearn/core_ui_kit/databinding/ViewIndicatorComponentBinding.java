/*
 * Wraps the view_indicator_component layout, whose FrameLayout root holds a TextSwitcher and two
 * TextViews. inflate expands the layout, optionally adds it to a parent, and returns the result of
 * bind. bind searches below the root for counter, text1 and text2 in that order. It throws a
 * NullPointerException naming the first id it cannot find, so a binding always has all three
 * fields set.
 */
package com.torleno.islearn.core_ui_kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.core_ui_kit.R;

public final class ViewIndicatorComponentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextSwitcher counter;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private ViewIndicatorComponentBinding(@NonNull FrameLayout rootView,
      @NonNull TextSwitcher counter, @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.counter = counter;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndicatorComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and its root layout_ attributes are not resolved because no parent
    // is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndicatorComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params. Adding the view to it is done below, so
    // the returned object is always the FrameLayout root.
    View root = inflater.inflate(R.layout.view_indicator_component, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndicatorComponentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search runs counter, text1, text2. If counter resolves but text1 does not, id equals
    // R.id.text1 at the break, and text2 is never looked up.
    missingId: {
      id = R.id.counter;
      TextSwitcher counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout.
      return new ViewIndicatorComponentBinding((FrameLayout) rootView, counter, text1, text2);
    }
    // The exception message is the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
