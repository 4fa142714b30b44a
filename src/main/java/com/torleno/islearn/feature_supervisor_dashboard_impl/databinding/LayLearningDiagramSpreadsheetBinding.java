/*
 * Gives typed access to the lay_learning_diagram_spreadsheet layout. It holds four groups of three
 * text views, a title, a primary value and a secondary value, for each of Completed, InProgress,
 * NotPassed and NotStarted. Callers inflate it through either overload or bind an existing view,
 * and bind resolves all twelve text views before building the object. The root is stored twice, as
 * rootView and as spreadsheetGroup, so both fields always point to the same LinearLayout. A
 * missing text view stops bind with a NullPointerException naming that view's id.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_supervisor_dashboard_impl.R;

public final class LayLearningDiagramSpreadsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is not a separate child. bind assigns the root view itself here, so anything changed
   * through this field, such as visibility, applies to the whole layout returned by getRoot.
   */
  @NonNull
  public final LinearLayout spreadsheetGroup;

  /**
   * The twelve text view fields follow one pattern: group name, then PrimaryValue, SecondaryValue
   * or Title. bind looks them up group by group in the order Completed, InProgress, NotPassed,
   * NotStarted.
   */
  @NonNull
  public final TextView textViewCompletedPrimaryValue;

  @NonNull
  public final TextView textViewCompletedSecondaryValue;

  @NonNull
  public final TextView textViewCompletedTitle;

  @NonNull
  public final TextView textViewInProgressPrimaryValue;

  @NonNull
  public final TextView textViewInProgressSecondaryValue;

  @NonNull
  public final TextView textViewInProgressTitle;

  @NonNull
  public final TextView textViewNotPassedPrimaryValue;

  @NonNull
  public final TextView textViewNotPassedSecondaryValue;

  @NonNull
  public final TextView textViewNotPassedTitle;

  @NonNull
  public final TextView textViewNotStartedPrimaryValue;

  @NonNull
  public final TextView textViewNotStartedSecondaryValue;

  @NonNull
  public final TextView textViewNotStartedTitle;

  /**
   * The constructor receives the same object twice, as rootView and as spreadsheetGroup. Only bind
   * calls it, and bind passes the root for both.
   */
  private LayLearningDiagramSpreadsheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout spreadsheetGroup, @NonNull TextView textViewCompletedPrimaryValue, @NonNull TextView textViewCompletedSecondaryValue, @NonNull TextView textViewCompletedTitle, @NonNull TextView textViewInProgressPrimaryValue, @NonNull TextView textViewInProgressSecondaryValue, @NonNull TextView textViewInProgressTitle, @NonNull TextView textViewNotPassedPrimaryValue, @NonNull TextView textViewNotPassedSecondaryValue, @NonNull TextView textViewNotPassedTitle, @NonNull TextView textViewNotStartedPrimaryValue, @NonNull TextView textViewNotStartedSecondaryValue, @NonNull TextView textViewNotStartedTitle) {
    this.rootView = rootView;
    this.spreadsheetGroup = spreadsheetGroup;
    this.textViewCompletedPrimaryValue = textViewCompletedPrimaryValue;
    this.textViewCompletedSecondaryValue = textViewCompletedSecondaryValue;
    this.textViewCompletedTitle = textViewCompletedTitle;
    this.textViewInProgressPrimaryValue = textViewInProgressPrimaryValue;
    this.textViewInProgressSecondaryValue = textViewInProgressSecondaryValue;
    this.textViewInProgressTitle = textViewInProgressTitle;
    this.textViewNotPassedPrimaryValue = textViewNotPassedPrimaryValue;
    this.textViewNotPassedSecondaryValue = textViewNotPassedSecondaryValue;
    this.textViewNotPassedTitle = textViewNotPassedTitle;
    this.textViewNotStartedPrimaryValue = textViewNotStartedPrimaryValue;
    this.textViewNotStartedSecondaryValue = textViewNotStartedSecondaryValue;
    this.textViewNotStartedTitle = textViewNotStartedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayLearningDiagramSpreadsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayLearningDiagramSpreadsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added below by hand. parent therefore gives layout
    // params only, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_learning_diagram_spreadsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayLearningDiagramSpreadsheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a LinearLayout throws
      // ClassCastException at once, before any missing child could be reported.
      LinearLayout spreadsheetGroup = (LinearLayout) rootView;

      // Each lookup overwrites id before searching, so id points at the current view until the
      // block either returns or breaks.
      id = R.id.textViewCompletedPrimaryValue;
      TextView textViewCompletedPrimaryValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompletedPrimaryValue == null) {
        break missingId;
      }

      id = R.id.textViewCompletedSecondaryValue;
      TextView textViewCompletedSecondaryValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompletedSecondaryValue == null) {
        break missingId;
      }

      id = R.id.textViewCompletedTitle;
      TextView textViewCompletedTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompletedTitle == null) {
        break missingId;
      }

      id = R.id.textViewInProgressPrimaryValue;
      TextView textViewInProgressPrimaryValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewInProgressPrimaryValue == null) {
        break missingId;
      }

      id = R.id.textViewInProgressSecondaryValue;
      TextView textViewInProgressSecondaryValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewInProgressSecondaryValue == null) {
        break missingId;
      }

      id = R.id.textViewInProgressTitle;
      TextView textViewInProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewInProgressTitle == null) {
        break missingId;
      }

      id = R.id.textViewNotPassedPrimaryValue;
      TextView textViewNotPassedPrimaryValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotPassedPrimaryValue == null) {
        break missingId;
      }

      id = R.id.textViewNotPassedSecondaryValue;
      TextView textViewNotPassedSecondaryValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotPassedSecondaryValue == null) {
        break missingId;
      }

      id = R.id.textViewNotPassedTitle;
      TextView textViewNotPassedTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotPassedTitle == null) {
        break missingId;
      }

      id = R.id.textViewNotStartedPrimaryValue;
      TextView textViewNotStartedPrimaryValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotStartedPrimaryValue == null) {
        break missingId;
      }

      id = R.id.textViewNotStartedSecondaryValue;
      TextView textViewNotStartedSecondaryValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotStartedSecondaryValue == null) {
        break missingId;
      }

      id = R.id.textViewNotStartedTitle;
      TextView textViewNotStartedTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotStartedTitle == null) {
        break missingId;
      }

      // Reaching this line means all twelve lookups succeeded. The root is passed as both the
      // first and the second argument.
      return new LayLearningDiagramSpreadsheetBinding((LinearLayout) rootView, spreadsheetGroup, textViewCompletedPrimaryValue, textViewCompletedSecondaryValue, textViewCompletedTitle, textViewInProgressPrimaryValue, textViewInProgressSecondaryValue, textViewInProgressTitle, textViewNotPassedPrimaryValue, textViewNotPassedSecondaryValue, textViewNotPassedTitle, textViewNotStartedPrimaryValue, textViewNotStartedSecondaryValue, textViewNotStartedTitle);
    }
    // Worked case: if only textViewNotPassedTitle is absent, eight lookups succeed and the ninth
    // returns null. id still holds R.id.textViewNotPassedTitle, so the message names that id and
    // the eight views already found are dropped. The three NotStarted views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
