/*
 * Holds typed references to the views of the lay_password_creation layout. These are five
 * condition texts, each paired with an icon, for digit, lower case, minimum symbol count, special
 * symbol and upper case. The binding can be used on its own through inflate.
 * FragmentPasswordCreationBinding.bind also uses it, passing in the view found under the content
 * ID instead of inflating a new one. bind resolves all ten views before the private constructor
 * runs, so an instance never has a field without its view.
 */
package com.torleno.islearn.feature_password_change_impl.databinding;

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

import com.torleno.islearn.feature_password_change_impl.R;

public final class LayPasswordCreationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each condition text has a matching icon field, and bind looks up each pair with the text first
   * and then the icon.
   */
  @NonNull
  public final TextView digitCondition;

  @NonNull
  public final ImageView digitIcon;

  @NonNull
  public final TextView lowerCaseCondition;

  @NonNull
  public final ImageView lowerCaseIcon;

  @NonNull
  public final TextView minSymbolCountCondition;

  @NonNull
  public final ImageView minSymbolCountIcon;

  @NonNull
  public final TextView specialSymbolCondition;

  @NonNull
  public final ImageView specialSymbolIcon;

  @NonNull
  public final TextView upperCaseCondition;

  @NonNull
  public final ImageView upperCaseIcon;

  private LayPasswordCreationBinding(@NonNull LinearLayout rootView, @NonNull TextView digitCondition, @NonNull ImageView digitIcon, @NonNull TextView lowerCaseCondition, @NonNull ImageView lowerCaseIcon, @NonNull TextView minSymbolCountCondition, @NonNull ImageView minSymbolCountIcon, @NonNull TextView specialSymbolCondition, @NonNull ImageView specialSymbolIcon, @NonNull TextView upperCaseCondition, @NonNull ImageView upperCaseIcon) {
    this.rootView = rootView;
    this.digitCondition = digitCondition;
    this.digitIcon = digitIcon;
    this.lowerCaseCondition = lowerCaseCondition;
    this.lowerCaseIcon = lowerCaseIcon;
    this.minSymbolCountCondition = minSymbolCountCondition;
    this.minSymbolCountIcon = minSymbolCountIcon;
    this.specialSymbolCondition = specialSymbolCondition;
    this.specialSymbolIcon = specialSymbolIcon;
    this.upperCaseCondition = upperCaseCondition;
    this.upperCaseIcon = upperCaseIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPasswordCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only lends layout parameters. Attaching is done
   * with addView only when attachToParent is true, and always before bind.
   */
  @NonNull
  public static LayPasswordCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_password_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayPasswordCreationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the fixed order below. id is set before each one, so a break leaves the first
    // missing ID in it, and no view after that point is searched.
    missingId: {
      id = R.id.digitCondition;
      TextView digitCondition = ViewBindings.findChildViewById(rootView, id);
      if (digitCondition == null) {
        break missingId;
      }

      id = R.id.digitIcon;
      ImageView digitIcon = ViewBindings.findChildViewById(rootView, id);
      if (digitIcon == null) {
        break missingId;
      }

      id = R.id.lowerCaseCondition;
      TextView lowerCaseCondition = ViewBindings.findChildViewById(rootView, id);
      if (lowerCaseCondition == null) {
        break missingId;
      }

      id = R.id.lowerCaseIcon;
      ImageView lowerCaseIcon = ViewBindings.findChildViewById(rootView, id);
      if (lowerCaseIcon == null) {
        break missingId;
      }

      id = R.id.minSymbolCountCondition;
      TextView minSymbolCountCondition = ViewBindings.findChildViewById(rootView, id);
      if (minSymbolCountCondition == null) {
        break missingId;
      }

      id = R.id.minSymbolCountIcon;
      ImageView minSymbolCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (minSymbolCountIcon == null) {
        break missingId;
      }

      id = R.id.specialSymbolCondition;
      TextView specialSymbolCondition = ViewBindings.findChildViewById(rootView, id);
      if (specialSymbolCondition == null) {
        break missingId;
      }

      id = R.id.specialSymbolIcon;
      ImageView specialSymbolIcon = ViewBindings.findChildViewById(rootView, id);
      if (specialSymbolIcon == null) {
        break missingId;
      }

      id = R.id.upperCaseCondition;
      TextView upperCaseCondition = ViewBindings.findChildViewById(rootView, id);
      if (upperCaseCondition == null) {
        break missingId;
      }

      id = R.id.upperCaseIcon;
      ImageView upperCaseIcon = ViewBindings.findChildViewById(rootView, id);
      if (upperCaseIcon == null) {
        break missingId;
      }

      // The root cast accepts only a LinearLayout, including the content view passed in by
      // FragmentPasswordCreationBinding. A root of another type throws ClassCastException.
      return new LayPasswordCreationBinding((LinearLayout) rootView, digitCondition, digitIcon, lowerCaseCondition, lowerCaseIcon, minSymbolCountCondition, minSymbolCountIcon, specialSymbolCondition, specialSymbolIcon, upperCaseCondition, upperCaseIcon);
    }
    // getResourceName maps the kept ID to its package:type/name form. For example, if only
    // upperCaseIcon is absent, every earlier lookup succeeds and the message ends with that
    // entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
