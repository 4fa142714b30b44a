/*
 * Binds item_base_action, a LinearLayout root with an actionName text and an icon image. inflate
 * builds the layout and hands it to bind, which needs both views and throws a NullPointerException
 * naming the first one it lacks.
 */
package com.torleno.islearn.core_ui_kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.core_ui_kit.R;

public final class ItemBaseActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionName;

  @NonNull
  public final ImageView icon;

  private ItemBaseActionBinding(@NonNull LinearLayout rootView, @NonNull TextView actionName, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.actionName = actionName;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than the inflater, so bind receives this item's root and
    // not the parent.
    View root = inflater.inflate(R.layout.item_base_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup so the error names the missing view; if icon is absent, the
    // message names the icon id.
    missingId: {
      id = R.id.actionName;
      TextView actionName = ViewBindings.findChildViewById(rootView, id);
      if (actionName == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // A root other than LinearLayout fails this cast.
      return new ItemBaseActionBinding((LinearLayout) rootView, actionName, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
