/*
 * Binds the selected-course item on the submit step: a ConstraintLayout with a card-framed content
 * icon, a title, an access-on-request label, a separator, a barrier and two guidelines. inflate
 * builds the views and passes the root to bind. bind finds the eight required children by id and
 * returns a binding, or throws a NullPointerException naming the first child it cannot find. The
 * root doubles as the clickable area, so clickableArea and getRoot return the same view.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.torleno.islearn.feature_supervisor_requests_impl.R;

public final class ItemSubmitSelectedCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accessOnRequest;

  @NonNull
  public final Barrier barrier;

  /**
   * Holds the same object as rootView, so a listener set here applies to the whole item.
   */
  @NonNull
  public final ConstraintLayout clickableArea;

  @NonNull
  public final MaterialCardView contentIcon;

  @NonNull
  public final ImageView contentIconImage;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Typed as a plain View, so only general View members such as visibility are available on it
   * without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  private ItemSubmitSelectedCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accessOnRequest, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clickableArea, @NonNull MaterialCardView contentIcon,
      @NonNull ImageView contentIconImage, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull View separator, @NonNull TextView title) {
    this.rootView = rootView;
    this.accessOnRequest = accessOnRequest;
    this.barrier = barrier;
    this.clickableArea = clickableArea;
    this.contentIcon = contentIcon;
    this.contentIconImage = contentIconImage;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.separator = separator;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubmitSelectedCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmitSelectedCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so root is always the item layout; it is attached below
    // only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_submit_selected_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubmitSelectedCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup uses the layout id access_on_request as written, while the field is named
      // accessOnRequest.
      id = R.id.access_on_request;
      TextView accessOnRequest = ViewBindings.findChildViewById(rootView, id);
      if (accessOnRequest == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The root layout itself serves as the clickable area.
      ConstraintLayout clickableArea = (ConstraintLayout) rootView;

      // Taking the clickable area from the root needs no lookup and cannot fail, so id was not
      // updated for it. Lookups resume here with the icon card.
      id = R.id.contentIcon;
      MaterialCardView contentIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentIcon == null) {
        break missingId;
      }

      id = R.id.contentIconImage;
      ImageView contentIconImage = ViewBindings.findChildViewById(rootView, id);
      if (contentIconImage == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast here as well; clickableArea was cast from the same object, so both fields
      // reference one ConstraintLayout.
      return new ItemSubmitSelectedCourseBinding((ConstraintLayout) rootView, accessOnRequest,
          barrier, clickableArea, contentIcon, contentIconImage, guidelineLeft, guidelineRight,
          separator, title);
    }
    // Example: if contentIconImage is absent, contentIcon has already been found and id holds
    // R.id.contentIconImage. That resource name is what goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
