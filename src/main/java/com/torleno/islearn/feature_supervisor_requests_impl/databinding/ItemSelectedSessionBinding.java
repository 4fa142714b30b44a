/*
 * Exposes the title, date text and capacity text of the item_selected_session layout. The two
 * inflate overloads build the view tree and pass it to bind. bind resolves capacityInfo, dateInfo
 * and title in that order, and throws NullPointerException naming the first absent child by
 * resource name. A returned binding therefore always has all three fields set.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_supervisor_requests_impl.R;

public final class ItemSelectedSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView capacityInfo;

  @NonNull
  public final TextView dateInfo;

  @NonNull
  public final TextView title;

  private ItemSelectedSessionBinding(@NonNull LinearLayout rootView, @NonNull TextView capacityInfo, @NonNull TextView dateInfo, @NonNull TextView title) {
    this.rootView = rootView;
    this.capacityInfo = capacityInfo;
    this.dateInfo = dateInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while leaving attachment off lets the root keep layout params resolved from
    // the container. Attaching then happens once, through addView.
    View root = inflater.inflate(R.layout.item_selected_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedSessionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block stands in for nested ifs. Any break skips the constructor call and falls
    // to the error path, with id holding the failed lookup.
    missingId: {
      id = R.id.capacityInfo;
      TextView capacityInfo = ViewBindings.findChildViewById(rootView, id);
      if (capacityInfo == null) {
        break missingId;
      }

      id = R.id.dateInfo;
      TextView dateInfo = ViewBindings.findChildViewById(rootView, id);
      if (dateInfo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemSelectedSessionBinding((LinearLayout) rootView, capacityInfo, dateInfo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
