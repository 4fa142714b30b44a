/*
 * View binding for the leave-status chip layout: a LinearLayout root with an ImageView statusIcon
 * and a TextView statusText. inflate inflates the layout unattached, adds the root to the parent
 * only when asked, and hands the root to bind. bind looks up both children by id and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.torleno.islearn.feature_public_profile_ui.databinding;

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

import com.torleno.islearn.feature_public_profile_ui.R;

public final class ViewWorkLeaveStatusChipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  private ViewWorkLeaveStatusChipBinding(@NonNull LinearLayout rootView, @NonNull ImageView statusIcon, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorkLeaveStatusChipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from XML are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorkLeaveStatusChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by hand with addView when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.view_work_leave_status_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorkLeaveStatusChipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so after a break, id names the missing view;
    // statusIcon is checked before statusText.
    missingId: {
      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast holds only while the layout's root is a LinearLayout.
      return new ViewWorkLeaveStatusChipBinding((LinearLayout) rootView, statusIcon, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
