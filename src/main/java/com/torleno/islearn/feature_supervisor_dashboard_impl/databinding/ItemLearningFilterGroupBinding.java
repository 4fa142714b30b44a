/*
 * Gives typed access to the arrow image and title text of the item_learning_filter_group layout.
 * The inflate overloads and a direct bind call all end in bind. bind looks up imageViewArrow and
 * then textViewTitle and builds the object only when both exist. Otherwise it throws instead of
 * returning a partly filled instance.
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

public final class ItemLearningFilterGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final TextView textViewTitle;

  private ItemLearningFilterGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewArrow, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewArrow = imageViewArrow;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearningFilterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearningFilterGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When parent is given, it only supplies layout params here. Attaching happens in the addView
    // call, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_learning_filter_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearningFilterGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewArrow;
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so any other root type throws ClassCastException.
      return new ItemLearningFilterGroupBinding((LinearLayout) rootView, imageViewArrow, textViewTitle);
    }
    // id keeps the id whose lookup returned null. When the arrow is missing, the message names
    // imageViewArrow and textViewTitle is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
