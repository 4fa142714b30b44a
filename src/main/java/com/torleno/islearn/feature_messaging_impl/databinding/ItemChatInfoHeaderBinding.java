/*
 * Wraps the chat-info header layout: avatar, name and description texts with matching edit fields,
 * member and search counters, search and close-search buttons, a search field, and a nested
 * add-members item. bind looks up eleven children in a fixed order and throws on the first missing
 * one. The add-members child is wrapped in ItemSimpleButtonBinding from the feature_messaging_res
 * module, so its inner views are reached through addMembersItem. The inflate overloads inflate the
 * header and pass its root to bind. The binding stores only these references.
 */
package com.torleno.islearn.feature_messaging_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.coreui.ui.view.AvatarView;
import com.torleno.islearn.feature_messaging_impl.R;
import com.torleno.islearn.feature_messaging_res.databinding.ItemSimpleButtonBinding;

/**
 * A view binding class for the {@code R.layout.item_chat_info_header} layout resource file.
 */
public final class ItemChatInfoHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Avatar component from the coreui module.
   */
  @NonNull
  public final AvatarView avatar;

  /**
   * chatName and description are plain text views; nameTextField and descriptionTextField below
   * are separate editable fields with their own ids.
   */
  @NonNull
  public final TextView chatName;

  @NonNull
  public final TextView description;

  @NonNull
  public final EditText nameTextField;

  @NonNull
  public final EditText descriptionTextField;

  /**
   * membersCount and searchedCount are separate text views, both required.
   */
  @NonNull
  public final TextView membersCount;

  @NonNull
  public final TextView searchedCount;

  /**
   * searchButton and closeSearchButton are ImageViews, so the layout must use ImageView or a
   * subclass for these ids.
   */
  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ImageView closeSearchButton;

  @NonNull
  public final EditText search;

  /**
   * Exposed as a binding rather than a view, so callers use addMembersItem.getRoot() for the
   * container itself.
   */
  @NonNull
  public final ItemSimpleButtonBinding addMembersItem;

  /**
   * Only bind calls this, passing ten checked views and the already-built nested binding.
   */
  private ItemChatInfoHeaderBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatar, @NonNull TextView chatName, @NonNull TextView description, @NonNull EditText nameTextField, @NonNull EditText descriptionTextField, @NonNull TextView membersCount, @NonNull TextView searchedCount, @NonNull ImageView searchButton, @NonNull ImageView closeSearchButton, @NonNull EditText search, @NonNull ItemSimpleButtonBinding addMembersItem) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.chatName = chatName;
    this.description = description;
    this.nameTextField = nameTextField;
    this.descriptionTextField = descriptionTextField;
    this.membersCount = membersCount;
    this.searchedCount = searchedCount;
    this.searchButton = searchButton;
    this.closeSearchButton = closeSearchButton;
    this.search = search;
    this.addMembersItem = addMembersItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the header's root gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatInfoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation leaves the view detached; addView below attaches it when asked, and that path
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_chat_info_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatInfoHeaderBinding bind(@NonNull View rootView) {
    // Updated before each of the eleven lookups, so after a break it names the first absent view.
    int id;
    missingId: {
      // Order matters for error reporting: lookups stop at the first missing id, so later missing
      // views go unreported until that one is fixed.
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.chatName;
      TextView chatName = ViewBindings.findChildViewById(rootView, id);
      if (chatName == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.nameTextField;
      // nameTextField is a distinct id from chatName; a layout with only one of them fails here or
      // above.
      EditText nameTextField = ViewBindings.findChildViewById(rootView, id);
      if (nameTextField == null) {
        break missingId;
      }

      id = R.id.descriptionTextField;
      EditText descriptionTextField = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextField == null) {
        break missingId;
      }

      id = R.id.membersCount;
      TextView membersCount = ViewBindings.findChildViewById(rootView, id);
      if (membersCount == null) {
        break missingId;
      }

      id = R.id.searchedCount;
      TextView searchedCount = ViewBindings.findChildViewById(rootView, id);
      if (searchedCount == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.closeSearchButton;
      ImageView closeSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (closeSearchButton == null) {
        break missingId;
      }

      // The search field is looked up after both search buttons; with all three missing, only
      // searchButton would be reported.
      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.addMembersItem;
      View addMembersItem = ViewBindings.findChildViewById(rootView, id);
      if (addMembersItem == null) {
        break missingId;
      }
      // The add-members child is wrapped in its own binding; any exception from
      // ItemSimpleButtonBinding.bind propagates from here.
      ItemSimpleButtonBinding addMembersItemBinding = ItemSimpleButtonBinding.bind(addMembersItem);

      // Requires the header's root element to be a LinearLayout; any other root type makes this
      // cast throw.
      return new ItemChatInfoHeaderBinding((LinearLayout) rootView, avatar, chatName, description, nameTextField, descriptionTextField, membersCount, searchedCount, searchButton, closeSearchButton, search, addMembersItemBinding);
    }
    // Example: if only descriptionTextField is missing, the first four lookups succeed, id is
    // R.id.descriptionTextField, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
