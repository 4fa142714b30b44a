/*
 * Binds the icon and label children of the view_small_icon_button layout. Its inflate places the
 * layout's views into the caller's parent and binds that parent, so the parent becomes the
 * binding's root. bind looks up icon and then label, and throws a NullPointerException naming the
 * first view that is missing.
 */
package com.torleno.islearn.feature_comments_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_comments_impl.R;

public final class ViewSmallIconButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  private ViewSmallIconButtonBinding(@NonNull View rootView, @NonNull ImageView icon, @NonNull TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSmallIconButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Java callers can ignore the annotation, so null is rejected here with the message "parent"
    // before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate adds the layout's views to parent. That is why bind below
    // receives parent and not a separate root view.
    inflater.inflate(R.layout.view_small_icon_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSmallIconButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is stored without a cast, so getRoot returns whatever container the caller passed
      // in.
      return new ViewSmallIconButtonBinding(rootView, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
