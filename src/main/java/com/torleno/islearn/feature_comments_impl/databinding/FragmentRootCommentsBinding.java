/*
 * View binding for the comments root layout. inflate builds fragment_root_comments and passes it
 * to bind. bind looks up each required child by id and throws with the name of the first id it
 * cannot find. The toolbar and message input ids come from other modules' R classes. The reactions
 * picker is an included layout wrapped in its own ViewReactionsPickerBinding. The root must be a
 * FrameLayout, since bind casts it.
 */
package com.torleno.islearn.feature_comments_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.core_ui_kit.view.MessageInputView;
import com.torleno.islearn.core_ui_kit.view.SelectOverlayView;
import com.torleno.islearn.feature_comments_impl.R;

public final class FragmentRootCommentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout contentGroup;

  @NonNull
  public final MessageInputView messageInputView;

  @NonNull
  public final SelectOverlayView overlay;

  @NonNull
  public final ViewReactionsPickerBinding reactionsPicker;

  private FragmentRootCommentsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomSheet, @NonNull Toolbar toolbar, @NonNull FrameLayout contentGroup, @NonNull MessageInputView messageInputView, @NonNull SelectOverlayView overlay, @NonNull ViewReactionsPickerBinding reactionsPicker) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.toolbar = toolbar;
    this.contentGroup = contentGroup;
    this.messageInputView = messageInputView;
    this.overlay = overlay;
    this.reactionsPicker = reactionsPicker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRootCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is never attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRootCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the view is attached separately. So
    // attachToParent set to true with a null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_root_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRootCommentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view.
    missingId: {
      id = R.id.bottomSheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      // The toolbar and message input ids belong to other modules' R classes, not this module's.
      id = com.torleno.islearn.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.contentGroup;
      FrameLayout contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = com.torleno.islearn.core_ui_kit.R.id.messageInputView;
      MessageInputView messageInputView = ViewBindings.findChildViewById(rootView, id);
      if (messageInputView == null) {
        break missingId;
      }

      id = R.id.overlay;
      SelectOverlayView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.reactionsPicker;
      // The picker is an included layout. It is found as a plain View and then bound through its
      // own binding class.
      View reactionsPicker = ViewBindings.findChildViewById(rootView, id);
      if (reactionsPicker == null) {
        break missingId;
      }
      ViewReactionsPickerBinding binding_reactionsPicker = ViewReactionsPickerBinding.bind(reactionsPicker);

      // The cast requires the layout root to be a FrameLayout. Any other root type throws
      // ClassCastException.
      return new FragmentRootCommentsBinding((FrameLayout) rootView, bottomSheet, toolbar, contentGroup, messageInputView, overlay, binding_reactionsPicker);
    }
    // getResourceName returns the full package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
