/*
 * Binds a row whose root is a LinearLayout holding an instructor TextView and an instructorIcon
 * ImageView. inflate builds the view tree from item_catalog_training_subtitle_instructor and
 * passes it to bind. bind looks each child up by id and throws if any is absent, so a returned
 * binding has every field set.
 */
package com.torleno.islearn.feature_events_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleno.islearn.feature_events_impl.R;

public final class ItemCatalogTrainingSubtitleInstructorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView instructor;

  @NonNull
  public final ImageView instructorIcon;

  private ItemCatalogTrainingSubtitleInstructorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView instructor, @NonNull ImageView instructorIcon) {
    this.rootView = rootView;
    this.instructor = instructor;
    this.instructorIcon = instructorIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogTrainingSubtitleInstructorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogTrainingSubtitleInstructorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_catalog_training_subtitle_instructor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogTrainingSubtitleInstructorBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the first
    // missing view; instructor is checked before instructorIcon.
    int id;
    missingId: {
      id = R.id.instructor;
      TextView instructor = rootView.findViewById(id);
      if (instructor == null) {
        break missingId;
      }

      id = R.id.instructorIcon;
      ImageView instructorIcon = rootView.findViewById(id);
      if (instructorIcon == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a top element other than LinearLayout throws
      // ClassCastException.
      return new ItemCatalogTrainingSubtitleInstructorBinding((LinearLayout) rootView, instructor,
          instructorIcon);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
