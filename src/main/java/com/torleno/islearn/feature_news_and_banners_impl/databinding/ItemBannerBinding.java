/*
 * Binds the item_banner layout to typed view fields: a FrameLayout root holding a BlurredImageView
 * background, button and title TextViews and an overlay View. inflate expands the layout without
 * attaching, optionally adds the root to the parent, then hands it to bind, which looks up each
 * child by id and fails on the first one absent.
 */
package com.torleno.islearn.feature_news_and_banners_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.core_ui_kit.view.BlurredImageView;
import com.torleno.islearn.feature_news_and_banners_impl.R;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlurredImageView background;

  @NonNull
  public final TextView button;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView title;

  private ItemBannerBinding(@NonNull FrameLayout rootView, @NonNull BlurredImageView background, @NonNull TextView button, @NonNull View overlay, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.button = button;
    this.overlay = overlay;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent's layout params apply while
    // still returning the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the missing view's id, so
    // the single throw below can name it.
    missingId: {
      id = R.id.background;
      BlurredImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a FrameLayout; any other root type fails here
      // with ClassCastException.
      return new ItemBannerBinding((FrameLayout) rootView, background, button, overlay, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
