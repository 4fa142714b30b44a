/*
 * Binds the required views of a course list item, the item_content_list_course layout rooted at a
 * LinearLayout, to final fields. inflate builds the tree and then calls bind; bind alone wraps a
 * tree that already exists. bind looks up each child by id in a fixed order and stops at the first
 * one missing. The ratingWidget entry is an included layout: its root is found like any other
 * child and then handed to LayRatingWidgetBinding.bind, so the result holds a nested binding, not
 * a view. The instance is built only once every lookup has succeeded.
 */
package com.torleno.islearn.feature_content_list_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.core_ui_kit.view.BlurredImageView;
import com.torleno.islearn.corecontentui.databinding.LayRatingWidgetBinding;
import com.torleno.islearn.feature_content_list_impl.R;

public final class ItemContentListCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView defaultThumbnail;

  @NonNull
  public final ImageView defaultThumbnailIcon;

  @NonNull
  public final ImageView imgWarningIcon;

  @NonNull
  public final Button launchButton;

  @NonNull
  public final TextView layDeleted;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View learningTrackFilter;

  @NonNull
  public final TextView learningTrackPreview;

  @NonNull
  public final TextView ltCourseCount;

  @NonNull
  public final TextView overdueCount;

  @NonNull
  public final ProgressBar pbProgress;

  /**
   * A nested binding for the included rating layout, not a view; reach its views through this
   * object.
   */
  @NonNull
  public final LayRatingWidgetBinding ratingWidget;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView supervisorRecommendationBadge;

  @NonNull
  public final BlurredImageView thumbnail;

  @NonNull
  public final TextView tvRestriction;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSyncWaiting;

  @NonNull
  public final TextView tvTileTitle;

  /**
   * Private, so instances only come from bind, with every view already found and the rating widget
   * already bound.
   */
  private ItemContentListCourseBinding(@NonNull LinearLayout rootView, @NonNull ImageView defaultThumbnail, @NonNull ImageView defaultThumbnailIcon, @NonNull ImageView imgWarningIcon, @NonNull Button launchButton, @NonNull TextView layDeleted, @NonNull View learningTrackFilter, @NonNull TextView learningTrackPreview, @NonNull TextView ltCourseCount, @NonNull TextView overdueCount, @NonNull ProgressBar pbProgress, @NonNull LayRatingWidgetBinding ratingWidget, @NonNull TextView subtitle, @NonNull TextView supervisorRecommendationBadge, @NonNull BlurredImageView thumbnail, @NonNull TextView tvRestriction, @NonNull TextView tvStatus, @NonNull TextView tvSyncWaiting, @NonNull TextView tvTileTitle) {
    this.rootView = rootView;
    this.defaultThumbnail = defaultThumbnail;
    this.defaultThumbnailIcon = defaultThumbnailIcon;
    this.imgWarningIcon = imgWarningIcon;
    this.launchButton = launchButton;
    this.layDeleted = layDeleted;
    this.learningTrackFilter = learningTrackFilter;
    this.learningTrackPreview = learningTrackPreview;
    this.ltCourseCount = ltCourseCount;
    this.overdueCount = overdueCount;
    this.pbProgress = pbProgress;
    this.ratingWidget = ratingWidget;
    this.subtitle = subtitle;
    this.supervisorRecommendationBadge = supervisorRecommendationBadge;
    this.thumbnail = thumbnail;
    this.tvRestriction = tvRestriction;
    this.tvStatus = tvStatus;
    this.tvSyncWaiting = tvSyncWaiting;
    this.tvTileTitle = tvTileTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentListCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentListCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item root itself, while passing parent still lets the root
    // get LayoutParams from it.
    View root = inflater.inflate(R.layout.item_content_list_course, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentListCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from any lookup skips the return and lands on the throw below, with id naming the
    // first view found missing.
    missingId: {
      id = R.id.defaultThumbnail;
      // Finds the id among the descendants of rootView, not the root itself; null means the layout
      // lacks the view.
      ImageView defaultThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (defaultThumbnail == null) {
        break missingId;
      }

      id = R.id.defaultThumbnailIcon;
      ImageView defaultThumbnailIcon = ViewBindings.findChildViewById(rootView, id);
      if (defaultThumbnailIcon == null) {
        break missingId;
      }

      id = R.id.imgWarningIcon;
      ImageView imgWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWarningIcon == null) {
        break missingId;
      }

      id = R.id.launchButton;
      Button launchButton = ViewBindings.findChildViewById(rootView, id);
      if (launchButton == null) {
        break missingId;
      }

      id = R.id.layDeleted;
      TextView layDeleted = ViewBindings.findChildViewById(rootView, id);
      if (layDeleted == null) {
        break missingId;
      }

      id = R.id.learningTrackFilter;
      // Declared as View, so this lookup fails only when the id is absent, never on the view's
      // class.
      View learningTrackFilter = ViewBindings.findChildViewById(rootView, id);
      if (learningTrackFilter == null) {
        break missingId;
      }

      id = R.id.learningTrackPreview;
      TextView learningTrackPreview = ViewBindings.findChildViewById(rootView, id);
      if (learningTrackPreview == null) {
        break missingId;
      }

      id = R.id.ltCourseCount;
      TextView ltCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (ltCourseCount == null) {
        break missingId;
      }

      id = R.id.overdueCount;
      TextView overdueCount = ViewBindings.findChildViewById(rootView, id);
      if (overdueCount == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.ratingWidget;
      // Found as a plain View because the typed lookups for the included layout are done by its
      // own binding in the next step.
      View ratingWidget = ViewBindings.findChildViewById(rootView, id);
      if (ratingWidget == null) {
        break missingId;
      }
      // Runs in the middle of the lookups, so whatever LayRatingWidgetBinding.bind throws is not
      // caught here: it leaves this method directly, not through the throw at the end, and the
      // lookups after it never run.
      LayRatingWidgetBinding binding_ratingWidget = LayRatingWidgetBinding.bind(ratingWidget);

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.supervisorRecommendationBadge;
      TextView supervisorRecommendationBadge = ViewBindings.findChildViewById(rootView, id);
      if (supervisorRecommendationBadge == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      // Must be a BlurredImageView or a subclass; another class fails with ClassCastException on
      // assignment.
      BlurredImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tvRestriction;
      TextView tvRestriction = ViewBindings.findChildViewById(rootView, id);
      if (tvRestriction == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSyncWaiting;
      TextView tvSyncWaiting = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncWaiting == null) {
        break missingId;
      }

      id = R.id.tvTileTitle;
      TextView tvTileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTileTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root is another type.
      return new ItemContentListCourseBinding((LinearLayout) rootView, defaultThumbnail, defaultThumbnailIcon, imgWarningIcon, launchButton, layDeleted, learningTrackFilter, learningTrackPreview, ltCourseCount, overdueCount, pbProgress, binding_ratingWidget, subtitle, supervisorRecommendationBadge, thumbnail, tvRestriction, tvStatus, tvSyncWaiting, tvTileTitle);
    }
    // Example: if launchButton is absent, the block exits with id equal to R.id.launchButton and
    // the message names that id; later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
