/*
 * Binds the item_checklist_criteria row, a LinearLayout with a number TextView and a text
 * TextView, and exposes both as final fields. inflate creates the view tree and passes it to bind,
 * which finds the two children by id and either returns the binding or throws an exception naming
 * the one that is missing.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_on_the_job_training_impl.R;

public final class ItemChecklistCriteriaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView text;

  private ItemChecklistCriteriaBinding(@NonNull LinearLayout rootView, @NonNull TextView number, @NonNull TextView text) {
    this.rootView = rootView;
    this.number = number;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChecklistCriteriaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChecklistCriteriaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached and then added by hand, so the view handed to bind is the
    // row itself and not the parent. A given parent still provides the row's layout params.
    View root = inflater.inflate(R.layout.item_checklist_criteria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChecklistCriteriaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run number first, then text. If number is missing, id still holds R.id.number when
    // control breaks out, so the error names it even if text is missing too.
    missingId: {
      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemChecklistCriteriaBinding((LinearLayout) rootView, number, text);
    }
    // getResourceName turns the numeric id into its resource name for the message, and the failure
    // surfaces as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
