/*
 * Binds item_training_session, whose root is a MaterialCardView rather than a LinearLayout, so
 * getRoot and the constructor use that type. Besides date texts, a checklist name, the employee
 * avatar and name, time, status and result texts and a separator, it exposes two ConstraintLayout
 * Guidelines, start and end. inflate produces the card, and bind resolves the eleven children in
 * declaration order, building the binding only if all are found and otherwise throwing with the
 * first missing id.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.torleno.islearn.coreui.ui.view.AvatarView;
import com.torleno.islearn.feature_on_the_job_training_impl.R;

public final class ItemTrainingSessionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Guidelines are invisible layout anchors, but they are looked up like any other view, so
   * removing one from the layout makes bind throw even though nothing draws it.
   */
  @NonNull
  public final Guideline start;

  @NonNull
  public final Guideline end;

  /**
   * The day and month are separate TextViews, so showing a date means writing both fields.
   */
  @NonNull
  public final TextView dateDay;

  @NonNull
  public final TextView dateMonth;

  @NonNull
  public final TextView checklistName;

  @NonNull
  public final AvatarView employeeAvatar;

  @NonNull
  public final TextView employeeName;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView employeeResult;

  /**
   * Typed as plain View, so any view type under this id is accepted.
   */
  @NonNull
  public final View separator;

  private ItemTrainingSessionBinding(@NonNull MaterialCardView rootView, @NonNull Guideline start, @NonNull Guideline end, @NonNull TextView dateDay, @NonNull TextView dateMonth, @NonNull TextView checklistName, @NonNull AvatarView employeeAvatar, @NonNull TextView employeeName, @NonNull TextView timeText, @NonNull TextView statusText, @NonNull TextView employeeResult, @NonNull View separator) {
    this.rootView = rootView;
    this.start = start;
    this.end = end;
    this.dateDay = dateDay;
    this.dateMonth = dateMonth;
    this.checklistName = checklistName;
    this.employeeAvatar = employeeAvatar;
    this.employeeName = employeeName;
    this.timeText = timeText;
    this.statusText = statusText;
    this.employeeResult = employeeResult;
    this.separator = separator;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the card gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the result is the card root for bind's cast; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_training_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingSessionBinding bind(@NonNull View rootView) {
    int id;
    // Checks start with the two guidelines. If a layout keeps start but drops end, id is R.id.end
    // at the break and the message names it, and views checked after it are never looked up.
    missingId: {
      id = R.id.start;
      Guideline start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.dateDay;
      TextView dateDay = ViewBindings.findChildViewById(rootView, id);
      if (dateDay == null) {
        break missingId;
      }

      id = R.id.dateMonth;
      TextView dateMonth = ViewBindings.findChildViewById(rootView, id);
      if (dateMonth == null) {
        break missingId;
      }

      id = R.id.checklistName;
      TextView checklistName = ViewBindings.findChildViewById(rootView, id);
      if (checklistName == null) {
        break missingId;
      }

      id = R.id.employeeAvatar;
      AvatarView employeeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (employeeAvatar == null) {
        break missingId;
      }

      id = R.id.employeeName;
      TextView employeeName = ViewBindings.findChildViewById(rootView, id);
      if (employeeName == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.employeeResult;
      TextView employeeResult = ViewBindings.findChildViewById(rootView, id);
      if (employeeResult == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Cast to MaterialCardView; a layout whose root is another type throws ClassCastException
      // here.
      return new ItemTrainingSessionBinding((MaterialCardView) rootView, start, end, dateDay, dateMonth, checklistName, employeeAvatar, employeeName, timeText, statusText, employeeResult, separator);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
