/*
 * Binds the pulse banner item layout to typed fields for its card, close button, title and text.
 * Inflating also goes through bind, the same way an already inflated view does. bind looks up each
 * of the four views under the root and throws, naming the missing view's resource, when one is
 * absent.
 */
package com.torleno.islearn.feature_content_list_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_content_list_impl.R;

public final class ItemPulseBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private ItemPulseBannerBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout card, @NonNull ImageView closeButton, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.closeButton = closeButton;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root carries no container layout params.
   */
  @NonNull
  public static ItemPulseBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPulseBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the banner's own root. Attaching, when asked
    // for, is done just below.
    View root = inflater.inflate(R.layout.item_pulse_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPulseBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break jumps past the constructor to the error after the block, and id then names the view
    // that was not found.
    missingId: {
      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and the cast throws if the root is not a
      // FrameLayout.
      return new ItemPulseBannerBinding((FrameLayout) rootView, card, closeButton, text, title);
    }
    // The numeric id is turned into its resource name, so the message tells which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
