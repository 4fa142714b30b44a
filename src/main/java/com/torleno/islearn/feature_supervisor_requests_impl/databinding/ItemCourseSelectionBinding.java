/*
 * Binds the item_course_selection layout to typed fields, including accessOnRequest, which is
 * itself a ViewAccessOnRequestBinding rather than a plain view. inflate creates the tree and hands
 * its root to bind. bind finds the container view by id, binds it through
 * ViewAccessOnRequestBinding.bind, and then looks up the other five children in order. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.databinding;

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

import com.torleno.islearn.feature_supervisor_requests_impl.R;

public final class ItemCourseSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the ViewAccessOnRequestBinding for the access_on_request view instead of that view
   * itself.
   */
  @NonNull
  public final ViewAccessOnRequestBinding accessOnRequest;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final LinearLayout clickableArea;

  @NonNull
  public final ImageView contentIconImage;

  /**
   * Typed as plain View, so only View methods are available on it.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  private ItemCourseSelectionBinding(@NonNull LinearLayout rootView, @NonNull ViewAccessOnRequestBinding accessOnRequest, @NonNull ImageView checkBox, @NonNull LinearLayout clickableArea, @NonNull ImageView contentIconImage, @NonNull View separator, @NonNull TextView title) {
    this.rootView = rootView;
    this.accessOnRequest = accessOnRequest;
    this.checkBox = checkBox;
    this.clickableArea = clickableArea;
    this.contentIconImage = contentIconImage;
    this.separator = separator;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the layout's root for bind; a parent only contributes layout
    // parameters, and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_course_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is written in snake case, unlike the other ids; the lookup must use
      // R.id.access_on_request as it stands.
      id = R.id.access_on_request;
      View accessOnRequest = ViewBindings.findChildViewById(rootView, id);
      if (accessOnRequest == null) {
        break missingId;
      }
      // Runs before checkBox is looked up, so the nested binding is built even when a later lookup
      // goes on to fail.
      ViewAccessOnRequestBinding binding_accessOnRequest = ViewAccessOnRequestBinding.bind(accessOnRequest);

      id = R.id.checkBox;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.clickableArea;
      LinearLayout clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.contentIconImage;
      ImageView contentIconImage = ViewBindings.findChildViewById(rootView, id);
      if (contentIconImage == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new ItemCourseSelectionBinding((LinearLayout) rootView, binding_accessOnRequest, checkBox, clickableArea, contentIconImage, separator, title);
    }
    // id still holds the last lookup assigned before the break, and its resource name becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
