/*
 * Binds the lay_message_input_view layout, a LinearLayout containing a messageInput EditText, an
 * icon, a ProgressBar, a buttonLayout FrameLayout, a title TextView, a titleLayout LinearLayout
 * and a closeTitleButton image. The inflate overloads create the tree, attach it to a parent only
 * when attachToParent is true, and pass it to bind. bind looks up all seven children in
 * alphabetical order of their ids. An instance is built only once every one is found, so code
 * using the fields never sees null.
 */
package com.torleno.islearn.core_ui_kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.core_ui_kit.R;

public final class LayMessageInputViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final ImageView closeTitleButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Takes the root plus seven child views, which bind passes in the same order it found them.
   */
  private LayMessageInputViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout buttonLayout, @NonNull ImageView closeTitleButton, @NonNull ImageView icon, @NonNull EditText messageInput, @NonNull ProgressBar progress, @NonNull TextView title, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.closeTitleButton = closeTitleButton;
    this.icon = icon;
    this.messageInput = messageInput;
    this.progress = progress;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayMessageInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayMessageInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_message_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayMessageInputViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable tracks progress through the seven lookups. If buttonLayout through progress
    // resolve but title does not, the break leaves id at R.id.title, and that name appears in the
    // message.
    missingId: {
      id = R.id.buttonLayout;
      FrameLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.closeTitleButton;
      ImageView closeTitleButton = ViewBindings.findChildViewById(rootView, id);
      if (closeTitleButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.messageInput;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.progress;
      // The local type must match the widget in the layout; a view with this id but of another
      // class makes the assignment throw ClassCastException.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new LayMessageInputViewBinding((LinearLayout) rootView, buttonLayout, closeTitleButton, icon, messageInput, progress, title, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
