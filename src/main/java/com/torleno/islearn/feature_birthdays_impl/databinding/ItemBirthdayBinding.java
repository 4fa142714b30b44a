/*
 * Holds typed references to the views of the item_birthday layout. inflate makes the layout and
 * may add it to a parent, then bind finds each required child by id. The binding is built only
 * when all six are found; otherwise bind throws, naming the first missing id.
 */
package com.torleno.islearn.feature_birthdays_impl.databinding;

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
import com.torleno.islearn.coreui.ui.view.AvatarView;
import com.torleno.islearn.feature_birthdays_impl.R;

public final class ItemBirthdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final ImageView birthdayIndicator;

  @NonNull
  public final TextView departmentName;

  @NonNull
  public final TextView name;

  @NonNull
  public final View unreadIndicator;

  private ItemBirthdayBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatar,
      @NonNull TextView birthday, @NonNull ImageView birthdayIndicator,
      @NonNull TextView departmentName, @NonNull TextView name, @NonNull View unreadIndicator) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.birthday = birthday;
    this.birthdayIndicator = birthdayIndicator;
    this.departmentName = departmentName;
    this.name = name;
    this.unreadIndicator = unreadIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added by hand, so bind always gets the layout's own root;
    // attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBirthdayBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id. For
    // example, a layout lacking birthday leaves id at R.id.birthday, and the message names that
    // resource.
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthdayIndicator;
      ImageView birthdayIndicator = ViewBindings.findChildViewById(rootView, id);
      if (birthdayIndicator == null) {
        break missingId;
      }

      id = R.id.departmentName;
      TextView departmentName = ViewBindings.findChildViewById(rootView, id);
      if (departmentName == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.unreadIndicator;
      View unreadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (unreadIndicator == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type throws
      // ClassCastException here.
      return new ItemBirthdayBinding((LinearLayout) rootView, avatar, birthday, birthdayIndicator,
          departmentName, name, unreadIndicator);
    }
    // getResourceName turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
