/*
 * Holds typed references to the lay_edit_text_field layout: two text views, a FrameLayout touch
 * area and an ImageView icon under a ConstraintLayout root. inflate builds the layout detached,
 * adds it to a parent if asked, and hands the root to bind. bind finds the four children in order
 * and either returns a full binding or throws, naming the first absent id.
 */
package com.torleno.islearn.feature_messaging_legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_messaging_legacy.R;

public final class LayEditTextFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editMessageTitle;

  @NonNull
  public final TextView editableMessage;

  @NonNull
  public final FrameLayout removeEditMessageClickableArea;

  @NonNull
  public final ImageView removeEditMessageIcon;

  private LayEditTextFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editMessageTitle, @NonNull TextView editableMessage,
      @NonNull FrameLayout removeEditMessageClickableArea, @NonNull ImageView removeEditMessageIcon) {
    this.rootView = rootView;
    this.editMessageTitle = editMessageTitle;
    this.editableMessage = editableMessage;
    this.removeEditMessageClickableArea = removeEditMessageClickableArea;
    this.removeEditMessageIcon = removeEditMessageIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayEditTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayEditTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind expects; the
    // parent only shapes layout params.
    View root = inflater.inflate(R.layout.lay_edit_text_field, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayEditTextFieldBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error below.
    int id;
    // The order is editMessageTitle, editableMessage, removeEditMessageClickableArea, then
    // removeEditMessageIcon. If only the icon is absent, the fourth check exits with id equal to
    // R.id.removeEditMessageIcon.
    missingId: {
      id = R.id.editMessageTitle;
      TextView editMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (editMessageTitle == null) {
        break missingId;
      }

      id = R.id.editableMessage;
      TextView editableMessage = ViewBindings.findChildViewById(rootView, id);
      if (editableMessage == null) {
        break missingId;
      }

      id = R.id.removeEditMessageClickableArea;
      // A child with this id that is not a FrameLayout throws ClassCastException at this
      // assignment instead of reaching the missing-id error.
      FrameLayout removeEditMessageClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (removeEditMessageClickableArea == null) {
        break missingId;
      }

      id = R.id.removeEditMessageIcon;
      ImageView removeEditMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeEditMessageIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayEditTextFieldBinding((ConstraintLayout) rootView, editMessageTitle,
          editableMessage, removeEditMessageClickableArea, removeEditMessageIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
