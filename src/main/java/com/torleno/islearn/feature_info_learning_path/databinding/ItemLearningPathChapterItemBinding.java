/*
 * Binds one content row inside a learning path chapter: a LinearLayout root with eighteen required
 * children. Among them are title and subtitle texts, a plain and an expandable description, a
 * status text, lock and warning icons, a main icon with two progress bars, a download status icon
 * and several clickable FrameLayouts. inflate always inflates without attaching and passes the
 * tree to bind. bind looks up the children one by one in field order and breaks out at the first
 * null, so only one missing id is named in the NullPointerException.
 */
package com.torleno.islearn.feature_info_learning_path.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.core_ui_kit.fragments.downloads.DownloadsStatusIcon;
import com.torleno.islearn.coreui.ui.view.SimpleExpandTextView;
import com.torleno.islearn.feature_info_learning_path.R;

public final class ItemLearningPathChapterItemBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View type: any view class under this id is accepted.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView descriptionText;

  /**
   * If the layout puts another class under this id, bind fails with ClassCastException rather than
   * the missing-id error.
   */
  @NonNull
  public final DownloadsStatusIcon downloadStatusIcon;

  /**
   * Required alongside downloadStatusIcon; bind fails if either id is absent.
   */
  @NonNull
  public final FrameLayout downloadStatusIconClickableArea;

  @NonNull
  public final SimpleExpandTextView expandableDescription;

  @NonNull
  public final FrameLayout expandableDescriptionClickableArea;

  /**
   * Typed LinearLayout, so the view under the flow id must be one.
   */
  @NonNull
  public final LinearLayout flow;

  @NonNull
  public final ImageView iconLocked;

  @NonNull
  public final ImageView imgWarningIcon;

  /**
   * launchClickArea, downloadStatusIconClickableArea and expandableDescriptionClickableArea are
   * three separate FrameLayouts, each found by its own id.
   */
  @NonNull
  public final FrameLayout launchClickArea;

  @NonNull
  public final ImageView mainIcon;

  @NonNull
  public final FrameLayout mainIconContainer;

  /**
   * mainProgressBar and mainProgressBarTrack are two distinct ProgressBar views with their own
   * ids, and bind needs both.
   */
  @NonNull
  public final ProgressBar mainProgressBar;

  @NonNull
  public final ProgressBar mainProgressBarTrack;

  /**
   * Like every child here it is required; the layout must declare it for bind to succeed.
   */
  @NonNull
  public final TextView optionalStatus;

  @NonNull
  public final TextView subtitleDescription;

  @NonNull
  public final TextView subtitleDot;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, after every lookup returned non-null, so none of the eighteen child
   * fields is null.
   */
  private ItemLearningPathChapterItemBinding(@NonNull LinearLayout rootView, @NonNull View bottomDivider, @NonNull TextView descriptionText, @NonNull DownloadsStatusIcon downloadStatusIcon, @NonNull FrameLayout downloadStatusIconClickableArea, @NonNull SimpleExpandTextView expandableDescription, @NonNull FrameLayout expandableDescriptionClickableArea, @NonNull LinearLayout flow, @NonNull ImageView iconLocked, @NonNull ImageView imgWarningIcon, @NonNull FrameLayout launchClickArea, @NonNull ImageView mainIcon, @NonNull FrameLayout mainIconContainer, @NonNull ProgressBar mainProgressBar, @NonNull ProgressBar mainProgressBarTrack, @NonNull TextView optionalStatus, @NonNull TextView subtitleDescription, @NonNull TextView subtitleDot, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.descriptionText = descriptionText;
    this.downloadStatusIcon = downloadStatusIcon;
    this.downloadStatusIconClickableArea = downloadStatusIconClickableArea;
    this.expandableDescription = expandableDescription;
    this.expandableDescriptionClickableArea = expandableDescriptionClickableArea;
    this.flow = flow;
    this.iconLocked = iconLocked;
    this.imgWarningIcon = imgWarningIcon;
    this.launchClickArea = launchClickArea;
    this.mainIcon = mainIcon;
    this.mainIconContainer = mainIconContainer;
    this.mainProgressBar = mainProgressBar;
    this.mainProgressBarTrack = mainProgressBarTrack;
    this.optionalStatus = optionalStatus;
    this.subtitleDescription = subtitleDescription;
    this.subtitleDot = subtitleDot;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearningPathChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, root layout attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearningPathChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; attaching is a later
    // addView, which needs parent non-null.
    View root = inflater.inflate(R.layout.item_learning_path_chapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearningPathChapterItemBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds the missing id. Example: if flow is
    // absent, the six lookups before it succeed, id is R.id.flow and the message names flow.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView and their subtrees but not rootView
      // itself, so an id set on the root would not be found here.
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.downloadStatusIcon;
      DownloadsStatusIcon downloadStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadStatusIcon == null) {
        break missingId;
      }

      id = R.id.downloadStatusIconClickableArea;
      FrameLayout downloadStatusIconClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (downloadStatusIconClickableArea == null) {
        break missingId;
      }

      id = R.id.expandableDescription;
      SimpleExpandTextView expandableDescription = ViewBindings.findChildViewById(rootView, id);
      if (expandableDescription == null) {
        break missingId;
      }

      id = R.id.expandableDescriptionClickableArea;
      FrameLayout expandableDescriptionClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (expandableDescriptionClickableArea == null) {
        break missingId;
      }

      id = R.id.flow;
      LinearLayout flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.iconLocked;
      ImageView iconLocked = ViewBindings.findChildViewById(rootView, id);
      if (iconLocked == null) {
        break missingId;
      }

      id = R.id.imgWarningIcon;
      ImageView imgWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWarningIcon == null) {
        break missingId;
      }

      id = R.id.launchClickArea;
      FrameLayout launchClickArea = ViewBindings.findChildViewById(rootView, id);
      if (launchClickArea == null) {
        break missingId;
      }

      id = R.id.mainIcon;
      ImageView mainIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainIcon == null) {
        break missingId;
      }

      id = R.id.mainIconContainer;
      FrameLayout mainIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainIconContainer == null) {
        break missingId;
      }

      id = R.id.mainProgressBar;
      ProgressBar mainProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressBar == null) {
        break missingId;
      }

      id = R.id.mainProgressBarTrack;
      ProgressBar mainProgressBarTrack = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressBarTrack == null) {
        break missingId;
      }

      id = R.id.optionalStatus;
      TextView optionalStatus = ViewBindings.findChildViewById(rootView, id);
      if (optionalStatus == null) {
        break missingId;
      }

      id = R.id.subtitleDescription;
      TextView subtitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (subtitleDescription == null) {
        break missingId;
      }

      id = R.id.subtitleDot;
      TextView subtitleDot = ViewBindings.findChildViewById(rootView, id);
      if (subtitleDot == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a missing child is reported before a wrong
      // root type.
      return new ItemLearningPathChapterItemBinding((LinearLayout) rootView, bottomDivider, descriptionText, downloadStatusIcon, downloadStatusIconClickableArea, expandableDescription, expandableDescriptionClickableArea, flow, iconLocked, imgWarningIcon, launchClickArea, mainIcon, mainIconContainer, mainProgressBar, mainProgressBarTrack, optionalStatus, subtitleDescription, subtitleDot, titleText);
    }
    // Reached only through a break; getResourceName gives the id as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
