/*
 * Gives typed access to the lay_learner_info layout: an AvatarView plus name and position text
 * views under a LinearLayout root. A caller either inflates it through one of the overloads or
 * binds an existing view. In every case bind resolves learnerAvatar, learnerName and
 * lernerPosition in that order and returns an instance only when all three are present.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.databinding;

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
import com.torleno.islearn.feature_supervisor_dashboard_impl.R;

public final class LayLearnerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView learnerAvatar;

  @NonNull
  public final TextView learnerName;

  /**
   * bind fills this field from R.id.lernerPosition, so the layout id and this field share the same
   * spelling.
   */
  @NonNull
  public final TextView lernerPosition;

  private LayLearnerInfoBinding(@NonNull LinearLayout rootView, @NonNull AvatarView learnerAvatar, @NonNull TextView learnerName, @NonNull TextView lernerPosition) {
    this.rootView = rootView;
    this.learnerAvatar = learnerAvatar;
    this.learnerName = learnerName;
    this.lernerPosition = lernerPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayLearnerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayLearnerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used for layout params only. addView does the attaching, so it requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_learner_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayLearnerInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.learnerAvatar;
      AvatarView learnerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (learnerAvatar == null) {
        break missingId;
      }

      id = R.id.learnerName;
      TextView learnerName = ViewBindings.findChildViewById(rootView, id);
      if (learnerName == null) {
        break missingId;
      }

      id = R.id.lernerPosition;
      TextView lernerPosition = ViewBindings.findChildViewById(rootView, id);
      if (lernerPosition == null) {
        break missingId;
      }

      return new LayLearnerInfoBinding((LinearLayout) rootView, learnerAvatar, learnerName, lernerPosition);
    }
    // id is whichever lookup came back null. For example, a layout lacking learnerName yields a
    // message naming it, after the avatar lookup has already succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
