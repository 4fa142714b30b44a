/*
 * Holds typed references to the four child views of the item_question_module_chapter_item layout,
 * whose root is a FrameLayout. Both inflate overloads inflate that layout and pass the root to
 * bind. bind looks up each child by id in a fixed order and builds the binding only when all four
 * are found; otherwise it throws, naming the first id it could not find. getRoot returns the view
 * that was given to bind.
 */
package com.torleno.islearn.feature_questions_answers_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_questions_answers_impl.R;

public final class ItemQuestionModuleChapterItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View clickableArea;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final TextView title;

  private ItemQuestionModuleChapterItemBinding(@NonNull FrameLayout rootView, @NonNull View bottomDivider, @NonNull View clickableArea, @NonNull ImageView selectedIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.clickableArea = clickableArea;
    this.selectedIcon = selectedIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionModuleChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params generated from its layout_* attributes, and
    // it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionModuleChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the parent only supplies layout params,
    // and the view is added by hand below. When attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_question_module_chapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionModuleChapterItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the single throw after it, with id still
    // holding the id that failed. For example, if clickableArea is absent, the block exits with id
    // equal to R.id.clickableArea, and bottomDivider's success does not matter.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.clickableArea;
      View clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.selectedIcon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the given root to be a FrameLayout; binding any other view throws
      // ClassCastException.
      return new ItemQuestionModuleChapterItemBinding((FrameLayout) rootView, bottomDivider, clickableArea, selectedIcon, title);
    }
    // getResourceName turns the numeric id into its readable package:type/name form, so the
    // message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
