/*
 * Holds direct references to the views of the fragment_legacy_content_list layout, so callers can
 * reach them without repeated lookups. A caller gets an instance from an inflate method, which
 * builds the view tree, or from bind when the tree already exists. Both routes end in bind, which
 * finds each required child by id and hands them all to the private constructor. The instance
 * keeps nothing but these final references, and getRoot returns the CoordinatorLayout at the top
 * of the tree. If any required view is absent, no instance is made and bind throws instead.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.torleno.islearn.coreui.ui.view.AvatarView;
import com.torleno.islearn.feature_content_list_impl.R;

public final class FragmentLegacyContentListBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it receives to CoordinatorLayout, so the layout root
   * must be of that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * catalogTabLayout and tabLayout are two separate TabLayout views with different ids, and bind
   * requires both of them.
   */
  @NonNull
  public final TabLayout catalogTabLayout;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RecyclerView contentListRecyclerView;

  /**
   * The same object as rootView: bind takes it from the cast root, not from a child lookup by id.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView downloads;

  @NonNull
  public final ImageView emptyListImage;

  @NonNull
  public final LinearLayout emptyListLayout;

  @NonNull
  public final TextView emptyViewText;

  @NonNull
  public final SwipeRefreshLayout layout;

  @NonNull
  public final FrameLayout meetingsContainer;

  @NonNull
  public final Button openCatalogButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView search;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AvatarView userAvatar;

  /**
   * Private, so instances come only from bind, which passes a found view for every argument.
   */
  private FragmentLegacyContentListBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull TabLayout catalogTabLayout, @NonNull FrameLayout contentContainer, @NonNull RecyclerView contentListRecyclerView, @NonNull CoordinatorLayout coordinator, @NonNull ImageView downloads, @NonNull ImageView emptyListImage, @NonNull LinearLayout emptyListLayout, @NonNull TextView emptyViewText, @NonNull SwipeRefreshLayout layout, @NonNull FrameLayout meetingsContainer, @NonNull Button openCatalogButton, @NonNull ProgressBar progressBar, @NonNull ImageView search, @NonNull TabLayout tabLayout, @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull AvatarView userAvatar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.catalogTabLayout = catalogTabLayout;
    this.contentContainer = contentContainer;
    this.contentListRecyclerView = contentListRecyclerView;
    this.coordinator = coordinator;
    this.downloads = downloads;
    this.emptyListImage = emptyListImage;
    this.emptyListLayout = emptyListLayout;
    this.emptyViewText = emptyViewText;
    this.layout = layout;
    this.meetingsContainer = meetingsContainer;
    this.openCatalogButton = openCatalogButton;
    this.progressBar = progressBar;
    this.search = search;
    this.tabLayout = tabLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegacyContentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and stays detached; the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegacyContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root, while attachToRoot false
    // makes the call return the layout root itself rather than parent, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.fragment_legacy_content_list, parent, false);
    // Attaching here rather than through the inflater keeps root pointing at the inflated view; a
    // true flag needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegacyContentListBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the throw below;
    // lookups run in this order, so only the first absent view is reported. Example: if
    // appBarLayout is found but catalogTabLayout is not, id is R.id.catalogTabLayout when the
    // block exits.
    missingId: {
      id = R.id.appBarLayout;
      // Searches the descendants of rootView for this id; null means the inflated tree has no such
      // view.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.catalogTabLayout;
      TabLayout catalogTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (catalogTabLayout == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.contentListRecyclerView;
      RecyclerView contentListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentListRecyclerView == null) {
        break missingId;
      }

      // No lookup here; the root itself serves as coordinator, and the cast throws
      // ClassCastException if the layout root is not a CoordinatorLayout.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.downloads;
      ImageView downloads = ViewBindings.findChildViewById(rootView, id);
      if (downloads == null) {
        break missingId;
      }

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
      SwipeRefreshLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.meetingsContainer;
      FrameLayout meetingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (meetingsContainer == null) {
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

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      AvatarView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; rootView is passed twice, once as the root
      // and once as coordinator.
      return new FragmentLegacyContentListBinding((CoordinatorLayout) rootView, appBarLayout, catalogTabLayout, contentContainer, contentListRecyclerView, coordinator, downloads, emptyListImage, emptyListLayout, emptyViewText, layout, meetingsContainer, openCatalogButton, progressBar, search, tabLayout, title, toolbar, userAvatar);
    }
    // Turns the numeric id into its full resource name, in the form package:id/name, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
