/*
 * Ties the views of the add-to-group-chat layout to typed, non-null fields. inflate builds the
 * view tree from fragment_add_to_group_chat and hands the root to bind. bind looks up each
 * required child by id in a fixed order and, if all are found, builds the binding. The first
 * absent id stops the lookup and raises a NullPointerException naming that id. The create-chat
 * button layout is wrapped in its own ItemSimpleButtonBinding rather than kept as a bare view.
 * getRoot gives callers the CoordinatorLayout that holds the tree.
 */
package com.torleno.islearn.feature_messaging_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.core_ui_kit.designSystem.ButtonComponent;
import com.torleno.islearn.feature_messaging_impl.R;
import com.torleno.islearn.feature_messaging_res.databinding.ItemSimpleButtonBinding;

public final class FragmentAddToGroupChatBinding implements ViewBinding {
  /**
   * bind casts the inflated root to CoordinatorLayout, so the layout's top element must be one;
   * any other root type fails with ClassCastException at construction.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView actionName;

  @NonNull
  public final ButtonComponent addButton;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ButtonComponent cancelButton;

  @NonNull
  public final ButtonComponent closeButton;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FrameLayout createChatButton;

  /**
   * Held as a nested binding, so callers reach the included button's children through it instead
   * of looking them up again.
   */
  @NonNull
  public final ItemSimpleButtonBinding createChatButtonLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final RecyclerView groupChats;

  @NonNull
  public final TextView info;

  @NonNull
  public final FrameLayout stub;

  private FragmentAddToGroupChatBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView actionName, @NonNull ButtonComponent addButton,
      @NonNull LinearLayout bottomSheet, @NonNull ButtonComponent cancelButton,
      @NonNull ButtonComponent closeButton, @NonNull ConstraintLayout content,
      @NonNull FrameLayout createChatButton,
      @NonNull ItemSimpleButtonBinding createChatButtonLayout, @NonNull TextView description,
      @NonNull RecyclerView groupChats, @NonNull TextView info, @NonNull FrameLayout stub) {
    this.rootView = rootView;
    this.actionName = actionName;
    this.addButton = addButton;
    this.bottomSheet = bottomSheet;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.content = content;
    this.createChatButton = createChatButton;
    this.createChatButtonLayout = createChatButtonLayout;
    this.description = description;
    this.groupChats = groupChats;
    this.info = info;
    this.stub = stub;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddToGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the XML are not turned into
    // layout params until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddToGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the layout root rather
    // than the parent. The root is then added by hand below, and bind always receives the layout's
    // own top view.
    View root = inflater.inflate(R.layout.fragment_add_to_group_chat, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent here throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddToGroupChatBinding bind(@NonNull View rootView) {
    // Keeps the id of the most recent lookup so the code after the block can report which view was
    // missing.
    int id;
    // Every break leaves this block early, skipping the return and falling through to the
    // exception below.
    missingId: {
      id = R.id.actionName;
      TextView actionName = ViewBindings.findChildViewById(rootView, id);
      if (actionName == null) {
        break missingId;
      }

      id = R.id.addButton;
      ButtonComponent addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      ButtonComponent cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ButtonComponent closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.createChatButton;
      FrameLayout createChatButton = ViewBindings.findChildViewById(rootView, id);
      if (createChatButton == null) {
        break missingId;
      }

      id = R.id.createChatButtonLayout;
      View createChatButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (createChatButtonLayout == null) {
        break missingId;
      }
      // Only reached once the included view is known to exist, so the nested binding is never
      // built from null.
      ItemSimpleButtonBinding binding_createChatButtonLayout = ItemSimpleButtonBinding.bind(createChatButtonLayout);

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.groupChats;
      RecyclerView groupChats = ViewBindings.findChildViewById(rootView, id);
      if (groupChats == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.stub;
      FrameLayout stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      return new FragmentAddToGroupChatBinding((CoordinatorLayout) rootView, actionName, addButton, bottomSheet, cancelButton, closeButton, content, createChatButton, binding_createChatButtonLayout, description, groupChats, info, stub);
    }
    // getResourceName turns the numeric id into its resource name. For example, if the info view
    // is absent, the message names info's id instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
