/*
 * Holds typed references to the views of the item_message layout, so callers reach the date, the
 * new-messages header and the incoming and outgoing message parts without repeated lookups. The
 * inflate overloads build the layout and pass its root to bind. bind looks up every required child
 * in a fixed order and either returns a complete binding or throws, naming the first absent id.
 * All references are final and set once, so a returned instance never holds a null view.
 */
package com.torleno.islearn.feature_messaging_legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_messaging_legacy.R;

/**
 * Instances come only from bind because the constructor is private; each public field holds the
 * child found for the id of the same name.
 */
public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView incomingAttachedCourse;

  @NonNull
  public final RecyclerView incomingAttachments;

  @NonNull
  public final TextView incomingEdited;

  @NonNull
  public final TextView incomingEditedSeparator;

  @NonNull
  public final ConstraintLayout incomingGroupMessage;

  @NonNull
  public final TextView incomingMessage;

  @NonNull
  public final TextView incomingTime;

  @NonNull
  public final TextView newMessagesTitle;

  /**
   * The two separators are typed as plain View, so bind accepts any view class under these ids.
   */
  @NonNull
  public final View newMessagesTitleSeparatorLeft;

  @NonNull
  public final View newMessagesTitleSeparatorRight;

  @NonNull
  public final TextView outgoingAttachedCourse;

  @NonNull
  public final RecyclerView outgoingAttachments;

  @NonNull
  public final TextView outgoingEdited;

  @NonNull
  public final TextView outgoingEditedSeparator;

  @NonNull
  public final ConstraintLayout outgoingGroupMessage;

  @NonNull
  public final TextView outgoingMessage;

  @NonNull
  public final TextView outgoingTime;

  private ItemMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView incomingAttachedCourse, @NonNull RecyclerView incomingAttachments,
      @NonNull TextView incomingEdited, @NonNull TextView incomingEditedSeparator,
      @NonNull ConstraintLayout incomingGroupMessage, @NonNull TextView incomingMessage,
      @NonNull TextView incomingTime, @NonNull TextView newMessagesTitle,
      @NonNull View newMessagesTitleSeparatorLeft, @NonNull View newMessagesTitleSeparatorRight,
      @NonNull TextView outgoingAttachedCourse, @NonNull RecyclerView outgoingAttachments,
      @NonNull TextView outgoingEdited, @NonNull TextView outgoingEditedSeparator,
      @NonNull ConstraintLayout outgoingGroupMessage, @NonNull TextView outgoingMessage,
      @NonNull TextView outgoingTime) {
    this.rootView = rootView;
    this.date = date;
    this.incomingAttachedCourse = incomingAttachedCourse;
    this.incomingAttachments = incomingAttachments;
    this.incomingEdited = incomingEdited;
    this.incomingEditedSeparator = incomingEditedSeparator;
    this.incomingGroupMessage = incomingGroupMessage;
    this.incomingMessage = incomingMessage;
    this.incomingTime = incomingTime;
    this.newMessagesTitle = newMessagesTitle;
    this.newMessagesTitleSeparatorLeft = newMessagesTitleSeparatorLeft;
    this.newMessagesTitleSeparatorRight = newMessagesTitleSeparatorRight;
    this.outgoingAttachedCourse = outgoingAttachedCourse;
    this.outgoingAttachments = outgoingAttachments;
    this.outgoingEdited = outgoingEdited;
    this.outgoingEditedSeparator = outgoingEditedSeparator;
    this.outgoingGroupMessage = outgoingGroupMessage;
    this.outgoingMessage = outgoingMessage;
    this.outgoingTime = outgoingTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that inflate created; when attachToParent was true, that root is already a
    // child of the parent.
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until a
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when a parent is given. The parent only supplies layout
    // params. Attaching here would make the inflater return the parent, and bind needs the
    // layout's own root.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind, so if a required child is absent, bind throws while the root is
    // already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error below.
    int id;
    // Lookups run in declaration order. For example, if date, incomingAttachedCourse and
    // incomingAttachments are found but incomingEdited is not, the fourth check breaks out with id
    // still equal to R.id.incomingEdited, and no later lookup runs.
    missingId: {
      id = R.id.date;
      // The result is cast to the variable's type. A child that has this id but is not a TextView
      // makes the assignment throw ClassCastException instead of taking the missing-id path.
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.incomingAttachedCourse;
      TextView incomingAttachedCourse = ViewBindings.findChildViewById(rootView, id);
      if (incomingAttachedCourse == null) {
        break missingId;
      }

      id = R.id.incomingAttachments;
      RecyclerView incomingAttachments = ViewBindings.findChildViewById(rootView, id);
      if (incomingAttachments == null) {
        break missingId;
      }

      id = R.id.incomingEdited;
      TextView incomingEdited = ViewBindings.findChildViewById(rootView, id);
      if (incomingEdited == null) {
        break missingId;
      }

      id = R.id.incomingEditedSeparator;
      TextView incomingEditedSeparator = ViewBindings.findChildViewById(rootView, id);
      if (incomingEditedSeparator == null) {
        break missingId;
      }

      id = R.id.incomingGroupMessage;
      ConstraintLayout incomingGroupMessage = ViewBindings.findChildViewById(rootView, id);
      if (incomingGroupMessage == null) {
        break missingId;
      }

      id = R.id.incomingMessage;
      TextView incomingMessage = ViewBindings.findChildViewById(rootView, id);
      if (incomingMessage == null) {
        break missingId;
      }

      id = R.id.incomingTime;
      TextView incomingTime = ViewBindings.findChildViewById(rootView, id);
      if (incomingTime == null) {
        break missingId;
      }

      id = R.id.newMessagesTitle;
      TextView newMessagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (newMessagesTitle == null) {
        break missingId;
      }

      id = R.id.newMessagesTitleSeparatorLeft;
      View newMessagesTitleSeparatorLeft = ViewBindings.findChildViewById(rootView, id);
      if (newMessagesTitleSeparatorLeft == null) {
        break missingId;
      }

      id = R.id.newMessagesTitleSeparatorRight;
      View newMessagesTitleSeparatorRight = ViewBindings.findChildViewById(rootView, id);
      if (newMessagesTitleSeparatorRight == null) {
        break missingId;
      }

      id = R.id.outgoingAttachedCourse;
      TextView outgoingAttachedCourse = ViewBindings.findChildViewById(rootView, id);
      if (outgoingAttachedCourse == null) {
        break missingId;
      }

      id = R.id.outgoingAttachments;
      RecyclerView outgoingAttachments = ViewBindings.findChildViewById(rootView, id);
      if (outgoingAttachments == null) {
        break missingId;
      }

      id = R.id.outgoingEdited;
      TextView outgoingEdited = ViewBindings.findChildViewById(rootView, id);
      if (outgoingEdited == null) {
        break missingId;
      }

      id = R.id.outgoingEditedSeparator;
      TextView outgoingEditedSeparator = ViewBindings.findChildViewById(rootView, id);
      if (outgoingEditedSeparator == null) {
        break missingId;
      }

      id = R.id.outgoingGroupMessage;
      ConstraintLayout outgoingGroupMessage = ViewBindings.findChildViewById(rootView, id);
      if (outgoingGroupMessage == null) {
        break missingId;
      }

      id = R.id.outgoingMessage;
      TextView outgoingMessage = ViewBindings.findChildViewById(rootView, id);
      if (outgoingMessage == null) {
        break missingId;
      }

      id = R.id.outgoingTime;
      TextView outgoingTime = ViewBindings.findChildViewById(rootView, id);
      if (outgoingTime == null) {
        break missingId;
      }

      // The inflated root must be a ConstraintLayout; any other root class throws
      // ClassCastException here, after every child lookup has passed.
      return new ItemMessageBinding((ConstraintLayout) rootView, date, incomingAttachedCourse,
          incomingAttachments, incomingEdited, incomingEditedSeparator, incomingGroupMessage,
          incomingMessage, incomingTime, newMessagesTitle, newMessagesTitleSeparatorLeft,
          newMessagesTitleSeparatorRight, outgoingAttachedCourse, outgoingAttachments,
          outgoingEdited, outgoingEditedSeparator, outgoingGroupMessage, outgoingMessage,
          outgoingTime);
    }
    // getResourceName gives the full package:type/entry name, so the message shows exactly which
    // id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
