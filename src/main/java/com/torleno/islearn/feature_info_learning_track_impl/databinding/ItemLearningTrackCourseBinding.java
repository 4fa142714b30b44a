/*
 * Holds the thirteen child views of a learning track course row under a FrameLayout root:
 * thumbnails, status and restriction views, a progress bar, the title, a launch area, a divider
 * and dotted line parts. inflate builds the layout and hands its root to bind. bind looks up each
 * child in a fixed order inside a labeled block, and the first absent id breaks out with id still
 * holding it. The method then throws a NullPointerException naming that resource, and the
 * constructor only stores the references found.
 */
package com.torleno.islearn.feature_info_learning_track_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_info_learning_track_impl.R;

public final class ItemLearningTrackCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so a view of any class at this id is accepted; the same holds for both
   * dotted line parts and launchClickableArea.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View bottomDottedLinePart;

  @NonNull
  public final ImageView defaultThumbnail;

  @NonNull
  public final ImageView imgThumbnailIcon;

  @NonNull
  public final View launchClickableArea;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView restrictionDescription;

  @NonNull
  public final ImageView restrictionIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topDottedLinePart;

  private ItemLearningTrackCourseBinding(@NonNull FrameLayout rootView, @NonNull View bottomDivider, @NonNull View bottomDottedLinePart, @NonNull ImageView defaultThumbnail, @NonNull ImageView imgThumbnailIcon, @NonNull View launchClickableArea, @NonNull ProgressBar progressBar, @NonNull TextView restrictionDescription, @NonNull ImageView restrictionIcon, @NonNull ImageView statusIcon, @NonNull TextView statusText, @NonNull ImageView thumbnail, @NonNull TextView title, @NonNull View topDottedLinePart) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.bottomDottedLinePart = bottomDottedLinePart;
    this.defaultThumbnail = defaultThumbnail;
    this.imgThumbnailIcon = imgThumbnailIcon;
    this.launchClickableArea = launchClickableArea;
    this.progressBar = progressBar;
    this.restrictionDescription = restrictionDescription;
    this.restrictionIcon = restrictionIcon;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.thumbnail = thumbnail;
    this.title = title;
    this.topDottedLinePart = topDottedLinePart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not apply the layout parameters that the layout file sets on
   * its root.
   */
  @NonNull
  public static ItemLearningTrackCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearningTrackCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and added afterwards, so the returned root is this row,
    // not the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_learning_track_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearningTrackCourseBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.bottomDivider;
      // findChildViewById searches the descendants of the root. A typed result such as ImageView
      // or ProgressBar is cast on assignment, so a view of another class at that id throws
      // ClassCastException instead of reaching the null check.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.bottomDottedLinePart;
      View bottomDottedLinePart = ViewBindings.findChildViewById(rootView, id);
      if (bottomDottedLinePart == null) {
        break missingId;
      }

      id = R.id.defaultThumbnail;
      ImageView defaultThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (defaultThumbnail == null) {
        break missingId;
      }

      id = R.id.imgThumbnailIcon;
      ImageView imgThumbnailIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnailIcon == null) {
        break missingId;
      }

      id = R.id.launchClickableArea;
      View launchClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (launchClickableArea == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.restrictionDescription;
      TextView restrictionDescription = ViewBindings.findChildViewById(rootView, id);
      if (restrictionDescription == null) {
        break missingId;
      }

      id = R.id.restrictionIcon;
      ImageView restrictionIcon = ViewBindings.findChildViewById(rootView, id);
      if (restrictionIcon == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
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

      id = R.id.topDottedLinePart;
      View topDottedLinePart = ViewBindings.findChildViewById(rootView, id);
      if (topDottedLinePart == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root must be a FrameLayout or the cast
      // throws.
      return new ItemLearningTrackCourseBinding((FrameLayout) rootView, bottomDivider, bottomDottedLinePart, defaultThumbnail, imgThumbnailIcon, launchClickableArea, progressBar, restrictionDescription, restrictionIcon, statusIcon, statusText, thumbnail, title, topDottedLinePart);
    }
    // Example: if progressBar is absent, the block exits at that check with id equal to
    // R.id.progressBar, and the message ends with that id's full resource name. The ids after it
    // are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
