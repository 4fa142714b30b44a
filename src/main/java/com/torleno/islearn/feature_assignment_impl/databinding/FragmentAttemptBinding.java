/*
 * Holds typed references to the views of the attempt layout: a toolbar, the attempt date and
 * rating status, and the user's comment, avatar, attachment list and previews. It also holds the
 * teacher's name, comment, answer time, avatar, attachment list and previews, a layTeacherAnswer
 * container, and an edit button with its wrapper. inflate inflates the layout unattached, adds it
 * to the parent only on request, and calls bind. bind finds all seventeen children by id in a
 * fixed order and throws a NullPointerException naming the first absent one; the root must be a
 * LinearLayout.
 */
package com.torleno.islearn.feature_assignment_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.torleno.islearn.coreui.ui.view.AvatarView;
import com.torleno.islearn.feature_assignment_impl.R;

public final class FragmentAttemptBinding implements ViewBinding {
  /**
   * The root is the LinearLayout itself; scrollView below is a separate child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button editButton;

  @NonNull
  public final FrameLayout editButtonsWrap;

  @NonNull
  public final LinearLayout layTeacherAnswer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView teacherAttachmentsList;

  @NonNull
  public final AvatarView teacherAvatar;

  @NonNull
  public final RecyclerView teacherPreviews;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvAttemptDate;

  @NonNull
  public final TextView tvRatingStatus;

  @NonNull
  public final TextView tvTeacherAnswerTime;

  @NonNull
  public final TextView tvTeacherComment;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvUserComment;

  @NonNull
  public final RecyclerView userAttachmentsList;

  @NonNull
  public final AvatarView userAvatar;

  @NonNull
  public final RecyclerView userPreviews;

  /**
   * The constructor is private, so instances come only from bind, which checks every field for
   * null before constructing.
   */
  private FragmentAttemptBinding(@NonNull LinearLayout rootView, @NonNull Button editButton, @NonNull FrameLayout editButtonsWrap, @NonNull LinearLayout layTeacherAnswer, @NonNull NestedScrollView scrollView, @NonNull RecyclerView teacherAttachmentsList, @NonNull AvatarView teacherAvatar, @NonNull RecyclerView teacherPreviews, @NonNull MaterialToolbar toolbar, @NonNull TextView tvAttemptDate, @NonNull TextView tvRatingStatus, @NonNull TextView tvTeacherAnswerTime, @NonNull TextView tvTeacherComment, @NonNull TextView tvTeacherName, @NonNull TextView tvUserComment, @NonNull RecyclerView userAttachmentsList, @NonNull AvatarView userAvatar, @NonNull RecyclerView userPreviews) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.editButtonsWrap = editButtonsWrap;
    this.layTeacherAnswer = layTeacherAnswer;
    this.scrollView = scrollView;
    this.teacherAttachmentsList = teacherAttachmentsList;
    this.teacherAvatar = teacherAvatar;
    this.teacherPreviews = teacherPreviews;
    this.toolbar = toolbar;
    this.tvAttemptDate = tvAttemptDate;
    this.tvRatingStatus = tvRatingStatus;
    this.tvTeacherAnswerTime = tvTeacherAnswerTime;
    this.tvTeacherComment = tvTeacherComment;
    this.tvTeacherName = tvTeacherName;
    this.tvUserComment = tvUserComment;
    this.userAttachmentsList = userAttachmentsList;
    this.userAvatar = userAvatar;
    this.userPreviews = userPreviews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttemptBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attach, so the root's layout_ size attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttemptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_attempt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttemptBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the code after the block can name the one that was
    // missing.
    int id;
    missingId: {
      id = R.id.editButton;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.editButtonsWrap;
      FrameLayout editButtonsWrap = ViewBindings.findChildViewById(rootView, id);
      if (editButtonsWrap == null) {
        break missingId;
      }

      id = R.id.layTeacherAnswer;
      LinearLayout layTeacherAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layTeacherAnswer == null) {
        break missingId;
      }

      // Unlike the root, this scroll view is an inner child, so it is looked up like the rest.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.teacherAttachmentsList;
      RecyclerView teacherAttachmentsList = ViewBindings.findChildViewById(rootView, id);
      if (teacherAttachmentsList == null) {
        break missingId;
      }

      id = R.id.teacherAvatar;
      AvatarView teacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (teacherAvatar == null) {
        break missingId;
      }

      id = R.id.teacherPreviews;
      RecyclerView teacherPreviews = ViewBindings.findChildViewById(rootView, id);
      if (teacherPreviews == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAttemptDate;
      TextView tvAttemptDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAttemptDate == null) {
        break missingId;
      }

      id = R.id.tvRatingStatus;
      TextView tvRatingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingStatus == null) {
        break missingId;
      }

      id = R.id.tvTeacherAnswerTime;
      TextView tvTeacherAnswerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherAnswerTime == null) {
        break missingId;
      }

      id = R.id.tvTeacherComment;
      TextView tvTeacherComment = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherComment == null) {
        break missingId;
      }

      id = R.id.tvTeacherName;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tvUserComment;
      TextView tvUserComment = ViewBindings.findChildViewById(rootView, id);
      if (tvUserComment == null) {
        break missingId;
      }

      id = R.id.userAttachmentsList;
      RecyclerView userAttachmentsList = ViewBindings.findChildViewById(rootView, id);
      if (userAttachmentsList == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      AvatarView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userPreviews;
      RecyclerView userPreviews = ViewBindings.findChildViewById(rootView, id);
      if (userPreviews == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentAttemptBinding((LinearLayout) rootView, editButton, editButtonsWrap, layTeacherAnswer, scrollView, teacherAttachmentsList, teacherAvatar, teacherPreviews, toolbar, tvAttemptDate, tvRatingStatus, tvTeacherAnswerTime, tvTeacherComment, tvTeacherName, tvUserComment, userAttachmentsList, userAvatar, userPreviews);
    }
    // For example, a layout that lacks tvRatingStatus but has every view checked before it reports
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
