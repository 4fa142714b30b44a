/*
 * Holds typed references to the views of fragment_courses_list_template: a list, a
 * swipe-to-refresh layout, a progress bar and an empty-list block with image, text and catalog
 * button. inflate only creates the root and passes it to bind, which checks each required id and
 * throws naming the first one it cannot find. The root FrameLayout is reached both through getRoot
 * and as contentRoot.
 */
package com.torleno.islearn.feature_content_list_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_content_list_impl.R;

public final class FragmentCoursesListTemplateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView contentListRecyclerView;

  @NonNull
  public final FrameLayout contentRoot;

  @NonNull
  public final ImageView emptyListImage;

  @NonNull
  public final LinearLayout emptyListLayout;

  @NonNull
  public final TextView emptyViewText;

  @NonNull
  public final SwipeRefreshLayout layout;

  @NonNull
  public final Button openCatalogButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Takes views that bind has already found and cast; the same FrameLayout arrives as rootView and
   * contentRoot.
   */
  private FragmentCoursesListTemplateBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView contentListRecyclerView, @NonNull FrameLayout contentRoot, @NonNull ImageView emptyListImage, @NonNull LinearLayout emptyListLayout, @NonNull TextView emptyViewText, @NonNull SwipeRefreshLayout layout, @NonNull Button openCatalogButton, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.contentListRecyclerView = contentListRecyclerView;
    this.contentRoot = contentRoot;
    this.emptyListImage = emptyListImage;
    this.emptyListLayout = emptyListLayout;
    this.emptyViewText = emptyViewText;
    this.layout = layout;
    this.openCatalogButton = openCatalogButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoursesListTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached, and its layout_ attributes are dropped for want of a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoursesListTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_courses_list_template, parent, false);
    // Attached only after inflating; a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoursesListTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first: if both contentListRecyclerView and progressBar are absent, the message
      // names contentListRecyclerView.
      id = R.id.contentListRecyclerView;
      RecyclerView contentListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentListRecyclerView == null) {
        break missingId;
      }

      // Taken from the root by cast, not by search; a root that is not a FrameLayout fails here
      // with ClassCastException instead of the missing-view message.
      FrameLayout contentRoot = (FrameLayout) rootView;

      id = R.id.emptyListImage;
      ImageView emptyListImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListImage == null) {
        break missingId;
      }

      id = R.id.emptyListLayout;
      LinearLayout emptyListLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLayout == null) {
        break missingId;
      }

      id = R.id.emptyViewText;
      TextView emptyViewText = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewText == null) {
        break missingId;
      }

      id = R.id.layout;
      // The SwipeRefreshLayout must lie below the root, since only descendants are searched.
      SwipeRefreshLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.openCatalogButton;
      Button openCatalogButton = ViewBindings.findChildViewById(rootView, id);
      if (openCatalogButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentCoursesListTemplateBinding((FrameLayout) rootView, contentListRecyclerView, contentRoot, emptyListImage, emptyListLayout, emptyViewText, layout, openCatalogButton, progressBar);
    }
    // Reached only by a break; id then holds the id that failed, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
