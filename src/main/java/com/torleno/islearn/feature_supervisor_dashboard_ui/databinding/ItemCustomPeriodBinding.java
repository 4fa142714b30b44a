/*
 * Holds typed references to the views of the item_custom_period layout: a title, a selected icon,
 * and a dates container with start and end date texts. inflate creates the row and hands it to
 * bind. bind looks up the five ids in order and either returns a full holder or throws, naming the
 * first id it did not find.
 */
package com.torleno.islearn.feature_supervisor_dashboard_ui.databinding;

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

import com.torleno.islearn.feature_supervisor_dashboard_ui.R;

public final class ItemCustomPeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout datesContainer;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final TextView textViewEndDate;

  @NonNull
  public final TextView textViewStartDate;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so every instance comes from bind with all five views found.
   */
  private ItemCustomPeriodBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout datesContainer, @NonNull ImageView selectedIcon, @NonNull TextView textViewEndDate, @NonNull TextView textViewStartDate, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.datesContainer = datesContainer;
    this.selectedIcon = selectedIcon;
    this.textViewEndDate = textViewEndDate;
    this.textViewStartDate = textViewStartDate;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added to the parent only on request; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_custom_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomPeriodBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so leaving the block early keeps the id of the
    // view that was not found.
    missingId: {
      id = R.id.datesContainer;
      LinearLayout datesContainer = ViewBindings.findChildViewById(rootView, id);
      if (datesContainer == null) {
        break missingId;
      }

      id = R.id.selectedIcon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      // Lookups follow the order of the fields, so the end date is searched before the start date.
      // If both are missing, the end date is the one reported.
      id = R.id.textViewEndDate;
      TextView textViewEndDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndDate == null) {
        break missingId;
      }

      id = R.id.textViewStartDate;
      TextView textViewStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartDate == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all five views exist; the root must be a LinearLayout for the cast.
      return new ItemCustomPeriodBinding((LinearLayout) rootView, datesContainer, selectedIcon, textViewEndDate, textViewStartDate, textViewTitle);
    }
    // The missing id is reported by its full resource name, which makes the failing view
    // identifiable in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
