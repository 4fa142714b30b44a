/*
 * View binding for the item_badge row. It holds the badge icon, title and date, an optional
 * description, and a separate clickable area. inflate builds the row and bind collects the
 * children by id. The description may be absent and is kept as null, while every other child is
 * required. The root ConstraintLayout is exposed twice, as getRoot() and as phoneRoot, and both
 * refer to the same object.
 */
package com.torleno.islearn.achievements.databinding;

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

import com.torleno.islearn.achievements.R;

public final class ItemBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View clickableArea;

  @NonNull
  public final TextView date;

  /**
   * Nullable because bind stores whatever the lookup returns without a null check; code that fills
   * the row must test it before setting text.
   */
  @Nullable
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout phoneRoot;

  @NonNull
  public final TextView title;

  private ItemBadgeBinding(@NonNull ConstraintLayout rootView, @NonNull View clickableArea, @NonNull TextView date, @Nullable TextView description, @NonNull ImageView icon, @NonNull ConstraintLayout phoneRoot, @NonNull TextView title) {
    this.rootView = rootView;
    this.clickableArea = clickableArea;
    this.date = date;
    this.description = description;
    this.icon = icon;
    this.phoneRoot = phoneRoot;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root layout_* attributes are ignored, which matters when the row
    // is handed to a list that expects LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutParams come from the parent while attaching is left to addView; attachToParent true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.item_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeBinding bind(@NonNull View rootView) {
    int id;
    // Only the required lookups can break out; the description lookup has no exit.
    missingId: {
      id = R.id.clickableArea;
      View clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The result may be null and bind carries on. id is overwritten by the next lookup, so a
      // missing description is never reported.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // phoneRoot is the root cast, not a separate child, so it cannot be missing.
      ConstraintLayout phoneRoot = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for these casts to succeed.
      return new ItemBadgeBinding((ConstraintLayout) rootView, clickableArea, date, description, icon, phoneRoot, title);
    }
    // Reached only through a break, with id holding the first required child not found, for
    // example the icon when the title also exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
