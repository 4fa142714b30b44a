/*
 * Binds the views of the course info screen layout to typed, final fields so callers never look
 * views up by id themselves. Both inflate overloads end in bind. Bind checks each required child
 * id in a fixed order, and the first one that is absent stops it with a NullPointerException that
 * names that id. The learner info section is a nested layout, so it is wrapped in its own binding
 * during the same pass. Once a binding is built, its references never change, and all of them hang
 * off the root returned by getRoot.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_supervisor_dashboard_impl.R;

/**
 * An instance exists only after every lookup in bind has succeeded, so no field is ever null.
 */
public final class FragmentCourseInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView completeBefore;

  @NonNull
  public final LinearLayout completeBeforeContainer;

  @NonNull
  public final TextView completionStatus;

  @NonNull
  public final LinearLayout enrolledDateContainer;

  @NonNull
  public final TextView enrollmentType;

  @NonNull
  public final LinearLayout enrollmentTypeContainer;

  @NonNull
  public final ImageView invisibleButton;

  /**
   * Holds the binding built from the view with id layoutLearnerInfo, not that view itself, so the
   * section's own children are reached through it.
   */
  @NonNull
  public final LayLearnerInfoBinding layoutLearnerInfo;

  @NonNull
  public final TextView mainDate;

  @NonNull
  public final TextView mainDateTitle;

  @NonNull
  public final TextView overdueInfo;

  @NonNull
  public final TextView reassignmentDate;

  @NonNull
  public final LinearLayout reassignmentDateContainer;

  @NonNull
  public final TextView reassignmentDateTitle;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final TextView textViewExportReport;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so bind is the only way in; it passes a non-null value for every argument.
   */
  private FragmentCourseInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView completeBefore,
      @NonNull LinearLayout completeBeforeContainer, @NonNull TextView completionStatus,
      @NonNull LinearLayout enrolledDateContainer, @NonNull TextView enrollmentType,
      @NonNull LinearLayout enrollmentTypeContainer, @NonNull ImageView invisibleButton,
      @NonNull LayLearnerInfoBinding layoutLearnerInfo, @NonNull TextView mainDate,
      @NonNull TextView mainDateTitle, @NonNull TextView overdueInfo,
      @NonNull TextView reassignmentDate, @NonNull LinearLayout reassignmentDateContainer,
      @NonNull TextView reassignmentDateTitle, @NonNull LinearLayout statusContainer,
      @NonNull TextView textViewExportReport, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.completeBefore = completeBefore;
    this.completeBeforeContainer = completeBeforeContainer;
    this.completionStatus = completionStatus;
    this.enrolledDateContainer = enrolledDateContainer;
    this.enrollmentType = enrollmentType;
    this.enrollmentTypeContainer = enrollmentTypeContainer;
    this.invisibleButton = invisibleButton;
    this.layoutLearnerInfo = layoutLearnerInfo;
    this.mainDate = mainDate;
    this.mainDateTitle = mainDateTitle;
    this.overdueInfo = overdueInfo;
    this.reassignmentDate = reassignmentDate;
    this.reassignmentDateContainer = reassignmentDateContainer;
    this.reassignmentDateTitle = reassignmentDateTitle;
    this.statusContainer = statusContainer;
    this.textViewExportReport = textViewExportReport;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same view object that bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentCourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout_ attributes from the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching. Inflate therefore returns the layout root itself, which
    // bind needs, rather than the parent. The parent, when given, is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_course_info, parent, false);
    if (attachToParent) {
      // Attachment is done by hand after inflation. If attachToParent is true while parent is
      // null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this labeled block, skips the return, and falls through to the error path
    // with id still holding the lookup that failed.
    missingId: {
      // Lookups run in alphabetical order of id name. If several views are missing, only the first
      // one in this order is reported.
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.completeBefore;
      TextView completeBefore = ViewBindings.findChildViewById(rootView, id);
      if (completeBefore == null) {
        break missingId;
      }

      id = R.id.completeBeforeContainer;
      LinearLayout completeBeforeContainer = ViewBindings.findChildViewById(rootView, id);
      if (completeBeforeContainer == null) {
        break missingId;
      }

      id = R.id.completionStatus;
      TextView completionStatus = ViewBindings.findChildViewById(rootView, id);
      if (completionStatus == null) {
        break missingId;
      }

      id = R.id.enrolledDateContainer;
      LinearLayout enrolledDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (enrolledDateContainer == null) {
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

      id = R.id.invisibleButton;
      ImageView invisibleButton = ViewBindings.findChildViewById(rootView, id);
      if (invisibleButton == null) {
        break missingId;
      }

      id = R.id.layoutLearnerInfo;
      // Typed as plain View because only its children matter here; the nested binding checks them.
      View layoutLearnerInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLearnerInfo == null) {
        break missingId;
      }
      // Runs right away, so a missing child inside the learner info section throws from the nested
      // bind before the later ids in this method are checked.
      LayLearnerInfoBinding binding_layoutLearnerInfo = LayLearnerInfoBinding.bind(layoutLearnerInfo);

      id = R.id.mainDate;
      TextView mainDate = ViewBindings.findChildViewById(rootView, id);
      if (mainDate == null) {
        break missingId;
      }

      id = R.id.mainDateTitle;
      TextView mainDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainDateTitle == null) {
        break missingId;
      }

      id = R.id.overdueInfo;
      TextView overdueInfo = ViewBindings.findChildViewById(rootView, id);
      if (overdueInfo == null) {
        break missingId;
      }

      id = R.id.reassignmentDate;
      TextView reassignmentDate = ViewBindings.findChildViewById(rootView, id);
      if (reassignmentDate == null) {
        break missingId;
      }

      id = R.id.reassignmentDateContainer;
      LinearLayout reassignmentDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (reassignmentDateContainer == null) {
        break missingId;
      }

      id = R.id.reassignmentDateTitle;
      TextView reassignmentDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (reassignmentDateTitle == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.textViewExportReport;
      TextView textViewExportReport = ViewBindings.findChildViewById(rootView, id);
      if (textViewExportReport == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A layout whose root is not a
      // ConstraintLayout fails here with ClassCastException, not with the missing-view error.
      return new FragmentCourseInfoBinding((ConstraintLayout) rootView, closeButton, completeBefore,
          completeBeforeContainer, completionStatus, enrolledDateContainer, enrollmentType,
          enrollmentTypeContainer, invisibleButton, binding_layoutLearnerInfo, mainDate,
          mainDateTitle, overdueInfo, reassignmentDate, reassignmentDateContainer,
          reassignmentDateTitle, statusContainer, textViewExportReport, textViewTitle);
    }
    // getResourceName returns the full "package:type/entry" form, so a missing mainDate gives a
    // message ending in ":id/mainDate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
