/*
 * Binds the item_question layout: a FrameLayout root and fifteen required children. They include
 * an AvatarView; TextViews for name, date, text, module, answer count and an add-answer button;
 * LinearLayouts such as the show-answers button and clickable area; two ImageViews; and two plain
 * Views. Both inflate methods end in bind, which finds every child or throws, and the fields then
 * stay fixed for the binding's life.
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

public final class ItemQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Despite its name, addAnswerButton is a TextView, and showAnswersButton below is a
   * LinearLayout, so only the methods of those classes are available on them.
   */
  @NonNull
  public final TextView addAnswerButton;

  /**
   * answerModeTint and topDivider are typed only as View, so the layout may use any view class for
   * them.
   */
  @NonNull
  public final View answerModeTint;

  @NonNull
  public final TextView answersCount;

  @NonNull
  public final LinearLayout attachmentsContainer;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final LinearLayout clickableArea;

  @NonNull
  public final LinearLayout contentGroupBackground;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView iconExpandState;

  @NonNull
  public final TextView module;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView popupMenu;

  @NonNull
  public final LinearLayout showAnswersButton;

  @NonNull
  public final TextView text;

  @NonNull
  public final View topDivider;

  private ItemQuestionBinding(@NonNull FrameLayout rootView, @NonNull TextView addAnswerButton, @NonNull View answerModeTint, @NonNull TextView answersCount, @NonNull LinearLayout attachmentsContainer, @NonNull AvatarView avatar, @NonNull LinearLayout clickableArea, @NonNull LinearLayout contentGroupBackground, @NonNull TextView date, @NonNull ImageView iconExpandState, @NonNull TextView module, @NonNull TextView name, @NonNull ImageView popupMenu, @NonNull LinearLayout showAnswersButton, @NonNull TextView text, @NonNull View topDivider) {
    this.rootView = rootView;
    this.addAnswerButton = addAnswerButton;
    this.answerModeTint = answerModeTint;
    this.answersCount = answersCount;
    this.attachmentsContainer = attachmentsContainer;
    this.avatar = avatar;
    this.clickableArea = clickableArea;
    this.contentGroupBackground = contentGroupBackground;
    this.date = date;
    this.iconExpandState = iconExpandState;
    this.module = module;
    this.name = name;
    this.popupMenu = popupMenu;
    this.showAnswersButton = showAnswersButton;
    this.text = text;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, leaving the root without LayoutParams until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false, so inflate returns the item root rather than the parent; a given
    // parent still supplies LayoutParams, and the root is added to it only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBinding bind(@NonNull View rootView) {
    int id;
    // The fifteen lookups run in field order, alphabetical by id name; the first null breaks out
    // of the labelled block with id still set to that view's id, and the views after it are not
    // looked up, so if module is absent, name, popupMenu and the rest go unchecked.
    missingId: {
      id = R.id.addAnswerButton;
      TextView addAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (addAnswerButton == null) {
        break missingId;
      }

      id = R.id.answerModeTint;
      View answerModeTint = ViewBindings.findChildViewById(rootView, id);
      if (answerModeTint == null) {
        break missingId;
      }

      id = R.id.answersCount;
      TextView answersCount = ViewBindings.findChildViewById(rootView, id);
      if (answersCount == null) {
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

      id = R.id.clickableArea;
      LinearLayout clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.contentGroupBackground;
      LinearLayout contentGroupBackground = ViewBindings.findChildViewById(rootView, id);
      if (contentGroupBackground == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.iconExpandState;
      ImageView iconExpandState = ViewBindings.findChildViewById(rootView, id);
      if (iconExpandState == null) {
        break missingId;
      }

      id = R.id.module;
      TextView module = ViewBindings.findChildViewById(rootView, id);
      if (module == null) {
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

      id = R.id.showAnswersButton;
      LinearLayout showAnswersButton = ViewBindings.findChildViewById(rootView, id);
      if (showAnswersButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout whose root is another type throws
      // ClassCastException here.
      return new ItemQuestionBinding((FrameLayout) rootView, addAnswerButton, answerModeTint, answersCount, attachmentsContainer, avatar, clickableArea, contentGroupBackground, date, iconExpandState, module, name, popupMenu, showAnswersButton, text, topDivider);
    }
    // Reached only through a break; the message carries the full resource name of the absent id,
    // for example the one ending in id/topDivider when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
