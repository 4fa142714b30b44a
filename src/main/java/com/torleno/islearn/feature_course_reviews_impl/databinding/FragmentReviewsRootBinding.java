/*
 * Binds the fragment_reviews_root layout. Its FrameLayout root wraps a bottom-sheet container, a
 * content group, an empty screen, a label, a rating bar, a RecyclerView, an inner LinearLayout, a
 * toolbar and an included menu layout. bind resolves the views in a fixed order. For the menu, it
 * hands the found view to LayReviewCommentMenuBinding.bind, so the nested binding is ready before
 * this one is built. A missing view at either level ends in a NullPointerException naming its id.
 */
package com.torleno.islearn.feature_course_reviews_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.core_ui_kit.fragments.EmptyScreenView;
import com.torleno.islearn.core_ui_kit.view.SimpleRatingBar;
import com.torleno.islearn.feature_course_reviews_impl.R;

public final class FragmentReviewsRootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomSheetContainer;

  @NonNull
  public final FrameLayout contentGroup;

  @NonNull
  public final EmptyScreenView emptyScreen;

  @NonNull
  public final TextView label;

  /**
   * Nested binding for the included menu layout rather than a plain view; its own fields reach the
   * menu's RecyclerView and overlay.
   */
  @NonNull
  public final LayReviewCommentMenuBinding menu;

  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A LinearLayout inside the root, distinct from the FrameLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  private FragmentReviewsRootBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bottomSheetContainer, @NonNull FrameLayout contentGroup, @NonNull EmptyScreenView emptyScreen, @NonNull TextView label, @NonNull LayReviewCommentMenuBinding menu, @NonNull SimpleRatingBar ratingBar, @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.contentGroup = contentGroup;
    this.emptyScreen = emptyScreen;
    this.label = label;
    this.menu = menu;
    this.ratingBar = ratingBar;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewsRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewsRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation, so bind sees the new FrameLayout root. A true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reviews_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewsRootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomSheetContainer;
      FrameLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.contentGroup;
      FrameLayout contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.emptyScreen;
      EmptyScreenView emptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreen == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.menu;
      // The menu is fetched as a plain View because its children are bound separately; only its
      // presence is checked here.
      View menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. A missing menuBottomSheet or overlay
      // therefore throws from LayReviewCommentMenuBinding with that inner id, and ratingBar and
      // the later views are never searched.
      LayReviewCommentMenuBinding binding_menu = LayReviewCommentMenuBinding.bind(menu);

      id = R.id.ratingBar;
      SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all nine lookups and the nested bind succeed. The root must be a
      // FrameLayout for this cast.
      return new FragmentReviewsRootBinding((FrameLayout) rootView, bottomSheetContainer, contentGroup, emptyScreen, label, binding_menu, ratingBar, recyclerView, rootLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
