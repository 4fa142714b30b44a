/*
 * Binds the required views of a download list item, the item_downloads layout, whose root is a
 * FrameLayout, to final fields. Either inflate method builds the view tree and calls bind, and
 * bind by itself wraps a tree that already exists. bind looks up each child by id in a fixed order
 * and creates the instance only when every view is present; otherwise it throws, naming the first
 * missing id. getRoot returns the FrameLayout, while itemClickableArea is a separate LinearLayout
 * inside it.
 */
package com.torleno.islearn.feature_content_list_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.core_ui_kit.fragments.downloads.DownloadsStatusIcon;
import com.torleno.islearn.feature_content_list_impl.R;

public final class ItemDownloadsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView completionIcon;

  @NonNull
  public final ImageView defaultThumbnailIcon;

  /**
   * A child LinearLayout, distinct from the root FrameLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout itemClickableArea;

  @NonNull
  public final Button launchButton;

  @NonNull
  public final ImageView selection;

  @NonNull
  public final TextView statusText;

  /**
   * Must be a DownloadsStatusIcon or a subclass; a view of another class with this id fails with
   * ClassCastException on assignment.
   */
  @NonNull
  public final DownloadsStatusIcon statusView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView unavailableIcon;

  /**
   * Private, so only bind creates instances, after every lookup has returned a view.
   */
  private ItemDownloadsBinding(@NonNull FrameLayout rootView, @NonNull ImageView completionIcon, @NonNull ImageView defaultThumbnailIcon, @NonNull LinearLayout itemClickableArea, @NonNull Button launchButton, @NonNull ImageView selection, @NonNull TextView statusText, @NonNull DownloadsStatusIcon statusView, @NonNull ImageView thumbnail, @NonNull TextView title, @NonNull ImageView unavailableIcon) {
    this.rootView = rootView;
    this.completionIcon = completionIcon;
    this.defaultThumbnailIcon = defaultThumbnailIcon;
    this.itemClickableArea = itemClickableArea;
    this.launchButton = launchButton;
    this.selection = selection;
    this.statusText = statusText;
    this.statusView = statusView;
    this.thumbnail = thumbnail;
    this.title = title;
    this.unavailableIcon = unavailableIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item root gets no container LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the FrameLayout root itself; parent is still passed so the root
    // can get LayoutParams from it.
    View root = inflater.inflate(R.layout.item_downloads, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadsBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    // Every lookup that returns null breaks to the throw below, so the return inside is reached
    // only when all ten views exist.
    missingId: {
      id = R.id.completionIcon;
      // Looks for the id among the descendants of rootView; the root itself is not matched.
      ImageView completionIcon = ViewBindings.findChildViewById(rootView, id);
      if (completionIcon == null) {
        break missingId;
      }

      id = R.id.defaultThumbnailIcon;
      ImageView defaultThumbnailIcon = ViewBindings.findChildViewById(rootView, id);
      if (defaultThumbnailIcon == null) {
        break missingId;
      }

      id = R.id.itemClickableArea;
      // Declared as LinearLayout; a view with this id of an unrelated class fails with
      // ClassCastException on assignment.
      LinearLayout itemClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (itemClickableArea == null) {
        break missingId;
      }

      id = R.id.launchButton;
      Button launchButton = ViewBindings.findChildViewById(rootView, id);
      if (launchButton == null) {
        break missingId;
      }

      id = R.id.selection;
      ImageView selection = ViewBindings.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.statusView;
      DownloadsStatusIcon statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unavailableIcon;
      ImageView unavailableIcon = ViewBindings.findChildViewById(rootView, id);
      if (unavailableIcon == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the layout root is another type.
      return new ItemDownloadsBinding((FrameLayout) rootView, completionIcon, defaultThumbnailIcon, itemClickableArea, launchButton, selection, statusText, statusView, thumbnail, title, unavailableIcon);
    }
    // Example: if only unavailableIcon is absent, the last lookup breaks with id equal to
    // R.id.unavailableIcon, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
