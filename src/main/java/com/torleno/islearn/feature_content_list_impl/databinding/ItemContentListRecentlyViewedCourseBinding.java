/*
 * Binds the required views of a recently viewed course item, the
 * item_content_list_recently_viewed_course layout rooted at a LinearLayout, to final fields.
 * inflate creates the view tree and passes it to bind, while bind alone wraps an existing tree.
 * bind finds each child by id in a fixed order and builds the instance only when all are present;
 * otherwise it throws, naming the first missing id.
 */
package com.torleno.islearn.feature_content_list_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_content_list_impl.R;

public final class ItemContentListRecentlyViewedCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView defaultThumbnail;

  @NonNull
  public final ImageView defaultThumbnailIcon;

  @NonNull
  public final ImageView imgStartIcon;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView subtitle;

  /**
   * A plain ImageView, so any ImageView subclass with this id is accepted.
   */
  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView tvStartLearning;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTileTitle;

  /**
   * Only bind calls this, with a found view for every argument.
   */
  private ItemContentListRecentlyViewedCourseBinding(@NonNull LinearLayout rootView, @NonNull ImageView defaultThumbnail, @NonNull ImageView defaultThumbnailIcon, @NonNull ImageView imgStartIcon, @NonNull ProgressBar pbProgress, @NonNull TextView subtitle, @NonNull ImageView thumbnail, @NonNull TextView tvStartLearning, @NonNull TextView tvStatus, @NonNull TextView tvTileTitle) {
    this.rootView = rootView;
    this.defaultThumbnail = defaultThumbnail;
    this.defaultThumbnailIcon = defaultThumbnailIcon;
    this.imgStartIcon = imgStartIcon;
    this.pbProgress = pbProgress;
    this.subtitle = subtitle;
    this.thumbnail = thumbnail;
    this.tvStartLearning = tvStartLearning;
    this.tvStatus = tvStatus;
    this.tvTileTitle = tvTileTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentListRecentlyViewedCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentListRecentlyViewedCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root rather than parent, and bind needs
    // that root to search its descendants.
    View root = inflater.inflate(R.layout.item_content_list_recently_viewed_course, parent, false);
    // Attaching here needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentListRecentlyViewedCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup jumps out of this block to the throw after it, keeping id at the lookup that
    // failed.
    missingId: {
      id = R.id.defaultThumbnail;
      // Searches only below rootView; a null result means the layout has no view with this id.
      ImageView defaultThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (defaultThumbnail == null) {
        break missingId;
      }

      id = R.id.defaultThumbnailIcon;
      ImageView defaultThumbnailIcon = ViewBindings.findChildViewById(rootView, id);
      if (defaultThumbnailIcon == null) {
        break missingId;
      }

      id = R.id.imgStartIcon;
      // Views are checked in declaration order, so when both imgStartIcon and tvStartLearning are
      // absent only imgStartIcon is reported.
      ImageView imgStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgStartIcon == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tvStartLearning;
      TextView tvStartLearning = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLearning == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTileTitle;
      TextView tvTileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTileTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root is of another type.
      return new ItemContentListRecentlyViewedCourseBinding((LinearLayout) rootView, defaultThumbnail, defaultThumbnailIcon, imgStartIcon, pbProgress, subtitle, thumbnail, tvStartLearning, tvStatus, tvTileTitle);
    }
    // Resolves the id kept from the failed lookup to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
