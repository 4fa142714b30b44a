/*
 * Wraps the conversation-list layout so callers reach its toolbar, search field, list, empty-state
 * text and new-message button through typed fields instead of repeated lookups. Either inflate
 * overload inflates the layout and passes the root to bind. bind can also be called on a view that
 * is already inflated. It looks up each required child by id and builds the instance through the
 * private constructor. The object holds only references into that view tree and no other state.
 */
package com.torleno.islearn.feature_messaging_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.torleno.islearn.core_ui_kit.designSystem.ButtonComponent;
import com.torleno.islearn.feature_messaging_impl.R;

/**
 * A view binding class for the {@code R.layout.fragment_conversation_list} layout resource file.
 */
public final class FragmentConversationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final EditText search;

  @NonNull
  public final RecyclerView conversationList;

  @NonNull
  public final TextView emptyScreen;

  @NonNull
  public final ButtonComponent newMessageButton;

  /**
   * Private, so instances come only from bind, which has already rejected any null view before
   * calling this.
   */
  private FragmentConversationListBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull EditText search, @NonNull RecyclerView conversationList, @NonNull TextView emptyScreen, @NonNull ButtonComponent newMessageButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.search = search;
    this.conversationList = conversationList;
    this.emptyScreen = emptyScreen;
    this.newMessageButton = newMessageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent without adding
    // the view, so bind receives the layout root itself; when attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_conversation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationListBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still names the first required view
    // that was not found.
    int id;
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // id.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.conversationList;
      RecyclerView conversationList = ViewBindings.findChildViewById(rootView, id);
      if (conversationList == null) {
        break missingId;
      }

      id = R.id.emptyScreen;
      TextView emptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreen == null) {
        break missingId;
      }

      id = R.id.newMessageButton;
      ButtonComponent newMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (newMessageButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentConversationListBinding((LinearLayout) rootView, toolbar, search, conversationList, emptyScreen, newMessageButton);
    }
    // Reached only through a break: if search is missing, id is R.id.search and the message ends
    // with its full resource name in package:id/search form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
