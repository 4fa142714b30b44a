/*
 * Binds the badge preview item's views: a clickable area, an icon and a title inside a
 * ConstraintLayout root. inflate builds the layout and hands it to bind, which looks up each
 * required child by id and fails with that id's resource name if one is absent.
 */
package com.torleno.islearn.achievements_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.achievements_ui.R;

public final class ItemBadgePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View clickableArea;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private ItemBadgePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull View clickableArea, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.clickableArea = clickableArea;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBadgePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBadgePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and added by hand; attachToParent with a null parent throws when
    // addView is called.
    View root = inflater.inflate(R.layout.item_badge_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgePreviewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view.
    int id;
    // A break leaves the labelled block early; reaching its end means every required view was
    // found.
    missingId: {
      id = R.id.clickableArea;
      View clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException.
      return new ItemBadgePreviewBinding((ConstraintLayout) rootView, clickableArea, icon, title);
    }
    // E.g. a missing icon leaves id at R.id.icon, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
