/*
 * Maps the item_duration_view layout to typed references. Its LinearLayout root doubles as the
 * durationWidget field and holds the course info table view. inflate builds the tree and hands it
 * to bind, which checks the one required child and either returns a holder or throws.
 */
package com.torleno.islearn.corecontentui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.corecontentui.R;
import com.torleno.islearn.corecontentui.ui.view.duration.CourseInfoTableView;

public final class ItemDurationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout durationWidget;

  @NonNull
  public final CourseInfoTableView infoViewDuration;

  private ItemDurationViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout durationWidget, @NonNull CourseInfoTableView infoViewDuration) {
    this.rootView = rootView;
    this.durationWidget = durationWidget;
    this.infoViewDuration = infoViewDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDurationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDurationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_duration_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDurationViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // durationWidget is the root itself, so it needs no lookup and can never be missing.
      // findChildViewById only searches below the root and would not match the root's own id.
      LinearLayout durationWidget = (LinearLayout) rootView;

      id = R.id.infoViewDuration;
      CourseInfoTableView infoViewDuration = ViewBindings.findChildViewById(rootView, id);
      if (infoViewDuration == null) {
        break missingId;
      }

      // The same LinearLayout is passed twice, so getRoot() and durationWidget return one and the
      // same view.
      return new ItemDurationViewBinding((LinearLayout) rootView, durationWidget, infoViewDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
