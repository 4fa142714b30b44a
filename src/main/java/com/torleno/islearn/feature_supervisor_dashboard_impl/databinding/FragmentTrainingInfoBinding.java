/*
 * Binds the fragment_training_info layout: a LinearLayout root with fifteen required children,
 * fourteen plain views plus one included layout that is wrapped in its own LayLearnerInfoBinding.
 * inflate creates the tree and passes the root to bind, which resolves the ids one by one. Partway
 * through that sequence, bind hands the included layout to LayLearnerInfoBinding.bind. The fields
 * are final, so a re-inflated layout needs a new bind call to get fresh references.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_supervisor_dashboard_impl.R;

public final class FragmentTrainingInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout asCoursePartContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView completionStatus;

  @NonNull
  public final TextView enrollmentType;

  @NonNull
  public final LinearLayout enrollmentTypeContainer;

  @NonNull
  public final TextView errorText;

  /**
   * Typed as a nested binding rather than a View; the included layout's root is what gets passed
   * to its bind.
   */
  @NonNull
  public final LayLearnerInfoBinding layoutLearnerInfo;

  @NonNull
  public final TextView parentCourseTitle;

  @NonNull
  public final ProgressBar preloader;

  @NonNull
  public final TextView session;

  @NonNull
  public final LinearLayout sessionContainer;

  @NonNull
  public final TextView startedDate;

  @NonNull
  public final LinearLayout startedDateContainer;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Receives the nested binding already built, so construction itself does no lookups and cannot
   * fail.
   */
  private FragmentTrainingInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout asCoursePartContainer, @NonNull ImageView closeButton, @NonNull TextView completionStatus, @NonNull TextView enrollmentType, @NonNull LinearLayout enrollmentTypeContainer, @NonNull TextView errorText, @NonNull LayLearnerInfoBinding layoutLearnerInfo, @NonNull TextView parentCourseTitle, @NonNull ProgressBar preloader, @NonNull TextView session, @NonNull LinearLayout sessionContainer, @NonNull TextView startedDate, @NonNull LinearLayout startedDateContainer, @NonNull LinearLayout statusContainer, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.asCoursePartContainer = asCoursePartContainer;
    this.closeButton = closeButton;
    this.completionStatus = completionStatus;
    this.enrollmentType = enrollmentType;
    this.enrollmentTypeContainer = enrollmentTypeContainer;
    this.errorText = errorText;
    this.layoutLearnerInfo = layoutLearnerInfo;
    this.parentCourseTitle = parentCourseTitle;
    this.preloader = preloader;
    this.session = session;
    this.sessionContainer = sessionContainer;
    this.startedDate = startedDate;
    this.startedDateContainer = startedDateContainer;
    this.statusContainer = statusContainer;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers without a parent; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. Attachment happens through
    // addView, so the returned View is the layout root that bind casts. A null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_training_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingInfoBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen lookups share one exit: the first null breaks out with id set to that view's id and
    // skips all later lookups, so only the earliest missing view is ever reported.
    missingId: {
      id = R.id.asCoursePartContainer;
      LinearLayout asCoursePartContainer = ViewBindings.findChildViewById(rootView, id);
      if (asCoursePartContainer == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.completionStatus;
      TextView completionStatus = ViewBindings.findChildViewById(rootView, id);
      if (completionStatus == null) {
        break missingId;
      }

      id = R.id.enrollmentType;
      TextView enrollmentType = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentType == null) {
        break missingId;
      }

      id = R.id.enrollmentTypeContainer;
      LinearLayout enrollmentTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentTypeContainer == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.layoutLearnerInfo;
      // Looked up as a plain View, since it is passed straight to LayLearnerInfoBinding.bind
      // rather than stored.
      View layoutLearnerInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLearnerInfo == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception thrown by LayLearnerInfoBinding.bind
      // escapes this method directly, not through the throw at the end of the block.
      LayLearnerInfoBinding binding_layoutLearnerInfo = LayLearnerInfoBinding.bind(layoutLearnerInfo);

      id = R.id.parentCourseTitle;
      TextView parentCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (parentCourseTitle == null) {
        break missingId;
      }

      id = R.id.preloader;
      ProgressBar preloader = ViewBindings.findChildViewById(rootView, id);
      if (preloader == null) {
        break missingId;
      }

      id = R.id.session;
      TextView session = ViewBindings.findChildViewById(rootView, id);
      if (session == null) {
        break missingId;
      }

      id = R.id.sessionContainer;
      LinearLayout sessionContainer = ViewBindings.findChildViewById(rootView, id);
      if (sessionContainer == null) {
        break missingId;
      }

      id = R.id.startedDate;
      TextView startedDate = ViewBindings.findChildViewById(rootView, id);
      if (startedDate == null) {
        break missingId;
      }

      id = R.id.startedDateContainer;
      LinearLayout startedDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (startedDateContainer == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout and happens only after all fifteen children and the
      // nested binding succeed.
      return new FragmentTrainingInfoBinding((LinearLayout) rootView, asCoursePartContainer, closeButton, completionStatus, enrollmentType, enrollmentTypeContainer, errorText, binding_layoutLearnerInfo, parentCourseTitle, preloader, session, sessionContainer, startedDate, startedDateContainer, statusContainer, textViewTitle);
    }
    // Reached only via break. The resource name makes the message identify the missing child, for
    // example sessionContainer if session was found but sessionContainer was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
