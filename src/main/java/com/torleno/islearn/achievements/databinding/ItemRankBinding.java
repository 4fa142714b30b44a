/*
 * View binding for the item_rank leaderboard row. It holds the avatar, name and position, a bottom
 * divider, a selection background and a clickable area, all required. The badges count,
 * description and points count are optional and may be null. inflate builds the row and bind looks
 * up every child in alphabetical order. It stops with a NullPointerException at the first required
 * child missing, while an optional child that is absent is simply stored as null.
 */
package com.torleno.islearn.achievements.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.achievements.R;
import com.torleno.islearn.coreui.ui.view.AvatarView;

public final class ItemRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  /**
   * Nullable because bind keeps the raw lookup result; check it before showing a badge total.
   */
  @Nullable
  public final TextView badgesCount;

  @NonNull
  public final View clickableArea;

  /**
   * May be null for the same reason, so code setting the row's text must check it.
   */
  @Nullable
  public final TextView description;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView name;

  /**
   * Like badgesCount, it may be null and needs a check before use.
   */
  @Nullable
  public final TextView pointsCount;

  @NonNull
  public final TextView position;

  @NonNull
  public final View selectedBackground;

  private ItemRankBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatar, @Nullable TextView badgesCount, @NonNull View clickableArea, @Nullable TextView description, @NonNull View dividerBottom, @NonNull TextView name, @Nullable TextView pointsCount, @NonNull TextView position, @NonNull View selectedBackground) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badgesCount = badgesCount;
    this.clickableArea = clickableArea;
    this.description = description;
    this.dividerBottom = dividerBottom;
    this.name = name;
    this.pointsCount = pointsCount;
    this.position = position;
    this.selectedBackground = selectedBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row loses its root layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes LayoutParams; attaching needs attachToParent true and a non-null parent.
    View root = inflater.inflate(R.layout.item_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankBinding bind(@NonNull View rootView) {
    int id;
    // Only the seven required lookups break out of this block. The three optional ones fall
    // through even when they return null.
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.badgesCount;
      // There is no null check. If badgesCount is missing and clickableArea is found next, the
      // missing view is never reported.
      TextView badgesCount = ViewBindings.findChildViewById(rootView, id);

      id = R.id.clickableArea;
      View clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.description;
      // Optional: a null description is kept as is.
      TextView description = ViewBindings.findChildViewById(rootView, id);

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pointsCount;
      // Optional: a null pointsCount is kept as is.
      TextView pointsCount = ViewBindings.findChildViewById(rootView, id);

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.selectedBackground;
      View selectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (selectedBackground == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the three optional values go through even when null.
      return new ItemRankBinding((ConstraintLayout) rootView, avatar, badgesCount, clickableArea, description, dividerBottom, name, pointsCount, position, selectedBackground);
    }
    // id names the first required child not found, for example position when avatar,
    // clickableArea, dividerBottom and name were all present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
