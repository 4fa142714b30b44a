/*
 * Binds item_finished_session, a LinearLayout showing a completed session's feedback: a date and
 * an author, a result text, three title and note pairs for strengths, developer zones and
 * commentary, and an openReport button. inflate produces the tree, and bind looks up all ten
 * children by id one after another before calling the private constructor. A missing child stops
 * the chain at once and throws an exception with that child's resource name. The fields are public
 * and final, so callers fill and read the views directly, and the binding holds no other state.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_on_the_job_training_impl.R;

public final class ItemFinishedSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each title field pairs with the note field after it; bind looks them up title first, then
   * note, for strength, developer zones and commentary.
   */
  @NonNull
  public final TextView feedbackDate;

  @NonNull
  public final TextView feedbackAuthor;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView titleStrength;

  @NonNull
  public final TextView noteStrength;

  @NonNull
  public final TextView titleDeveloperZones;

  @NonNull
  public final TextView noteDeveloperZones;

  @NonNull
  public final TextView titleCommentary;

  @NonNull
  public final TextView noteCommentary;

  /**
   * Typed as Button, so the openReport id must belong to a Button or one of its subclasses.
   */
  @NonNull
  public final Button openReport;

  /**
   * Private, so bind is the only caller and a binding never exists with unresolved views.
   */
  private ItemFinishedSessionBinding(@NonNull LinearLayout rootView, @NonNull TextView feedbackDate, @NonNull TextView feedbackAuthor, @NonNull TextView resultText, @NonNull TextView titleStrength, @NonNull TextView noteStrength, @NonNull TextView titleDeveloperZones, @NonNull TextView noteDeveloperZones, @NonNull TextView titleCommentary, @NonNull TextView noteCommentary, @NonNull Button openReport) {
    this.rootView = rootView;
    this.feedbackDate = feedbackDate;
    this.feedbackAuthor = feedbackAuthor;
    this.resultText = resultText;
    this.titleStrength = titleStrength;
    this.noteStrength = noteStrength;
    this.titleDeveloperZones = titleDeveloperZones;
    this.noteDeveloperZones = noteDeveloperZones;
    this.titleCommentary = titleCommentary;
    this.noteCommentary = noteCommentary;
    this.openReport = openReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinishedSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinishedSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the view returned is the session root that bind casts, never the
    // parent.
    View root = inflater.inflate(R.layout.item_finished_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinishedSessionBinding bind(@NonNull View rootView) {
    int id;
    // There are ten lookups in declaration order, and breaking out leaves id on the first failure.
    // A layout lacking both noteCommentary and openReport reports only noteCommentary.
    missingId: {
      id = R.id.feedbackDate;
      TextView feedbackDate = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDate == null) {
        break missingId;
      }

      id = R.id.feedbackAuthor;
      TextView feedbackAuthor = ViewBindings.findChildViewById(rootView, id);
      if (feedbackAuthor == null) {
        break missingId;
      }

      id = R.id.resultText;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.titleStrength;
      TextView titleStrength = ViewBindings.findChildViewById(rootView, id);
      if (titleStrength == null) {
        break missingId;
      }

      id = R.id.noteStrength;
      TextView noteStrength = ViewBindings.findChildViewById(rootView, id);
      if (noteStrength == null) {
        break missingId;
      }

      id = R.id.titleDeveloperZones;
      TextView titleDeveloperZones = ViewBindings.findChildViewById(rootView, id);
      if (titleDeveloperZones == null) {
        break missingId;
      }

      id = R.id.noteDeveloperZones;
      TextView noteDeveloperZones = ViewBindings.findChildViewById(rootView, id);
      if (noteDeveloperZones == null) {
        break missingId;
      }

      id = R.id.titleCommentary;
      TextView titleCommentary = ViewBindings.findChildViewById(rootView, id);
      if (titleCommentary == null) {
        break missingId;
      }

      id = R.id.noteCommentary;
      TextView noteCommentary = ViewBindings.findChildViewById(rootView, id);
      if (noteCommentary == null) {
        break missingId;
      }

      id = R.id.openReport;
      Button openReport = ViewBindings.findChildViewById(rootView, id);
      if (openReport == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ItemFinishedSessionBinding((LinearLayout) rootView, feedbackDate, feedbackAuthor, resultText, titleStrength, noteStrength, titleDeveloperZones, noteDeveloperZones, titleCommentary, noteCommentary, openReport);
    }
    // Turns the failing numeric id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
