/*
 * Binds the rank preview layout, which shows three user previews, each inside its own wrapper with
 * its own selected background. inflate inflates the layout detached, attaches it on request, and
 * calls bind. bind looks up each child in a fixed order, throwing with the resource name of the
 * first missing id. Each user preview is found as a plain View and immediately wrapped in an
 * ItemUserRankBinding before its wrapper is looked up. Any failure from that nested bind
 * propagates out of this bind unchanged.
 */
package com.torleno.islearn.achievements_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.achievements_ui.R;

public final class ViewRankPreviewBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView emptyView;

  /**
   * Three separate background views, numbered to match user1 to user3; each is a required child.
   */
  @NonNull
  public final View selectedBackground1;

  @NonNull
  public final View selectedBackground2;

  @NonNull
  public final View selectedBackground3;

  @NonNull
  public final View showMoreClickableArea;

  /**
   * A nested binding built from the view with id user1Preview, not the view itself.
   */
  @NonNull
  public final ItemUserRankBinding user1Preview;

  /**
   * The FrameLayout with id user1PreviewWrapper, stored as its own field beside the nested
   * binding.
   */
  @NonNull
  public final FrameLayout user1PreviewWrapper;

  @NonNull
  public final ItemUserRankBinding user2Preview;

  @NonNull
  public final FrameLayout user2PreviewWrapper;

  @NonNull
  public final ItemUserRankBinding user3Preview;

  @NonNull
  public final FrameLayout user3PreviewWrapper;

  private ViewRankPreviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentView, @NonNull TextView emptyView, @NonNull View selectedBackground1, @NonNull View selectedBackground2, @NonNull View selectedBackground3, @NonNull View showMoreClickableArea, @NonNull ItemUserRankBinding user1Preview, @NonNull FrameLayout user1PreviewWrapper, @NonNull ItemUserRankBinding user2Preview, @NonNull FrameLayout user2PreviewWrapper, @NonNull ItemUserRankBinding user3Preview, @NonNull FrameLayout user3PreviewWrapper) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.emptyView = emptyView;
    this.selectedBackground1 = selectedBackground1;
    this.selectedBackground2 = selectedBackground2;
    this.selectedBackground3 = selectedBackground3;
    this.showMoreClickableArea = showMoreClickableArea;
    this.user1Preview = user1Preview;
    this.user1PreviewWrapper = user1PreviewWrapper;
    this.user2Preview = user2Preview;
    this.user2PreviewWrapper = user2PreviewWrapper;
    this.user3Preview = user3Preview;
    this.user3PreviewWrapper = user3PreviewWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRankPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRankPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root, which bind expects; attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.view_rank_preview, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRankPreviewBinding bind(@NonNull View rootView) {
    int id;
    // All thirteen lookups share this block; id is set before each one, so a break reports the
    // right missing id.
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

      id = R.id.selectedBackground1;
      View selectedBackground1 = ViewBindings.findChildViewById(rootView, id);
      if (selectedBackground1 == null) {
        break missingId;
      }

      id = R.id.selectedBackground2;
      View selectedBackground2 = ViewBindings.findChildViewById(rootView, id);
      if (selectedBackground2 == null) {
        break missingId;
      }

      id = R.id.selectedBackground3;
      View selectedBackground3 = ViewBindings.findChildViewById(rootView, id);
      if (selectedBackground3 == null) {
        break missingId;
      }

      id = R.id.showMoreClickableArea;
      View showMoreClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (showMoreClickableArea == null) {
        break missingId;
      }

      // Found as a plain View because only its nested binding is stored.
      id = R.id.user1Preview;
      View user1Preview = ViewBindings.findChildViewById(rootView, id);
      if (user1Preview == null) {
        break missingId;
      }
      // The nested bind runs as soon as the view is found, before the user1 wrapper is checked; a
      // failure here stops bind before the remaining lookups.
      ItemUserRankBinding binding_user1Preview = ItemUserRankBinding.bind(user1Preview);

      id = R.id.user1PreviewWrapper;
      FrameLayout user1PreviewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (user1PreviewWrapper == null) {
        break missingId;
      }

      id = R.id.user2Preview;
      View user2Preview = ViewBindings.findChildViewById(rootView, id);
      if (user2Preview == null) {
        break missingId;
      }
      ItemUserRankBinding binding_user2Preview = ItemUserRankBinding.bind(user2Preview);

      id = R.id.user2PreviewWrapper;
      FrameLayout user2PreviewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (user2PreviewWrapper == null) {
        break missingId;
      }

      id = R.id.user3Preview;
      View user3Preview = ViewBindings.findChildViewById(rootView, id);
      if (user3Preview == null) {
        break missingId;
      }
      ItemUserRankBinding binding_user3Preview = ItemUserRankBinding.bind(user3Preview);

      id = R.id.user3PreviewWrapper;
      FrameLayout user3PreviewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (user3PreviewWrapper == null) {
        break missingId;
      }

      // Fields receive the nested bindings, not the views found above; rootView must be a
      // LinearLayout.
      return new ViewRankPreviewBinding((LinearLayout) rootView, contentView, emptyView, selectedBackground1, selectedBackground2, selectedBackground3, showMoreClickableArea, binding_user1Preview, user1PreviewWrapper, binding_user2Preview, user2PreviewWrapper, binding_user3Preview, user3PreviewWrapper);
    }
    // Reached only after a break; getResourceName turns id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
