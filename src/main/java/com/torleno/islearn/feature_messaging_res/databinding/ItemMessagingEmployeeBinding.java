/*
 * Binds the item_messaging_employee layout to typed fields. inflate builds the view tree from the
 * layout and passes its root to bind; bind can also take a root that was inflated elsewhere. bind
 * looks up seven required child views by id, in a fixed order, and stores them in final fields.
 * The first id it cannot find ends the lookup and causes a NullPointerException naming that id's
 * resource name, so a binding that is returned holds every view.
 */
package com.torleno.islearn.feature_messaging_res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.coreui.ui.view.AvatarView;
import com.torleno.islearn.feature_messaging_res.R;

/**
 * A view binding class for the {@code R.layout.item_messaging_employee} layout resource file.
 */
public final class ItemMessagingEmployeeBinding implements ViewBinding {
  /**
   * The layout root, reachable only through getRoot; the public fields below are views found
   * beneath it by id in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View clickableArea;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView employeeName;

  @NonNull
  public final TextView employeeInfo;

  @NonNull
  public final TextView ownerLabel;

  @NonNull
  public final ImageView selection;

  @NonNull
  public final ImageView menu;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ItemMessagingEmployeeBinding(@NonNull FrameLayout rootView, @NonNull View clickableArea, @NonNull AvatarView avatar, @NonNull TextView employeeName, @NonNull TextView employeeInfo, @NonNull TextView ownerLabel, @NonNull ImageView selection, @NonNull ImageView menu) {
    this.rootView = rootView;
    this.clickableArea = clickableArea;
    this.avatar = avatar;
    this.employeeName = employeeName;
    this.employeeInfo = employeeInfo;
    this.ownerLabel = ownerLabel;
    this.selection = selection;
    this.menu = menu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the root gets no layout params from a container.
   */
  @NonNull
  public static ItemMessagingEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessagingEmployeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root itself rather than
    // parent, and attaching is done by hand below. Passing parent still lets the root's layout
    // params be made for that parent.
    View root = inflater.inflate(R.layout.item_messaging_employee, parent, false);
    // parent must be non-null when attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessagingEmployeeBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before the lookup, so a break leaves id holding the first
    // missing view's id for the message below; the checks run clickableArea first and menu last.
    missingId: {
      id = R.id.clickableArea;
      View clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.employeeName;
      TextView employeeName = ViewBindings.findChildViewById(rootView, id);
      if (employeeName == null) {
        break missingId;
      }

      id = R.id.employeeInfo;
      TextView employeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (employeeInfo == null) {
        break missingId;
      }

      id = R.id.ownerLabel;
      TextView ownerLabel = ViewBindings.findChildViewById(rootView, id);
      if (ownerLabel == null) {
        break missingId;
      }

      id = R.id.selection;
      ImageView selection = ViewBindings.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ItemMessagingEmployeeBinding((FrameLayout) rootView, clickableArea, avatar, employeeName, employeeInfo, ownerLabel, selection, menu);
    }
    // Reached only through a break. For example, if only menu is absent, every earlier lookup
    // succeeds, id still holds R.id.menu, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
