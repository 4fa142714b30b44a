/*
 * View binding for item_attempt_content, one attempt card. It holds the number text and status
 * tag, a collapse area with its arrow, a divider, a rate button, and two answer blocks exposed as
 * nested LayAttemptAnswerBinding objects. inflate creates the layout and passes it to bind. bind
 * checks the ten children in a fixed order, throws on the first one missing, and builds the nested
 * bindings from their included roots.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.core_ui_kit.designSystem.ButtonComponent;
import com.torleno.islearn.core_ui_kit.designSystem.TagComponent;
import com.torleno.islearn.feature_assignment_assessment_impl.R;

public final class ItemAttemptContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attemptNumberText;

  @NonNull
  public final LinearLayout collapseClickableArea;

  @NonNull
  public final ImageView collapsingArrow;

  @NonNull
  public final View divider;

  /**
   * evaluatorAnswer is a LinearLayout separate from evaluatorAnswerLayout. The first is a plain
   * view, and the second is a nested binding.
   */
  @NonNull
  public final LinearLayout evaluatorAnswer;

  /**
   * Both answer blocks share the LayAttemptAnswerBinding type, with one instance per included
   * view.
   */
  @NonNull
  public final LayAttemptAnswerBinding evaluatorAnswerLayout;

  @NonNull
  public final ButtonComponent rateButton;

  /**
   * Here rootContent is found as a child by id, unlike FragmentBaseRootFilterBinding where it is
   * the root itself, so it is a separate view inside the card.
   */
  @NonNull
  public final LinearLayout rootContent;

  @NonNull
  public final TagComponent status;

  @NonNull
  public final LayAttemptAnswerBinding userAnswerLayout;

  private ItemAttemptContentBinding(@NonNull LinearLayout rootView, @NonNull TextView attemptNumberText, @NonNull LinearLayout collapseClickableArea, @NonNull ImageView collapsingArrow, @NonNull View divider, @NonNull LinearLayout evaluatorAnswer, @NonNull LayAttemptAnswerBinding evaluatorAnswerLayout, @NonNull ButtonComponent rateButton, @NonNull LinearLayout rootContent, @NonNull TagComponent status, @NonNull LayAttemptAnswerBinding userAnswerLayout) {
    this.rootView = rootView;
    this.attemptNumberText = attemptNumberText;
    this.collapseClickableArea = collapseClickableArea;
    this.collapsingArrow = collapsingArrow;
    this.divider = divider;
    this.evaluatorAnswer = evaluatorAnswer;
    this.evaluatorAnswerLayout = evaluatorAnswerLayout;
    this.rateButton = rateButton;
    this.rootContent = rootContent;
    this.status = status;
    this.userAnswerLayout = userAnswerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttemptContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttemptContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the binding wraps the card root. It is added to parent
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_attempt_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttemptContentBinding bind(@NonNull View rootView) {
    int id;
    // The order is attemptNumberText, collapseClickableArea, collapsingArrow, divider,
    // evaluatorAnswer, evaluatorAnswerLayout, rateButton, rootContent, status, userAnswerLayout.
    // id holds the one being looked up, so the message names the first absent view.
    missingId: {
      id = R.id.attemptNumberText;
      TextView attemptNumberText = ViewBindings.findChildViewById(rootView, id);
      if (attemptNumberText == null) {
        break missingId;
      }

      id = R.id.collapseClickableArea;
      LinearLayout collapseClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (collapseClickableArea == null) {
        break missingId;
      }

      id = R.id.collapsingArrow;
      ImageView collapsingArrow = ViewBindings.findChildViewById(rootView, id);
      if (collapsingArrow == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as a plain View, so any view class under this id passes.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.evaluatorAnswer;
      LinearLayout evaluatorAnswer = ViewBindings.findChildViewById(rootView, id);
      if (evaluatorAnswer == null) {
        break missingId;
      }

      id = R.id.evaluatorAnswerLayout;
      // The include is found as a plain View, so only its root's presence is checked here before
      // it goes to LayAttemptAnswerBinding.bind.
      View evaluatorAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (evaluatorAnswerLayout == null) {
        break missingId;
      }
      // The nested bind runs before rateButton is looked up, so an exception from it surfaces
      // before the later children are checked.
      LayAttemptAnswerBinding binding_evaluatorAnswerLayout = LayAttemptAnswerBinding.bind(evaluatorAnswerLayout);

      id = R.id.rateButton;
      ButtonComponent rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.rootContent;
      LinearLayout rootContent = ViewBindings.findChildViewById(rootView, id);
      if (rootContent == null) {
        break missingId;
      }

      id = R.id.status;
      TagComponent status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.userAnswerLayout;
      View userAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAnswerLayout == null) {
        break missingId;
      }
      // The user's answer block is wrapped in the same way, as the last step before construction.
      LayAttemptAnswerBinding binding_userAnswerLayout = LayAttemptAnswerBinding.bind(userAnswerLayout);

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemAttemptContentBinding((LinearLayout) rootView, attemptNumberText, collapseClickableArea, collapsingArrow, divider, evaluatorAnswer, binding_evaluatorAnswerLayout, rateButton, rootContent, status, binding_userAnswerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
