/*
 * Binds the item_course_review_comment layout: a LinearLayout root with an avatar, a userName
 * text, the comment text, a passedTime text, a replyAction, a commentBackground LinearLayout and
 * an authorToReplyName text. bind looks up the seven children in alphabetical id order. It returns
 * a binding holding every reference, or throws a NullPointerException naming the first view it
 * cannot find.
 */
package com.torleno.islearn.feature_course_reviews_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.coreui.ui.view.AvatarView;
import com.torleno.islearn.feature_course_reviews_impl.R;

public final class ItemCourseReviewCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * authorToReplyName is looked up first, so it is the id reported whenever the layout lacks it,
   * even if later views are missing too.
   */
  @NonNull
  public final TextView authorToReplyName;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView comment;

  @NonNull
  public final LinearLayout commentBackground;

  @NonNull
  public final TextView passedTime;

  @NonNull
  public final TextView replyAction;

  @NonNull
  public final TextView userName;

  private ItemCourseReviewCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView authorToReplyName, @NonNull AvatarView avatar, @NonNull TextView comment, @NonNull LinearLayout commentBackground, @NonNull TextView passedTime, @NonNull TextView replyAction, @NonNull TextView userName) {
    this.rootView = rootView;
    this.authorToReplyName = authorToReplyName;
    this.avatar = avatar;
    this.comment = comment;
    this.commentBackground = commentBackground;
    this.passedTime = passedTime;
    this.replyAction = replyAction;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseReviewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseReviewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The view is added to the parent afterwards only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_review_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseReviewCommentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor; only the code after it runs, using the id
    // recorded last.
    missingId: {
      id = R.id.authorToReplyName;
      TextView authorToReplyName = ViewBindings.findChildViewById(rootView, id);
      if (authorToReplyName == null) {
        break missingId;
      }

      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentBackground;
      LinearLayout commentBackground = ViewBindings.findChildViewById(rootView, id);
      if (commentBackground == null) {
        break missingId;
      }

      id = R.id.passedTime;
      TextView passedTime = ViewBindings.findChildViewById(rootView, id);
      if (passedTime == null) {
        break missingId;
      }

      id = R.id.replyAction;
      TextView replyAction = ViewBindings.findChildViewById(rootView, id);
      if (replyAction == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all seven lookups return views; the root is cast to LinearLayout.
      return new ItemCourseReviewCommentBinding((LinearLayout) rootView, authorToReplyName, avatar, comment, commentBackground, passedTime, replyAction, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the resource name rather than the bare integer id, so the missing view can
    // be identified from a stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
