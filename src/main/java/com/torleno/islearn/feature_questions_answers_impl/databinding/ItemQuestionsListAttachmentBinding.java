/*
 * Holds typed references to the name, download area and icon views of the
 * item_questions_list_attachment layout, under a FrameLayout root. inflate inflates that layout
 * and delegates to bind. bind finds the three children by id in order and throws on the first one
 * that is missing. Callers read the public fields to fill and wire the row.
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

public final class ItemQuestionsListAttachmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView attachmentName;

  @NonNull
  public final View downloadClickableArea;

  @NonNull
  public final ImageView icon;

  private ItemQuestionsListAttachmentBinding(@NonNull FrameLayout rootView, @NonNull TextView attachmentName, @NonNull View downloadClickableArea, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.attachmentName = attachmentName;
    this.downloadClickableArea = downloadClickableArea;
    this.icon = icon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionsListAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes produce no layout params and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionsListAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps the parent's layout params while leaving
    // attachment to the flag. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_questions_list_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionsListAttachmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, leaving id set to the missing view's id. For
    // example, if icon is missing, id is R.id.icon and the throw below names it.
    missingId: {
      id = R.id.attachmentName;
      TextView attachmentName = ViewBindings.findChildViewById(rootView, id);
      if (attachmentName == null) {
        break missingId;
      }

      id = R.id.downloadClickableArea;
      View downloadClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (downloadClickableArea == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ItemQuestionsListAttachmentBinding((FrameLayout) rootView, attachmentName, downloadClickableArea, icon);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
