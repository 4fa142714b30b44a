/*
 * Wraps the item_pagination_error layout, a LinearLayout with an error TextView and a retry
 * Button. inflate creates the view tree, optionally adds it to the parent, and passes it to bind.
 * bind looks up errorText and then retry, and throws a NullPointerException naming the first
 * missing id.
 */
package com.torleno.islearn.core_ui_kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.core_ui_kit.R;

public final class ItemPaginationErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button retry;

  private ItemPaginationErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView errorText, @NonNull Button retry) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.retry = retry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaginationErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaginationErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. addView below does it only when asked, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pagination_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaginationErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.retry;
      Button retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires the bound view to be that type.
      return new ItemPaginationErrorBinding((LinearLayout) rootView, errorText, retry);
    }
    // Reached only through a break, so id is the lookup that failed: R.id.errorText if the text is
    // absent, or R.id.retry if only the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
