/*
 * Gives typed access to the six required child views of the item_learner_request layout. inflate
 * creates the tree and hands the root to bind. bind resolves contentIconImage, optionsButton,
 * recommendationDate, separator, status and title in that order. It constructs the binding only if
 * every one is found, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.databinding;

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

import com.torleno.islearn.feature_supervisor_requests_impl.R;

public final class ItemLearnerRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contentIconImage;

  @NonNull
  public final ImageView optionsButton;

  @NonNull
  public final TextView recommendationDate;

  /**
   * Typed as plain View, so only View methods are available.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which supplies a non-null view for every parameter.
   */
  private ItemLearnerRequestBinding(@NonNull LinearLayout rootView, @NonNull ImageView contentIconImage, @NonNull ImageView optionsButton, @NonNull TextView recommendationDate, @NonNull View separator, @NonNull TextView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.contentIconImage = contentIconImage;
    this.optionsButton = optionsButton;
    this.recommendationDate = recommendationDate;
    this.separator = separator;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnerRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnerRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the layout's own root for bind; a supplied parent only provides
    // layout parameters. attachToParent true requires parent to be non-null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_learner_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnerRequestBinding bind(@NonNull View rootView) {
    int id;
    // id is stored before each lookup, so a break leaves the failing id behind and skips the rest.
    // A layout without status, for example, passes four checks, breaks with id equal to
    // R.id.status, and never looks up title.
    missingId: {
      id = R.id.contentIconImage;
      ImageView contentIconImage = ViewBindings.findChildViewById(rootView, id);
      if (contentIconImage == null) {
        break missingId;
      }

      id = R.id.optionsButton;
      ImageView optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.recommendationDate;
      TextView recommendationDate = ViewBindings.findChildViewById(rootView, id);
      if (recommendationDate == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemLearnerRequestBinding((LinearLayout) rootView, contentIconImage, optionsButton, recommendationDate, separator, status, title);
    }
    // Turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
