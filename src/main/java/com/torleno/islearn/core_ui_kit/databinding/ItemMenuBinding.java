/*
 * Binds the item_menu layout: a LinearLayout root holding an icon, a title and two badge
 * TextViews. Both inflate overloads inflate the layout without attaching it and hand the result to
 * bind. bind resolves the four children in a fixed order and fails on the first one that is
 * absent, so a built instance always has every field set.
 */
package com.torleno.islearn.core_ui_kit.databinding;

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

import com.torleno.islearn.core_ui_kit.R;

public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView badgeCounterTextView;

  @NonNull
  public final TextView badgeDotTextView;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView menuTitle;

  /**
   * Only reached from bind, after all four lookups have returned non-null views.
   */
  private ItemMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView badgeCounterTextView, @NonNull TextView badgeDotTextView, @NonNull ImageView menuIcon, @NonNull TextView menuTitle) {
    this.rootView = rootView;
    this.badgeCounterTextView = badgeCounterTextView;
    this.badgeDotTextView = badgeDotTextView;
    this.menuIcon = menuIcon;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump past the constructor, and id still holds the
    // resource that was not found. For example, if both badges are found but the icon is not, id
    // is R.id.menuIcon, and the lines below turn it into its resource name for the exception.
    missingId: {
      id = R.id.badgeCounterTextView;
      TextView badgeCounterTextView = ViewBindings.findChildViewById(rootView, id);
      if (badgeCounterTextView == null) {
        break missingId;
      }

      id = R.id.badgeDotTextView;
      TextView badgeDotTextView = ViewBindings.findChildViewById(rootView, id);
      if (badgeDotTextView == null) {
        break missingId;
      }

      id = R.id.menuIcon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menuTitle;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // children were found.
      return new ItemMenuBinding((LinearLayout) rootView, badgeCounterTextView, badgeDotTextView, menuIcon, menuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
