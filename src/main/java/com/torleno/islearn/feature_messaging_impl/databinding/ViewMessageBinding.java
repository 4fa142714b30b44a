/*
 * Binds the message layout, whose root is a LinearLayout, to six views: the authorName,
 * subjectTitle and timeText TextViews, a MaxWidthWrapTextView for messageText, and two
 * RecyclerViews, fileAttachments and mediaAttachments. inflate builds R.layout.view_message and
 * hands its root to bind. bind resolves the six ids in field order and throws on the first one
 * absent; otherwise the private constructor stores them, so a built binding has no null view.
 */
package com.torleno.islearn.feature_messaging_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_messaging_impl.R;
import com.torleno.islearn.feature_messaging_res.MaxWidthWrapTextView;

/**
 * A view binding class for the {@code R.layout.view_message} layout resource file.
 * <br>
 * It is used to access the views defined in the layout XML file.
 */
public final class ViewMessageBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorName;

  /**
   * The two RecyclerViews are only found and stored here; no adapter or layout manager is set on
   * them in this class.
   */
  @NonNull
  public final RecyclerView fileAttachments;

  @NonNull
  public final RecyclerView mediaAttachments;

  @NonNull
  public final MaxWidthWrapTextView messageText;

  @NonNull
  public final TextView subjectTitle;

  @NonNull
  public final TextView timeText;

  private ViewMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView authorName,
      @NonNull RecyclerView fileAttachments, @NonNull RecyclerView mediaAttachments,
      @NonNull MaxWidthWrapTextView messageText, @NonNull TextView subjectTitle,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.fileAttachments = fileAttachments;
    this.mediaAttachments = mediaAttachments;
    this.messageText = messageText;
    this.subjectTitle = subjectTitle;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the LinearLayout root. The addView that follows needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the final cast throws ClassCastException once all six
   * lookups pass.
   */
  @NonNull
  public static ViewMessageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.authorName;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.fileAttachments;
      RecyclerView fileAttachments = ViewBindings.findChildViewById(rootView, id);
      if (fileAttachments == null) {
        break missingId;
      }

      id = R.id.mediaAttachments;
      RecyclerView mediaAttachments = ViewBindings.findChildViewById(rootView, id);
      if (mediaAttachments == null) {
        break missingId;
      }

      id = R.id.messageText;
      MaxWidthWrapTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.subjectTitle;
      TextView subjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (subjectTitle == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new ViewMessageBinding((LinearLayout) rootView, authorName, fileAttachments,
          mediaAttachments, messageText, subjectTitle, timeText);
    }
    // For example, with authorName and fileAttachments found but mediaAttachments missing, id is
    // R.id.mediaAttachments here, so later missing views such as messageText go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
