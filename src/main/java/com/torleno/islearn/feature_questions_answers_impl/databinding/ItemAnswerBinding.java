/*
 * Binds the item_answer layout: a FrameLayout root and eight required children, among them an
 * AvatarView, the name, date and text labels, a popup menu icon, an attachments container and a
 * plain View tint. bind looks them up in a fixed order and either returns a binding holding all of
 * them or throws, naming the first one absent; both inflate methods end in bind.
 */
package com.torleno.islearn.feature_questions_answers_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.coreui.ui.view.AvatarView;
import com.torleno.islearn.feature_questions_answers_impl.R;

public final class ItemAnswerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View answerModeTint;

  @NonNull
  public final LinearLayout attachmentsContainer;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView popupMenu;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout userGroup;

  /**
   * Private, so a binding exists only through bind or inflate, and then every field is a view that
   * was found.
   */
  private ItemAnswerBinding(@NonNull FrameLayout rootView, @NonNull View answerModeTint, @NonNull LinearLayout attachmentsContainer, @NonNull AvatarView avatar, @NonNull TextView date, @NonNull TextView name, @NonNull ImageView popupMenu, @NonNull TextView text, @NonNull LinearLayout userGroup) {
    this.rootView = rootView;
    this.answerModeTint = answerModeTint;
    this.attachmentsContainer = attachmentsContainer;
    this.avatar = avatar;
    this.date = date;
    this.name = name;
    this.popupMenu = popupMenu;
    this.text = text;
    this.userGroup = userGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the item root as the returned view; a given parent still
    // supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.item_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Checks answerModeTint, attachmentsContainer, avatar, date, name, popupMenu, text and
    // userGroup in that order; the first null breaks out with id still holding its id, so if both
    // date and text are absent, only date is reported.
    missingId: {
      id = R.id.answerModeTint;
      View answerModeTint = ViewBindings.findChildViewById(rootView, id);
      if (answerModeTint == null) {
        break missingId;
      }

      id = R.id.attachmentsContainer;
      LinearLayout attachmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsContainer == null) {
        break missingId;
      }

      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.popupMenu;
      ImageView popupMenu = ViewBindings.findChildViewById(rootView, id);
      if (popupMenu == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.userGroup;
      LinearLayout userGroup = ViewBindings.findChildViewById(rootView, id);
      if (userGroup == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemAnswerBinding((FrameLayout) rootView, answerModeTint, attachmentsContainer, avatar, date, name, popupMenu, text, userGroup);
    }
    // getResourceName gives the full package:type/entry name, so the NullPointerException message
    // names the absent child, for example by its id/popupMenu entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
