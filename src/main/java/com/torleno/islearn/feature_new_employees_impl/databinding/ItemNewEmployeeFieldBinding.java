/*
 * Binds the item_new_employee_field layout. Its FrameLayout root holds a BlurView, title and value
 * texts, and an image used as the open-in-org-chart button. inflate builds the tree and passes its
 * root to bind. bind finds all four children by id and throws NullPointerException with the
 * resource name of the first one missing.
 */
package com.torleno.islearn.feature_new_employees_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.coreui.ui.view.blurView.BlurView;
import com.torleno.islearn.feature_new_employees_impl.R;

public final class ItemNewEmployeeFieldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A custom BlurView found by id like any other child; this binding does no setup on it.
   */
  @NonNull
  public final BlurView blur;

  @NonNull
  public final TextView fieldTitle;

  @NonNull
  public final TextView fieldValue;

  /**
   * An ImageView located only by id; any click handling is attached outside this binding.
   */
  @NonNull
  public final ImageView openInOrgChartButton;

  /**
   * Private so that instances come only from bind, once all four views have been found.
   */
  private ItemNewEmployeeFieldBinding(@NonNull FrameLayout rootView, @NonNull BlurView blur, @NonNull TextView fieldTitle, @NonNull TextView fieldValue, @NonNull ImageView openInOrgChartButton) {
    this.rootView = rootView;
    this.blur = blur;
    this.fieldTitle = fieldTitle;
    this.fieldValue = fieldValue;
    this.openInOrgChartButton = openInOrgChartButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewEmployeeFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewEmployeeFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the root itself is returned. When attachToParent is
    // true, parent must be non-null, or addView is called on null.
    View root = inflater.inflate(R.layout.item_new_employee_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewEmployeeFieldBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, in the order blur, fieldTitle, fieldValue,
    // openInOrgChartButton, so a break leaves id naming the first view that is absent.
    missingId: {
      id = R.id.blur;
      BlurView blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.fieldTitle;
      TextView fieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (fieldTitle == null) {
        break missingId;
      }

      id = R.id.fieldValue;
      TextView fieldValue = ViewBindings.findChildViewById(rootView, id);
      if (fieldValue == null) {
        break missingId;
      }

      id = R.id.openInOrgChartButton;
      ImageView openInOrgChartButton = ViewBindings.findChildViewById(rootView, id);
      if (openInOrgChartButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ItemNewEmployeeFieldBinding((FrameLayout) rootView, blur, fieldTitle, fieldValue, openInOrgChartButton);
    }
    // Reached only through a break. For example, a layout without the button yields a message
    // naming R.id.openInOrgChartButton's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
