/*
 * Holds typed references to the views of the badges preview layout so callers skip repeated
 * lookups. Both inflate overloads inflate the layout without attaching it, optionally add it to
 * the parent, and pass the root to bind. bind looks up each required child by id and builds the
 * binding. It stops at the first child it cannot find and throws with that id's resource name. A
 * layout that drops or renames one of these ids therefore fails at bind time rather than later.
 */
package com.torleno.islearn.achievements_ui.databinding;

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

import com.torleno.islearn.achievements_ui.R;

public final class ViewBadgesPreviewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView showMore;

  @NonNull
  public final View showMoreClickableArea;

  private ViewBadgesPreviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentView, @NonNull TextView emptyView, @NonNull RecyclerView recyclerView, @NonNull TextView showMore, @NonNull View showMoreClickableArea) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.showMore = showMore;
    this.showMoreClickableArea = showMoreClickableArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBadgesPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the three-argument form never reaches parent.addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBadgesPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent, which bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_badges_preview, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBadgesPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break out of this labeled block leaves
    // id naming the first missing view.
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.showMore;
      TextView showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.showMoreClickableArea;
      View showMoreClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (showMoreClickableArea == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type throws
      // ClassCastException here.
      return new ViewBadgesPreviewBinding((LinearLayout) rootView, contentView, emptyView, recyclerView, showMore, showMoreClickableArea);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
