/*
 * Binds the new chat info layout, a ConstraintLayout, to five typed fields: an AvatarView, two
 * TextFieldComponent fields, a Barrier and a TextView. inflate builds R.layout.item_new_chat_info
 * and calls bind. bind resolves the five ids in order and throws on the first one not found, so a
 * returned binding carries every view.
 */
package com.torleno.islearn.feature_messaging_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.core_ui_kit.designSystem.TextFieldComponent;
import com.torleno.islearn.coreui.ui.view.AvatarView;
import com.torleno.islearn.feature_messaging_impl.R;

/**
 * A view binding class for the {@code R.layout.item_new_chat_info} layout resource file.
 * <br>
 * It is used to access the views defined in the layout XML file.
 */
public final class ItemNewChatInfoBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  /**
   * description and name share the TextFieldComponent type and are told apart only by their ids,
   * so swapping the ids in the layout would swap what these fields point at.
   */
  @NonNull
  public final TextFieldComponent description;

  @NonNull
  public final TextFieldComponent name;

  /**
   * A Barrier is a view in the tree like the rest, so it is required too.
   */
  @NonNull
  public final Barrier nameBarrier;

  @NonNull
  public final TextView selectedMembers;

  private ItemNewChatInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatar, @NonNull TextFieldComponent description,
      @NonNull TextFieldComponent name, @NonNull Barrier nameBarrier,
      @NonNull TextView selectedMembers) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.description = description;
    this.name = name;
    this.nameBarrier = nameBarrier;
    this.selectedMembers = selectedMembers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewChatInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewChatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view the layout root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_new_chat_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to ConstraintLayout at the end needs rootView to be a ConstraintLayout, even when all
   * five lookups succeed.
   */
  @NonNull
  public static ItemNewChatInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.description;
      TextFieldComponent description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      TextFieldComponent name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameBarrier;
      Barrier nameBarrier = ViewBindings.findChildViewById(rootView, id);
      if (nameBarrier == null) {
        break missingId;
      }

      id = R.id.selectedMembers;
      TextView selectedMembers = ViewBindings.findChildViewById(rootView, id);
      if (selectedMembers == null) {
        break missingId;
      }

      return new ItemNewChatInfoBinding((ConstraintLayout) rootView, avatar, description, name,
          nameBarrier, selectedMembers);
    }
    // For example, if avatar and description are found but name is not, id is R.id.name here and
    // the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
