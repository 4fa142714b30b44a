/*
 * Binds the item_last_online_date layout, whose root is a FrameLayout rather than a LinearLayout,
 * to its two children: a TextView and a LinearLayout. inflate produces the tree, and bind checks
 * both ids in turn. It returns a holder only when both exist and otherwise throws with the missing
 * id's resource name.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_supervisor_dashboard_impl.R;

public final class ItemLastOnlineDateBinding implements ViewBinding {
  /**
   * The root is a FrameLayout here, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView lastOnlineDate;

  @NonNull
  public final LinearLayout lastOnlineDateGroupClickableArea;

  private ItemLastOnlineDateBinding(@NonNull FrameLayout rootView, @NonNull TextView lastOnlineDate, @NonNull LinearLayout lastOnlineDateGroupClickableArea) {
    this.rootView = rootView;
    this.lastOnlineDate = lastOnlineDate;
    this.lastOnlineDateGroupClickableArea = lastOnlineDateGroupClickableArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLastOnlineDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLastOnlineDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned View is the item root; a non-null parent is required
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_last_online_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLastOnlineDateBinding bind(@NonNull View rootView) {
    int id;
    // Two checks: if lastOnlineDate is missing, the second lookup never runs and id stays
    // R.id.lastOnlineDate for the message.
    missingId: {
      id = R.id.lastOnlineDate;
      TextView lastOnlineDate = ViewBindings.findChildViewById(rootView, id);
      if (lastOnlineDate == null) {
        break missingId;
      }

      id = R.id.lastOnlineDateGroupClickableArea;
      LinearLayout lastOnlineDateGroupClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (lastOnlineDateGroupClickableArea == null) {
        break missingId;
      }

      // Casting a root of any type other than FrameLayout fails with ClassCastException.
      return new ItemLastOnlineDateBinding((FrameLayout) rootView, lastOnlineDate, lastOnlineDateGroupClickableArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
