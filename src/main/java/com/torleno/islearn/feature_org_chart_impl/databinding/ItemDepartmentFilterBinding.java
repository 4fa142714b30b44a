/*
 * Inflates or binds the item_department_filter layout, whose root must be a ConstraintLayout, and
 * exposes its arrow image, check box image, left guideline and title as final fields. Both inflate
 * overloads end in bind, which looks each child up once. It then returns a complete binding or
 * throws naming the first missing id, and the binding keeps no further state.
 */
package com.torleno.islearn.feature_org_chart_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_org_chart_impl.R;

public final class ItemDepartmentFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  /**
   * checkBox is typed as an ImageView, not a CompoundButton, so it has no checked state of its
   * own.
   */
  @NonNull
  public final ImageView checkBox;

  /**
   * The Guideline is found and kept like any other view, so removing it from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final TextView title;

  private ItemDepartmentFilterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowImage, @NonNull ImageView checkBox, @NonNull Guideline guidelineLeft, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.checkBox = checkBox;
    this.guidelineLeft = guidelineLeft;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent's layout params without attaching; addView below
    // attaches instead and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_department_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartmentFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order arrowImage, checkBox, guidelineLeft, title, and id holds the one
    // being tried, so if checkBox and title are both absent the message names checkBox.
    missingId: {
      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.checkBox;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemDepartmentFilterBinding((ConstraintLayout) rootView, arrowImage, checkBox, guidelineLeft, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
