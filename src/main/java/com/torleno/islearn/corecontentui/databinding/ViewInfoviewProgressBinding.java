/*
 * Maps the view_infoview_progress layout, a LinearLayout root, to typed references. These cover a
 * progress bar, a percent text, a delimiter text, a lock icon with its text, and a restrictions
 * container with a restriction icon and description. inflate builds the tree and hands the root to
 * bind, which resolves all eight children in the order of the field names. It returns them in a
 * holder with final fields, or throws for the first view that is missing.
 */
package com.torleno.islearn.corecontentui.databinding;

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

import com.torleno.islearn.corecontentui.R;

public final class ViewInfoviewProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delimiter;

  /**
   * bind checks only that each id exists somewhere below the root, not which container holds it.
   * Moving a view between containers in the layout needs no change in this class.
   */
  @NonNull
  public final LinearLayout layRestrictions;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final TextView lockedText;

  /**
   * The binding sets no range or value on the progress bar, so those come from the layout or from
   * the caller.
   */
  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView restrictionDescription;

  @NonNull
  public final ImageView restrictionIcon;

  @NonNull
  public final TextView tvPercentCount;

  private ViewInfoviewProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView delimiter, @NonNull LinearLayout layRestrictions, @NonNull ImageView lockIcon, @NonNull TextView lockedText, @NonNull ProgressBar pbProgress, @NonNull TextView restrictionDescription, @NonNull ImageView restrictionIcon, @NonNull TextView tvPercentCount) {
    this.rootView = rootView;
    this.delimiter = delimiter;
    this.layRestrictions = layRestrictions;
    this.lockIcon = lockIcon;
    this.lockedText = lockedText;
    this.pbProgress = pbProgress;
    this.restrictionDescription = restrictionDescription;
    this.restrictionIcon = restrictionIcon;
    this.tvPercentCount = tvPercentCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfoviewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInfoviewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the LinearLayout root even when the root is not attached;
    // attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.view_infoview_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInfoviewProgressBinding bind(@NonNull View rootView) {
    int id;
    // A missing delimiter is reported before anything else because it is searched first. A missing
    // tvPercentCount is reported only when all seven earlier views exist.
    missingId: {
      id = R.id.delimiter;
      TextView delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      id = R.id.layRestrictions;
      LinearLayout layRestrictions = ViewBindings.findChildViewById(rootView, id);
      if (layRestrictions == null) {
        break missingId;
      }

      id = R.id.lockIcon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.lockedText;
      TextView lockedText = ViewBindings.findChildViewById(rootView, id);
      if (lockedText == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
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

      id = R.id.tvPercentCount;
      TextView tvPercentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentCount == null) {
        break missingId;
      }

      return new ViewInfoviewProgressBinding((LinearLayout) rootView, delimiter, layRestrictions, lockIcon, lockedText, pbProgress, restrictionDescription, restrictionIcon, tvPercentCount);
    }
    // Runs only after a break, and getResourceName turns id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
