/*
 * Binds the tab layout that shows a count next to its title: a LinearLayout root with two required
 * TextViews, title and count. Both inflate overloads end in bind, which finds title first and then
 * count, and fails if either is missing.
 */
package com.torleno.islearn.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.coreui.R;

public final class LayTabWithCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView count;

  private LayTabWithCountBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView count) {
    this.rootView = rootView;
    this.title = title;
    this.count = count;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTabWithCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTabWithCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_tab_with_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTabWithCountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If title is missing, the block is left with id at R.id.title and count is not looked up; if
    // only count is missing, id is R.id.count. So the exception always names the first absent
    // view.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      // Both views are non-null here, matching the NonNull annotations on the fields.
      return new LayTabWithCountBinding((LinearLayout) rootView, title, count);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
