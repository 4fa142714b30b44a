/*
 * Inflates or binds the item_org_chart_employee layout, whose root must be a LinearLayout, and
 * exposes an AvatarView plus job title and name text views. Both inflate overloads end in bind,
 * which returns a binding only when all three children are found and otherwise throws with the
 * resource name of the first one missing.
 */
package com.torleno.islearn.feature_org_chart_impl.databinding;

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
import com.torleno.islearn.feature_org_chart_impl.R;

public final class ItemOrgChartEmployeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatar;

  /**
   * jobTitle is looked up by the snake_case id job_title; the field carries its camel-case form.
   */
  @NonNull
  public final TextView jobTitle;

  @NonNull
  public final TextView name;

  private ItemOrgChartEmployeeBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatar, @NonNull TextView jobTitle, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.jobTitle = jobTitle;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrgChartEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrgChartEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_org_chart_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrgChartEmployeeBinding bind(@NonNull View rootView) {
    int id;
    // The checks run avatar, job_title, name, and id always holds the current one, so with avatar
    // present and job_title absent the message names job_title.
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.job_title;
      TextView jobTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobTitle == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root even after all children were found.
      return new ItemOrgChartEmployeeBinding((LinearLayout) rootView, avatar, jobTitle, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
