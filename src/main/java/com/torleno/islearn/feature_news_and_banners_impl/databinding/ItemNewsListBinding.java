/*
 * Binds the item_news_list layout to typed fields for a news row: a LinearLayout root with
 * TextViews for comments count, date, description, reactions count and title, an ImageView
 * thumbnail and a separator View. inflate expands the layout with the parent used only for layout
 * params, adds the root when asked, and calls bind, which resolves the seven children in a fixed
 * order and throws naming the first missing one.
 */
package com.torleno.islearn.feature_news_and_banners_impl.databinding;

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

import com.torleno.islearn.feature_news_and_banners_impl.R;

public final class ItemNewsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentsCount;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final View newsSeparator;

  @NonNull
  public final TextView reactionsCount;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  private ItemNewsListBinding(@NonNull LinearLayout rootView, @NonNull TextView commentsCount, @NonNull TextView date, @NonNull TextView description, @NonNull View newsSeparator, @NonNull TextView reactionsCount, @NonNull ImageView thumbnail, @NonNull TextView title) {
    this.rootView = rootView;
    this.commentsCount = commentsCount;
    this.date = date;
    this.description = description;
    this.newsSeparator = newsSeparator;
    this.reactionsCount = reactionsCount;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply, but attaching is done separately so the
    // returned root is the row itself.
    View root = inflater.inflate(R.layout.item_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical id order; id is overwritten before each one, so after a break it
    // names the view that was not found.
    missingId: {
      id = R.id.commentsCount;
      TextView commentsCount = ViewBindings.findChildViewById(rootView, id);
      if (commentsCount == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.newsSeparator;
      View newsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (newsSeparator == null) {
        break missingId;
      }

      id = R.id.reactionsCount;
      TextView reactionsCount = ViewBindings.findChildViewById(rootView, id);
      if (reactionsCount == null) {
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

      // Reached only once all seven children are found; the root cast expects the layout's top
      // view to be a LinearLayout.
      return new ItemNewsListBinding((LinearLayout) rootView, commentsCount, date, description, newsSeparator, reactionsCount, thumbnail, title);
    }
    // Resolves the numeric id to its resource name, in the package:type/entry form, for the
    // exception message; a layout missing, say, the thumbnail reports that id's name rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
