/*
 * Binds the item_base_root_filter layout: a LinearLayout with a selectionTitle and a subtitle
 * TextView. The inflate overloads create the row and may add it to a parent, then hand it to bind.
 * bind checks that both text views are present and otherwise throws with the missing view's
 * resource name. The root is exposed twice, through getRoot and as selectionClickableArea, so a
 * click on any part of the row reaches the same view.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_assignment_assessment_impl.R;

public final class ItemBaseRootFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout selectionClickableArea;

  @NonNull
  public final TextView selectionTitle;

  @NonNull
  public final TextView subtitle;

  private ItemBaseRootFilterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout selectionClickableArea, @NonNull TextView selectionTitle, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.selectionClickableArea = selectionClickableArea;
    this.selectionTitle = selectionTitle;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseRootFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseRootFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied only after inflation, through addView, so bind always receives
    // this layout's own root. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_base_root_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseRootFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup. A non-LinearLayout root therefore fails with
      // ClassCastException before id is ever set, and the missing-id path below is never reached.
      LinearLayout selectionClickableArea = (LinearLayout) rootView;

      id = R.id.selectionTitle;
      TextView selectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectionTitle == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ItemBaseRootFilterBinding((LinearLayout) rootView, selectionClickableArea, selectionTitle, subtitle);
    }
    // getResourceName turns the id into its full resource name, for example a package-qualified
    // id/subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
