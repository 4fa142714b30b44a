/*
 * Maps the lay_infoview_toolbar layout, rooted in an AppBarLayout, to typed references. These
 * cover the collapsing toolbar, the toolbar and its background image, the tab layout, a content
 * container, and the title, status and progress views. inflate builds the tree and passes its root
 * to bind, which resolves all eight children before any object is created. A caller therefore gets
 * either a holder with every field set or an exception.
 */
package com.torleno.islearn.corecontentui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.torleno.islearn.corecontentui.R;
import com.torleno.islearn.corecontentui.ui.view.progress.ProgressView;
import com.torleno.islearn.corecontentui.ui.view.status.StatusView;
import com.torleno.islearn.corecontentui.ui.view.title.TitleView;

public final class LayInfoviewToolbarBinding implements ViewBinding {
  /**
   * Held as AppBarLayout so that getRoot returns that type directly; it is the same view that was
   * passed to bind.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final LinearLayout appBarContentContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ProgressView infoViewProgress;

  @NonNull
  public final StatusView infoViewStatus;

  @NonNull
  public final TitleView infoViewTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBackground;

  private LayInfoviewToolbarBinding(@NonNull AppBarLayout rootView, @NonNull LinearLayout appBarContentContainer, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ProgressView infoViewProgress, @NonNull StatusView infoViewStatus, @NonNull TitleView infoViewTitle, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ImageView toolbarBackground) {
    this.rootView = rootView;
    this.appBarContentContainer = appBarContentContainer;
    this.collapsingToolbar = collapsingToolbar;
    this.infoViewProgress = infoViewProgress;
    this.infoViewStatus = infoViewStatus;
    this.infoViewTitle = infoViewTitle;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarBackground = toolbarBackground;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayInfoviewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayInfoviewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at this step. The AppBarLayout root is attached by the
    // explicit addView below when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.lay_infoview_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayInfoviewToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup reassigns id before it searches, so when a search returns null the break leaves
    // id pointing at that view. If infoViewStatus and tabLayout are both absent, the message names
    // infoViewStatus because it is checked first.
    missingId: {
      id = R.id.appBarContentContainer;
      LinearLayout appBarContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (appBarContentContainer == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      // Each lookup searches the whole subtree under the root, so a view is found however deeply
      // the layout nests it inside other containers.
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.infoViewProgress;
      ProgressView infoViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (infoViewProgress == null) {
        break missingId;
      }

      id = R.id.infoViewStatus;
      StatusView infoViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (infoViewStatus == null) {
        break missingId;
      }

      id = R.id.infoViewTitle;
      TitleView infoViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoViewTitle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarBackground;
      ImageView toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      // The root is cast to AppBarLayout only after all eight lookups pass. A wrong root type
      // therefore shows up as ClassCastException even when every child exists.
      return new LayInfoviewToolbarBinding((AppBarLayout) rootView, appBarContentContainer, collapsingToolbar, infoViewProgress, infoViewStatus, infoViewTitle, tabLayout, toolbar, toolbarBackground);
    }
    // getResourceName turns the id back into its package:type/entry name, so the message carries
    // the view's layout name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
