/*
 * Binds the children of the message input layout to typed fields, so callers can reach each view
 * without looking it up again. The inflate methods build the view tree from
 * R.layout.view_message_input, optionally add it to a parent, and pass the root to bind. bind
 * looks up every required child id in a fixed order and builds an instance only if all of them are
 * found; otherwise it throws with the resource name of the first missing id. getRoot returns the
 * root that bind received, cast to ConstraintLayout, so the layout's top view must have that type.
 */
package com.torleno.islearn.feature_messaging_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.torleno.islearn.core_ui_kit.designSystem.ButtonComponent;
import com.torleno.islearn.feature_messaging_impl.R;

public final class ViewMessageInputBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addAttachButton;

  @NonNull
  public final Barrier attachmentsBarrier;

  /**
   * The Barrier, Guideline and Flow fields are ConstraintLayout helpers that position other
   * children rather than draw content, but bind still requires each of them to be present.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Guideline end;

  @NonNull
  public final Flow inputFlow;

  @NonNull
  public final TextInputEditText messageInput;

  @NonNull
  public final TextView messagingDisabledBlock;

  @NonNull
  public final RecyclerView pickedFileAttachments;

  @NonNull
  public final RecyclerView pickedMediaAttachments;

  @NonNull
  public final ButtonComponent sendButton;

  @NonNull
  public final View separator;

  @NonNull
  public final Guideline start;

  @NonNull
  public final Flow titleFlow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout touchInterceptor;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after checking
   * every argument for null.
   */
  private ViewMessageInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addAttachButton, @NonNull Barrier attachmentsBarrier,
      @NonNull Barrier barrier, @NonNull ImageView closeButton, @NonNull Guideline end,
      @NonNull Flow inputFlow, @NonNull TextInputEditText messageInput,
      @NonNull TextView messagingDisabledBlock, @NonNull RecyclerView pickedFileAttachments,
      @NonNull RecyclerView pickedMediaAttachments, @NonNull ButtonComponent sendButton,
      @NonNull View separator, @NonNull Guideline start, @NonNull Flow titleFlow,
      @NonNull TextView titleText, @NonNull FrameLayout touchInterceptor) {
    this.rootView = rootView;
    this.addAttachButton = addAttachButton;
    this.attachmentsBarrier = attachmentsBarrier;
    this.barrier = barrier;
    this.closeButton = closeButton;
    this.end = end;
    this.inputFlow = inputFlow;
    this.messageInput = messageInput;
    this.messagingDisabledBlock = messagingDisabledBlock;
    this.pickedFileAttachments = pickedFileAttachments;
    this.pickedMediaAttachments = pickedMediaAttachments;
    this.sendButton = sendButton;
    this.separator = separator;
    this.start = start;
    this.titleFlow = titleFlow;
    this.titleText = titleText;
    this.touchInterceptor = touchInterceptor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attach is false so the inflater can create layout params matching
    // the parent's type, while the add is done separately just below.
    View root = inflater.inflate(R.layout.view_message_input, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional add, so the same lookups run whether or not the root is
    // attached.
    return bind(root);
  }

  @NonNull
  public static ViewMessageInputBinding bind(@NonNull View rootView) {
    // Holds the most recent id being looked up, so after a break it names the view that failed for
    // the error message.
    int id;
    // Any null lookup breaks out of this labelled block to the throw below; reaching the return
    // inside it means all sixteen views were found.
    missingId: {
      id = R.id.addAttachButton;
      // Lookups run in the order written, so the error reports only the first missing id; if both
      // closeButton and sendButton are missing, the message names closeButton.
      ImageView addAttachButton = ViewBindings.findChildViewById(rootView, id);
      if (addAttachButton == null) {
        break missingId;
      }

      id = R.id.attachmentsBarrier;
      Barrier attachmentsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsBarrier == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.inputFlow;
      Flow inputFlow = ViewBindings.findChildViewById(rootView, id);
      if (inputFlow == null) {
        break missingId;
      }

      id = R.id.messageInput;
      TextInputEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.messagingDisabledBlock;
      TextView messagingDisabledBlock = ViewBindings.findChildViewById(rootView, id);
      if (messagingDisabledBlock == null) {
        break missingId;
      }

      id = R.id.pickedFileAttachments;
      RecyclerView pickedFileAttachments = ViewBindings.findChildViewById(rootView, id);
      if (pickedFileAttachments == null) {
        break missingId;
      }

      id = R.id.pickedMediaAttachments;
      RecyclerView pickedMediaAttachments = ViewBindings.findChildViewById(rootView, id);
      if (pickedMediaAttachments == null) {
        break missingId;
      }

      id = R.id.sendButton;
      ButtonComponent sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.start;
      Guideline start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.titleFlow;
      Flow titleFlow = ViewBindings.findChildViewById(rootView, id);
      if (titleFlow == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.touchInterceptor;
      FrameLayout touchInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (touchInterceptor == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of any other type fails here
      // with ClassCastException even when every child exists.
      return new ViewMessageInputBinding((ConstraintLayout) rootView, addAttachButton,
          attachmentsBarrier, barrier, closeButton, end, inputFlow, messageInput,
          messagingDisabledBlock, pickedFileAttachments, pickedMediaAttachments, sendButton,
          separator, start, titleFlow, titleText, touchInterceptor);
    }
    // getResourceName turns the numeric id into its readable package, type and entry name, which
    // makes the failure message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with any field
    // left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
