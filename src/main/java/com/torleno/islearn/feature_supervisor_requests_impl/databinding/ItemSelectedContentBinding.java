/*
 * Wraps the item_selected_content layout, exposing an icon, a name and an image used as the tap
 * target for deselecting. bind finds the three children in that order, stops at the first one
 * absent and reports it by resource name. The inflate overloads only create the view tree and
 * delegate to bind, so a returned binding always has every field set.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.databinding;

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

import com.torleno.islearn.feature_supervisor_requests_impl.R;

public final class ItemSelectedContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contentIconImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView unselectClickableArea;

  private ItemSelectedContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView contentIconImage, @NonNull TextView name, @NonNull ImageView unselectClickableArea) {
    this.rootView = rootView;
    this.contentIconImage = contentIconImage;
    this.name = name;
    this.unselectClickableArea = unselectClickableArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container. Use the other overload
    // when the row's container should supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selected_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedContentBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this labelled block skips the constructor and falls through to the error
    // path. At that point id holds the lookup that returned null.
    missingId: {
      id = R.id.contentIconImage;
      ImageView contentIconImage = ViewBindings.findChildViewById(rootView, id);
      if (contentIconImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.unselectClickableArea;
      ImageView unselectClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (unselectClickableArea == null) {
        break missingId;
      }

      return new ItemSelectedContentBinding((LinearLayout) rootView, contentIconImage, name, unselectClickableArea);
    }
    // The message carries the resource name, not the raw int. For example, if the name child is
    // absent, the text ends in id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
