/*
 * Wraps the item_team_learning layout, a FrameLayout root with one included layout, and exposes
 * that included part as a LayTeamLearningBinding. bind works in two steps: it first finds the
 * included view under the root, then hands the remaining lookups to the nested binding's own bind.
 */
package com.torleno.islearn.corecontentui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.corecontentui.R;

public final class ItemTeamLearningBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayTeamLearningBinding layTeamLearning;

  private ItemTeamLearningBinding(@NonNull FrameLayout rootView, @NonNull LayTeamLearningBinding layTeamLearning) {
    this.rootView = rootView;
    this.layTeamLearning = layTeamLearning;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamLearningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_team_learning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamLearningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layTeamLearning;
      View layTeamLearning = ViewBindings.findChildViewById(rootView, id);
      if (layTeamLearning == null) {
        break missingId;
      }
      // If the included view is found but one of its own children is not, the exception comes from
      // LayTeamLearningBinding.bind, not from the block below. Its message then names that child
      // rather than layTeamLearning.
      LayTeamLearningBinding binding_layTeamLearning = LayTeamLearningBinding.bind(layTeamLearning);

      return new ItemTeamLearningBinding((FrameLayout) rootView, binding_layTeamLearning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
