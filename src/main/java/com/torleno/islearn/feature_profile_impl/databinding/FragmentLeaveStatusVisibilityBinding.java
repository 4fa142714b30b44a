/*
 * View binding for the fragment_leave_status_visibility layout: a LinearLayout root and eight
 * child views held as public fields. Both inflate overloads end in bind, which looks every child
 * up by id and fails at once if one is absent, so no field is null once an instance exists. Fields
 * are set only in the private constructor, which bind alone calls.
 */
package com.torleno.islearn.feature_profile_impl.databinding;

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

import com.torleno.islearn.feature_profile_impl.R;

public final class FragmentLeaveStatusVisibilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout hideClickableArea;

  @NonNull
  public final ImageView hideSelectedIcon;

  @NonNull
  public final TextView hideText;

  @NonNull
  public final LinearLayout showClickableArea;

  @NonNull
  public final ImageView showSelectedIcon;

  @NonNull
  public final TextView showText;

  @NonNull
  public final TextView title;

  private FragmentLeaveStatusVisibilityBinding(@NonNull LinearLayout rootView, @NonNull TextView description, @NonNull LinearLayout hideClickableArea, @NonNull ImageView hideSelectedIcon, @NonNull TextView hideText, @NonNull LinearLayout showClickableArea, @NonNull ImageView showSelectedIcon, @NonNull TextView showText, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.hideClickableArea = hideClickableArea;
    this.hideSelectedIcon = hideSelectedIcon;
    this.hideText = hideText;
    this.showClickableArea = showClickableArea;
    this.showSelectedIcon = showSelectedIcon;
    this.showText = showText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaveStatusVisibilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no layout params from a parent are applied
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaveStatusVisibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching is asked for; the root is added by hand
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_leave_status_visibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaveStatusVisibilityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each break leaves this block with id holding the lookup that failed, skipping the return and
    // reaching the throw below.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.hideClickableArea;
      LinearLayout hideClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (hideClickableArea == null) {
        break missingId;
      }

      id = R.id.hideSelectedIcon;
      ImageView hideSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (hideSelectedIcon == null) {
        break missingId;
      }

      id = R.id.hideText;
      TextView hideText = ViewBindings.findChildViewById(rootView, id);
      if (hideText == null) {
        break missingId;
      }

      id = R.id.showClickableArea;
      LinearLayout showClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (showClickableArea == null) {
        break missingId;
      }

      id = R.id.showSelectedIcon;
      ImageView showSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (showSelectedIcon == null) {
        break missingId;
      }

      id = R.id.showText;
      TextView showText = ViewBindings.findChildViewById(rootView, id);
      if (showText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, as this cast assumes; the checks above cover only the
      // children.
      return new FragmentLeaveStatusVisibilityBinding((LinearLayout) rootView, description, hideClickableArea, hideSelectedIcon, hideText, showClickableArea, showSelectedIcon, showText, title);
    }
    // getResourceName gives the full name in the form package:id/entry, so the message names the
    // missing view, for example ending in id/hideText when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
