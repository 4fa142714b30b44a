/*
 * View binding for the comment row layout item_comment. inflate builds the row and passes it to
 * bind. bind looks up the eleven child views in a fixed order and fails on the first one that is
 * missing. The holder of the binding can then reach the avatar, name, text and time views, the
 * like and reply buttons, the emoji tray and the replies button and count without further lookups.
 * All ids here come from this module's R class, and the root must be a LinearLayout.
 */
package com.torleno.islearn.feature_comments_impl.databinding;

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
import com.torleno.islearn.feature_comments_impl.R;
import com.torleno.islearn.feature_comments_impl.ui.view.EmojiTrayView;
import com.torleno.islearn.feature_comments_impl.ui.view.SmallIconButtonView;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final LinearLayout commentBackground;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView authorToReplyName;

  @NonNull
  public final TextView commentary;

  @NonNull
  public final TextView passedTime;

  @NonNull
  public final SmallIconButtonView likeAction;

  @NonNull
  public final SmallIconButtonView replyAction;

  @NonNull
  public final EmojiTrayView emojiTray;

  @NonNull
  public final LinearLayout openRepliesButton;

  @NonNull
  public final TextView repliesCount;

  private ItemCommentBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatar, @NonNull LinearLayout commentBackground, @NonNull TextView userName, @NonNull TextView authorToReplyName, @NonNull TextView commentary, @NonNull TextView passedTime, @NonNull SmallIconButtonView likeAction, @NonNull SmallIconButtonView replyAction, @NonNull EmojiTrayView emojiTray, @NonNull LinearLayout openRepliesButton, @NonNull TextView repliesCount) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.commentBackground = commentBackground;
    this.userName = userName;
    this.authorToReplyName = authorToReplyName;
    this.commentary = commentary;
    this.passedTime = passedTime;
    this.likeAction = likeAction;
    this.replyAction = replyAction;
    this.emojiTray = emojiTray;
    this.openRepliesButton = openRepliesButton;
    this.repliesCount = repliesCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row: there is no parent, so no layout params come from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the row itself. When attaching, the
    // parent receives the row through addView below.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the one place where the child views are resolved, whether the row was inflated here
    // or elsewhere.
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets each failed lookup jump past the constructor with id still set to the
    // missing view's id.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches the view tree below the root, so the views may sit in nested
      // layouts, but the root itself is not checked.
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.commentBackground;
      LinearLayout commentBackground = ViewBindings.findChildViewById(rootView, id);
      if (commentBackground == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.authorToReplyName;
      TextView authorToReplyName = ViewBindings.findChildViewById(rootView, id);
      if (authorToReplyName == null) {
        break missingId;
      }

      id = R.id.commentary;
      TextView commentary = ViewBindings.findChildViewById(rootView, id);
      if (commentary == null) {
        break missingId;
      }

      id = R.id.passedTime;
      TextView passedTime = ViewBindings.findChildViewById(rootView, id);
      if (passedTime == null) {
        break missingId;
      }

      id = R.id.likeAction;
      SmallIconButtonView likeAction = ViewBindings.findChildViewById(rootView, id);
      if (likeAction == null) {
        break missingId;
      }

      id = R.id.replyAction;
      SmallIconButtonView replyAction = ViewBindings.findChildViewById(rootView, id);
      if (replyAction == null) {
        break missingId;
      }

      id = R.id.emojiTray;
      EmojiTrayView emojiTray = ViewBindings.findChildViewById(rootView, id);
      if (emojiTray == null) {
        break missingId;
      }

      id = R.id.openRepliesButton;
      LinearLayout openRepliesButton = ViewBindings.findChildViewById(rootView, id);
      if (openRepliesButton == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor means all eleven views were found.
      id = R.id.repliesCount;
      TextView repliesCount = ViewBindings.findChildViewById(rootView, id);
      if (repliesCount == null) {
        break missingId;
      }

      // The cast requires item_comment's root to be a LinearLayout. Another root type throws
      // ClassCastException.
      return new ItemCommentBinding((LinearLayout) rootView, avatar, commentBackground, userName, authorToReplyName, commentary, passedTime, likeAction, replyAction, emojiTray, openRepliesButton, repliesCount);
    }
    // Reached only through a break. The resource name in the message shows which of the eleven
    // views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
