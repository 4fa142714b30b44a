/*
 * Binds the item_learner_content layout, a LinearLayout root with eleven required children: four
 * ImageViews, four TextViews, two LinearLayouts and a plain View. inflate creates the tree and
 * passes its root to bind, which looks up every id in a fixed order. The first id not found aborts
 * the sequence and is reported by resource name in a NullPointerException. A successful bind
 * yields final references that never change afterwards.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.databinding;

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

import com.torleno.islearn.feature_supervisor_dashboard_impl.R;

public final class ItemLearnerContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clickableArea;

  @NonNull
  public final ImageView completedStatusImage;

  @NonNull
  public final TextView completedStatusText;

  @NonNull
  public final LinearLayout dateStatus;

  @NonNull
  public final ImageView dateStatusImage;

  @NonNull
  public final TextView dateStatusText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView restrictionImage;

  @NonNull
  public final TextView restrictionText;

  /**
   * Typed only as View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  /**
   * Private constructor taking the root first and then the eleven children in field order.
   */
  private ItemLearnerContentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clickableArea, @NonNull ImageView completedStatusImage, @NonNull TextView completedStatusText, @NonNull LinearLayout dateStatus, @NonNull ImageView dateStatusImage, @NonNull TextView dateStatusText, @NonNull ImageView image, @NonNull ImageView restrictionImage, @NonNull TextView restrictionText, @NonNull View separator, @NonNull TextView title) {
    this.rootView = rootView;
    this.clickableArea = clickableArea;
    this.completedStatusImage = completedStatusImage;
    this.completedStatusText = completedStatusText;
    this.dateStatus = dateStatus;
    this.dateStatusImage = dateStatusImage;
    this.dateStatusText = dateStatusText;
    this.image = image;
    this.restrictionImage = restrictionImage;
    this.restrictionText = restrictionText;
    this.separator = separator;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnerContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent, so no layout params are inherited and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnerContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item's own root; with true it would
    // return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_learner_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnerContentBinding bind(@NonNull View rootView) {
    int id;
    // One exit serves eleven lookups. For example, if the first six succeed and image is missing,
    // control breaks with id equal to R.id.image, and the four later views are never searched.
    missingId: {
      id = R.id.clickableArea;
      LinearLayout clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.completedStatusImage;
      ImageView completedStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (completedStatusImage == null) {
        break missingId;
      }

      id = R.id.completedStatusText;
      TextView completedStatusText = ViewBindings.findChildViewById(rootView, id);
      if (completedStatusText == null) {
        break missingId;
      }

      id = R.id.dateStatus;
      LinearLayout dateStatus = ViewBindings.findChildViewById(rootView, id);
      if (dateStatus == null) {
        break missingId;
      }

      id = R.id.dateStatusImage;
      ImageView dateStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (dateStatusImage == null) {
        break missingId;
      }

      id = R.id.dateStatusText;
      TextView dateStatusText = ViewBindings.findChildViewById(rootView, id);
      if (dateStatusText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.restrictionImage;
      ImageView restrictionImage = ViewBindings.findChildViewById(rootView, id);
      if (restrictionImage == null) {
        break missingId;
      }

      id = R.id.restrictionText;
      TextView restrictionText = ViewBindings.findChildViewById(rootView, id);
      if (restrictionText == null) {
        break missingId;
      }

      id = R.id.separator;
      // Even the untyped separator is required; a null here breaks out like the typed lookups.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eleven children were found; the root cast needs a LinearLayout.
      return new ItemLearnerContentBinding((LinearLayout) rootView, clickableArea, completedStatusImage, completedStatusText, dateStatus, dateStatusImage, dateStatusText, image, restrictionImage, restrictionText, separator, title);
    }
    // Converts the saved id into its resource name for the NullPointerException message thrown
    // next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
