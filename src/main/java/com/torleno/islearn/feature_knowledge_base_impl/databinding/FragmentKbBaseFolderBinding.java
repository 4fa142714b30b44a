/*
 * Holds typed references to the views of the fragment_kb_base_folder layout, so callers avoid
 * repeated id lookups. The inflate overloads build the view tree from the layout resource and pass
 * its root to bind. bind finds each of the sixteen required children by id, in a fixed order, and
 * hands them all to the private constructor. A binding therefore exists only when every child was
 * found and the root is a CoordinatorLayout; otherwise bind throws before any object is built.
 */
package com.torleno.islearn.feature_knowledge_base_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torleno.islearn.core_ui_kit.view.stubScreen.StubScreenComponent;
import com.torleno.islearn.feature_knowledge_base_impl.R;

public final class FragmentKbBaseFolderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as CoordinatorLayout to match
   * the cast done in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView background;

  @NonNull
  public final FrameLayout backgroundLayout;

  @NonNull
  public final Toolbar collapsedToolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView emoji;

  @NonNull
  public final LinearLayout expandedToolbar;

  @NonNull
  public final FrameLayout icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View overlay;

  @NonNull
  public final View popupMenuAnchor;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresher;

  @NonNull
  public final StubScreenComponent stubScreen;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView workspaceDescription;

  /**
   * Only bind calls this, after every argument has passed a null check, so each final field stays
   * non-null for the life of the binding.
   */
  private FragmentKbBaseFolderBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull ImageView background, @NonNull FrameLayout backgroundLayout, @NonNull Toolbar collapsedToolbar, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView emoji, @NonNull LinearLayout expandedToolbar, @NonNull FrameLayout icon, @NonNull ImageView image, @NonNull View overlay, @NonNull View popupMenuAnchor, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refresher, @NonNull StubScreenComponent stubScreen, @NonNull TextView title, @NonNull TextView workspaceDescription) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.background = background;
    this.backgroundLayout = backgroundLayout;
    this.collapsedToolbar = collapsedToolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.emoji = emoji;
    this.expandedToolbar = expandedToolbar;
    this.icon = icon;
    this.image = image;
    this.overlay = overlay;
    this.popupMenuAnchor = popupMenuAnchor;
    this.recyclerView = recyclerView;
    this.refresher = refresher;
    this.stubScreen = stubScreen;
    this.title = title;
    this.workspaceDescription = workspaceDescription;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root is returned detached and gets no layout params
   * from a container.
   */
  @NonNull
  public static FragmentKbBaseFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced then.
   */
  @NonNull
  public static FragmentKbBaseFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false, so LayoutInflater returns the layout's own root rather than
    // parent, and that root is what bind expects. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_kb_base_folder, parent, false);
    // Attaching is done by hand after inflation, so the returned root is always the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKbBaseFolderBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup fails it still holds the id of the
    // missing view.
    int id;
    // The labeled block is a single failure exit: any break skips the constructor and falls
    // through to the exception below. Lookups run in field order, so only the first missing view
    // is reported. For example, if emoji and title were both absent, id would hold R.id.emoji at
    // the break and title would never be searched.
    missingId: {
      id = R.id.appBarLayout;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when none has the id.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.backgroundLayout;
      FrameLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.collapsedToolbar;
      Toolbar collapsedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsedToolbar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.emoji;
      TextView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.expandedToolbar;
      LinearLayout expandedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (expandedToolbar == null) {
        break missingId;
      }

      id = R.id.icon;
      FrameLayout icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.popupMenuAnchor;
      View popupMenuAnchor = ViewBindings.findChildViewById(rootView, id);
      if (popupMenuAnchor == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresher;
      SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      id = R.id.stubScreen;
      StubScreenComponent stubScreen = ViewBindings.findChildViewById(rootView, id);
      if (stubScreen == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.workspaceDescription;
      TextView workspaceDescription = ViewBindings.findChildViewById(rootView, id);
      if (workspaceDescription == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The cast throws ClassCastException if the
      // layout root is not a CoordinatorLayout.
      return new FragmentKbBaseFolderBinding((CoordinatorLayout) rootView, appBarLayout, background, backgroundLayout, collapsedToolbar, collapsingToolbar, emoji, expandedToolbar, icon, image, overlay, popupMenuAnchor, recyclerView, refresher, stubScreen, title, workspaceDescription);
    }
    // getResourceName turns the int id into its full package-qualified name, so the message names
    // the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
