/*
 * Gives typed access to the views of the lay_curator layout, whose root is a LinearLayout: the
 * curator's avatar, name and title, a contact subtitle, and two LinearLayout areas for taking
 * clicks, one for contact and one for the public profile. inflate builds the layout without
 * attaching it, optionally adds it to the parent, and passes the root to bind. bind resolves the
 * six children in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names it.
 */
package com.torleno.islearn.feature_assignment_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.coreui.ui.view.AvatarView;
import com.torleno.islearn.feature_assignment_impl.R;

public final class LayCuratorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactSubtitle;

  @NonNull
  public final LinearLayout contactWithCuratorClickableArea;

  @NonNull
  public final AvatarView curatorAvatar;

  @NonNull
  public final TextView curatorName;

  @NonNull
  public final TextView curatorTitle;

  @NonNull
  public final LinearLayout publicProfileClickableArea;

  private LayCuratorBinding(@NonNull LinearLayout rootView, @NonNull TextView contactSubtitle, @NonNull LinearLayout contactWithCuratorClickableArea, @NonNull AvatarView curatorAvatar, @NonNull TextView curatorName, @NonNull TextView curatorTitle, @NonNull LinearLayout publicProfileClickableArea) {
    this.rootView = rootView;
    this.contactSubtitle = contactSubtitle;
    this.contactWithCuratorClickableArea = contactWithCuratorClickableArea;
    this.curatorAvatar = curatorAvatar;
    this.curatorName = curatorName;
    this.curatorTitle = curatorTitle;
    this.publicProfileClickableArea = publicProfileClickableArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayCuratorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no layout params from its attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayCuratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than by the inflater, so the view handed to bind is
    // the layout's root even when it is added to a parent.
    View root = inflater.inflate(R.layout.lay_curator, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayCuratorBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; breaking out of this block leaves it set to the missing
    // view's id.
    missingId: {
      id = R.id.contactSubtitle;
      TextView contactSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (contactSubtitle == null) {
        break missingId;
      }

      id = R.id.contactWithCuratorClickableArea;
      LinearLayout contactWithCuratorClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (contactWithCuratorClickableArea == null) {
        break missingId;
      }

      id = R.id.curatorAvatar;
      // A view with this id but of another type fails by ClassCastException at this assignment,
      // not by the null check.
      AvatarView curatorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (curatorAvatar == null) {
        break missingId;
      }

      id = R.id.curatorName;
      TextView curatorName = ViewBindings.findChildViewById(rootView, id);
      if (curatorName == null) {
        break missingId;
      }

      id = R.id.curatorTitle;
      TextView curatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (curatorTitle == null) {
        break missingId;
      }

      id = R.id.publicProfileClickableArea;
      LinearLayout publicProfileClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (publicProfileClickableArea == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException when bind is given a view that is not a
      // LinearLayout.
      return new LayCuratorBinding((LinearLayout) rootView, contactSubtitle, contactWithCuratorClickableArea, curatorAvatar, curatorName, curatorTitle, publicProfileClickableArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
