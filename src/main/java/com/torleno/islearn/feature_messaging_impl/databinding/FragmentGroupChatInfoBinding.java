/*
 * Wraps the group-chat-info layout, giving typed access to its toolbar, an items RecyclerView, an
 * EmptyScreenView and a save button. The inflate overloads inflate the layout and pass the root to
 * bind. bind resolves each child by id in order and throws NullPointerException naming the first
 * missing one. The binding is a plain holder of those view references.
 */
package com.torleno.islearn.feature_messaging_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.torleno.islearn.core_ui_kit.designSystem.ButtonComponent;
import com.torleno.islearn.core_ui_kit.fragments.EmptyScreenView;
import com.torleno.islearn.feature_messaging_impl.R;

/**
 * A view binding class for the {@code R.layout.fragment_group_chat_info} layout resource file.
 */
public final class FragmentGroupChatInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final EmptyScreenView emptyScreenView;

  @NonNull
  public final ButtonComponent saveButton;

  /**
   * Reachable only from bind, which passes views it has checked for null.
   */
  private FragmentGroupChatInfoBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull RecyclerView items, @NonNull EmptyScreenView emptyScreenView, @NonNull ButtonComponent saveButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.items = items;
    this.emptyScreenView = emptyScreenView;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupChatInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root keeps whatever layout params the inflater gives it without
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupChatInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches directly; the explicit addView keeps bind working on the layout
    // root, and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_group_chat_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupChatInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so a break reports the right view.
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.items;
      // items is the list view inside this layout; a null here means the layout has no descendant
      // with that id.
      RecyclerView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.emptyScreenView;
      EmptyScreenView emptyScreenView = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ButtonComponent saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Requires the root element of the layout to be a LinearLayout, or a ClassCastException
      // results.
      return new FragmentGroupChatInfoBinding((LinearLayout) rootView, toolbar, items, emptyScreenView, saveButton);
    }
    // Example: without saveButton, the lookups for toolbar, items and emptyScreenView succeed, id
    // ends as R.id.saveButton, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
