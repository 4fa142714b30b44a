/*
 * Binds the item_learner_field layout, a LinearLayout root holding two TextViews and an ImageView.
 * inflate creates the view tree and passes its root to bind, which checks the three ids in order.
 * bind returns a holder only when all three are present and otherwise throws with the first
 * missing id's resource name.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.databinding;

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

import com.torleno.islearn.feature_supervisor_dashboard_impl.R;

public final class ItemLearnerFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final TextView detailValue;

  @NonNull
  public final ImageView menu;

  /**
   * Private, so only bind can build an instance, after all three lookups pass.
   */
  private ItemLearnerFieldBinding(@NonNull LinearLayout rootView, @NonNull TextView detailTitle, @NonNull TextView detailValue, @NonNull ImageView menu) {
    this.rootView = rootView;
    this.detailTitle = detailTitle;
    this.detailValue = detailValue;
    this.menu = menu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnerFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnerFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached so the root View comes back for bind; addView attaches it only
    // when asked.
    View root = inflater.inflate(R.layout.item_learner_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnerFieldBinding bind(@NonNull View rootView) {
    int id;
    // For example, with detailTitle and detailValue present but menu missing, id is R.id.menu at
    // the break and the message names menu.
    missingId: {
      id = R.id.detailTitle;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.detailValue;
      TextView detailValue = ViewBindings.findChildViewById(rootView, id);
      if (detailValue == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemLearnerFieldBinding((LinearLayout) rootView, detailTitle, detailValue, menu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
