/*
 * Binds a user rank row: avatar, name and position are required, while badges count, description
 * and points count may be absent from the inflated layout and are then null. inflate creates the
 * layout and passes it to bind, which looks up the children in a fixed order and throws naming the
 * first required one that is missing.
 */
package com.torleno.islearn.achievements_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.achievements_ui.R;
import com.torleno.islearn.coreui.ui.view.AvatarView;

public final class ItemUserRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @Nullable
  public final TextView badgesCount;

  @Nullable
  public final TextView description;

  @NonNull
  public final TextView name;

  @Nullable
  public final TextView pointsCount;

  @NonNull
  public final TextView position;

  private ItemUserRankBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatar, @Nullable TextView badgesCount, @Nullable TextView description, @NonNull TextView name, @Nullable TextView pointsCount, @NonNull TextView position) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badgesCount = badgesCount;
    this.description = description;
    this.name = name;
    this.pointsCount = pointsCount;
    this.position = position;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand; attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_user_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserRankBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error names the missing view.
    int id;
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.badgesCount;
      // Not checked: a layout without this view yields a null field, so code using badgesCount,
      // description or pointsCount must allow for null.
      TextView badgesCount = ViewBindings.findChildViewById(rootView, id);

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      // Only avatar, name and position break to the error when absent.
      if (name == null) {
        break missingId;
      }

      id = R.id.pointsCount;
      TextView pointsCount = ViewBindings.findChildViewById(rootView, id);

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException.
      return new ItemUserRankBinding((ConstraintLayout) rootView, avatar, badgesCount, description, name, pointsCount, position);
    }
    // E.g. a missing position leaves id at R.id.position, and its resource name is put in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
