/*
 * Binds the required children of the item_content_list_catalog_category_legacy layout, rooted at a
 * LinearLayout, to final fields for one list item. Either inflate method builds the view tree and
 * passes it to bind, while bind by itself wraps a tree that already exists. bind finds the
 * children by id in a fixed order, creates the instance only if every one exists, and otherwise
 * throws with the name of the first missing id.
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

public final class ItemContentListCatalogCategoryLegacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseCount;

  @NonNull
  public final ImageView defaultThumbnail;

  @NonNull
  public final ImageView defaultThumbnailIcon;

  @NonNull
  public final FrameLayout defaultThumbnailLayout;

  /**
   * A plain ImageView, so any ImageView subclass with this id is accepted.
   */
  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind, which supplies a found view for each argument.
   */
  private ItemContentListCatalogCategoryLegacyBinding(@NonNull LinearLayout rootView, @NonNull TextView courseCount, @NonNull ImageView defaultThumbnail, @NonNull ImageView defaultThumbnailIcon, @NonNull FrameLayout defaultThumbnailLayout, @NonNull ImageView thumbnail, @NonNull TextView title) {
    this.rootView = rootView;
    this.courseCount = courseCount;
    this.defaultThumbnail = defaultThumbnail;
    this.defaultThumbnailIcon = defaultThumbnailIcon;
    this.defaultThumbnailLayout = defaultThumbnailLayout;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentListCatalogCategoryLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout attributes on the root that need a parent's LayoutParams are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentListCatalogCategoryLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the item root rather than parent,
    // which bind needs in order to search its descendants.
    View root = inflater.inflate(R.layout.item_content_list_catalog_category_legacy, parent, false);
    // A true flag is honoured only through addView, which needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentListCatalogCategoryLegacyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump straight to the single throw, instead of
    // repeating the throw after each check.
    missingId: {
      id = R.id.courseCount;
      TextView courseCount = ViewBindings.findChildViewById(rootView, id);
      if (courseCount == null) {
        break missingId;
      }

      id = R.id.defaultThumbnail;
      ImageView defaultThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (defaultThumbnail == null) {
        break missingId;
      }

      id = R.id.defaultThumbnailIcon;
      ImageView defaultThumbnailIcon = ViewBindings.findChildViewById(rootView, id);
      if (defaultThumbnailIcon == null) {
        break missingId;
      }

      id = R.id.defaultThumbnailLayout;
      FrameLayout defaultThumbnailLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultThumbnailLayout == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      // The null check only proves the id exists below rootView; a view of another class would
      // already have failed with ClassCastException on assignment.
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Built only after all six lookups succeeded, so no field can be null.
      return new ItemContentListCatalogCategoryLegacyBinding((LinearLayout) rootView, courseCount, defaultThumbnail, defaultThumbnailIcon, defaultThumbnailLayout, thumbnail, title);
    }
    // Resolves the id kept from the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
