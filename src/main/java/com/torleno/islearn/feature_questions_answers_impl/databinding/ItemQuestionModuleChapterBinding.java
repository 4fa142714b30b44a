/*
 * Binds the item_question_module_chapter layout, a FrameLayout root with a single required
 * TextView, title. inflate hands the inflated view to bind, which returns the binding when title
 * is found and otherwise throws a NullPointerException naming the absent id.
 */
package com.torleno.islearn.feature_questions_answers_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_questions_answers_impl.R;

public final class ItemQuestionModuleChapterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView title;

  private ItemQuestionModuleChapterBinding(@NonNull FrameLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionModuleChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionModuleChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the method adds the root to parent itself, so the binding
    // wraps the item root.
    View root = inflater.inflate(R.layout.item_question_module_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionModuleChapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // With one lookup, id can only hold R.id.title at the throw below; the cast needs the root
      // to be a FrameLayout.
      return new ItemQuestionModuleChapterBinding((FrameLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
