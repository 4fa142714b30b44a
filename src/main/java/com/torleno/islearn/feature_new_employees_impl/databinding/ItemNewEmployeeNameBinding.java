/*
 * Binds the item_new_employee_name layout, whose root is itself the single TextView. bind looks up
 * no children, so name and getRoot both return the same view object.
 */
package com.torleno.islearn.feature_new_employees_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torleno.islearn.feature_new_employees_impl.R;

public final class ItemNewEmployeeNameBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView name;

  /**
   * Both arguments are the same view, as bind passes it twice.
   */
  private ItemNewEmployeeNameBinding(@NonNull TextView rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewEmployeeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewEmployeeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the root TextView is returned. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_new_employee_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewEmployeeNameBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    TextView name = (TextView) rootView;

    return new ItemNewEmployeeNameBinding((TextView) rootView, name);
  }
}
