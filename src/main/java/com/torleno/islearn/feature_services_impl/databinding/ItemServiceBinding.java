/*
 * Binds the views of one row of the service list: inflate builds the row layout and hands its root
 * to bind, which looks up each child view by id and keeps them in fields. A missing required view
 * fails at bind time with its resource name, so the layout and these fields must stay in step.
 */
package com.torleno.islearn.feature_services_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_services_impl.R;
import com.torleno.islearn.feature_services_impl.ui.view.ServiceDescriptionView;

public final class ItemServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ServiceDescriptionView expandableTextView;

  /**
   * Only in the tablet layout.
   */
  @Nullable
  public final TextView openButtonOnTablet;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView urlView;

  private ItemServiceBinding(@NonNull LinearLayout rootView, @NonNull ServiceDescriptionView expandableTextView, @Nullable TextView openButtonOnTablet, @NonNull TextView titleView, @NonNull TextView urlView) {
    this.rootView = rootView;
    this.expandableTextView = expandableTextView;
    this.openButtonOnTablet = openButtonOnTablet;
    this.titleView = titleView;
    this.urlView = urlView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always gets the row root itself; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of this block leaves id naming the view
    // that was not found.
    missingId: {
      id = R.id.expandableTextView;
      ServiceDescriptionView expandableTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandableTextView == null) {
        break missingId;
      }

      // No null check here: a layout without this view binds with the field left null.
      id = R.id.openButtonOnTablet;
      TextView openButtonOnTablet = ViewBindings.findChildViewById(rootView, id);

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.urlView;
      TextView urlView = ViewBindings.findChildViewById(rootView, id);
      if (urlView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws.
      return new ItemServiceBinding((LinearLayout) rootView, expandableTextView, openButtonOnTablet, titleView, urlView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
