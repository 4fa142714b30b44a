/*
 * Wraps the group-chat creation layout, exposing its toolbar, an info section, the employees list
 * and the create button as typed fields. inflate builds the view tree and delegates to bind, which
 * resolves each child in order and throws on the first one missing. The info section is a nested
 * layout, so it is exposed as its own ItemNewChatInfoBinding rather than as a plain view. The
 * resulting object only holds these references.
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
import com.torleno.islearn.feature_messaging_impl.R;

/**
 * A view binding class for the {@code R.layout.fragment_group_chat_creation} layout resource file.
 */
public final class FragmentGroupChatCreationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ItemNewChatInfoBinding info;

  @NonNull
  public final RecyclerView employees;

  @NonNull
  public final ButtonComponent createButton;

  private FragmentGroupChatCreationBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull ItemNewChatInfoBinding info, @NonNull RecyclerView employees, @NonNull ButtonComponent createButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.info = info;
    this.employees = employees;
    this.createButton = createButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupChatCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupChatCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached and added by hand afterwards, so the value passed to bind is
    // always the layout root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_group_chat_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupChatCreationBinding bind(@NonNull View rootView) {
    // id always carries the id of the current lookup, which is what the error message reports
    // after a break.
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.info;
      View info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }
      // The child found under R.id.info is wrapped in its own binding; any exception from
      // ItemNewChatInfoBinding.bind propagates from here before employees and createButton are
      // looked up.
      ItemNewChatInfoBinding infoBinding = ItemNewChatInfoBinding.bind(info);

      id = R.id.employees;
      RecyclerView employees = ViewBindings.findChildViewById(rootView, id);
      if (employees == null) {
        break missingId;
      }

      id = R.id.createButton;
      ButtonComponent createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentGroupChatCreationBinding((LinearLayout) rootView, toolbar, infoBinding, employees, createButton);
    }
    // For example, a missing createButton leaves id as R.id.createButton, so getResourceName
    // yields its package:id/createButton name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
