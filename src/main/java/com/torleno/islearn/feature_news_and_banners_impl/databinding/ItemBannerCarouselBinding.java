/*
 * Binds the item_banner_carousel layout, whose root is itself the RecyclerView, so rootView and
 * banners refer to the same view. inflate expands the layout without attaching, optionally adds it
 * to the parent, and passes the root to bind.
 */
package com.torleno.islearn.feature_news_and_banners_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torleno.islearn.feature_news_and_banners_impl.R;

public final class ItemBannerCarouselBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView banners;

  private ItemBannerCarouselBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView banners) {
    this.rootView = rootView;
    this.banners = banners;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerCarouselBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup: the root view is cast and exposed as banners, so a layout whose root isn't
    // a RecyclerView fails here with ClassCastException.
    RecyclerView banners = (RecyclerView) rootView;

    return new ItemBannerCarouselBinding((RecyclerView) rootView, banners);
  }
}
