/*
 * Holds the avatar, name and deselect image of the item_selected_learner layout. Both inflate
 * paths funnel into bind. bind checks the three children in that order and throws
 * NullPointerException carrying the resource name of the first missing one. Otherwise it returns
 * an instance whose final fields keep those references for its whole life.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.databinding;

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

import com.torleno.islearn.coreui.ui.view.AvatarView;
import com.torleno.islearn.feature_supervisor_requests_impl.R;

public final class ItemSelectedLearnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ViewBindings.findChildViewById is generic in its return type, so the lookup below is assigned
   * to AvatarView without a cast in source. A child of an incompatible type would fail at that
   * assignment.
   */
  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView unselectClickableArea;

  private ItemSelectedLearnerBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatar, @NonNull TextView name, @NonNull ImageView unselectClickableArea) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
    this.unselectClickableArea = unselectClickableArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedLearnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedLearnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selected_learner, parent, false);
    // addView is reached only when attachToParent is true, and it dereferences parent, so that
    // combination needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedLearnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.unselectClickableArea;
      ImageView unselectClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (unselectClickableArea == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded. The root must be a LinearLayout, or
      // the cast throws.
      return new ItemSelectedLearnerBinding((LinearLayout) rootView, avatar, name, unselectClickableArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
