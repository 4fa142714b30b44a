/*
 * Holds typed references to the views of the fragment_content_list layout, whose root is a
 * CoordinatorLayout. inflate creates the layout and passes it to bind, which finds each required
 * child by id and throws on the first one absent, so every public field is non-null once an
 * instance exists. The root is kept both as rootView and as the coordinator field.
 */
package com.torleno.islearn.feature_content_list_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.torleno.islearn.coreui.ui.view.AvatarView;
import com.torleno.islearn.feature_content_list_impl.R;

public final class FragmentContentListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView downloads;

  @NonNull
  public final ImageView filtersButton;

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

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private FragmentContentListBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout contentContainer, @NonNull CoordinatorLayout coordinator, @NonNull ImageView downloads, @NonNull ImageView filtersButton, @NonNull ImageView search, @NonNull TabLayout tabLayout, @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull AvatarView userAvatar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentContainer = contentContainer;
    this.coordinator = coordinator;
    this.downloads = downloads;
    this.filtersButton = filtersButton;
    this.search = search;
    this.tabLayout = tabLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.userAvatar = userAvatar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Same object as the coordinator field.
    return rootView;
  }

  @NonNull
  public static FragmentContentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, as there is no container to
    // build its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent still supplies layout params, then added by hand when
    // asked; attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_content_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentListBinding bind(@NonNull View rootView) {
    // Holds the id looked up last, so after a break it names the missing view.
    int id;
    // A break leaves this labelled block, skipping the return and reaching the throw below.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches only below rootView, never rootView itself.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // coordinator is the root view itself, cast, not a child found by id.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      // Lookups run in field order: if both downloads and viewPager are missing, the message names
      // downloads, which is checked first.
      id = R.id.downloads;
      ImageView downloads = ViewBindings.findChildViewById(rootView, id);
      if (downloads == null) {
        break missingId;
      }

      id = R.id.filtersButton;
      ImageView filtersButton = ViewBindings.findChildViewById(rootView, id);
      if (filtersButton == null) {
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

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentContentListBinding((CoordinatorLayout) rootView, appBarLayout, contentContainer, coordinator, downloads, filtersButton, search, tabLayout, title, toolbar, userAvatar, viewPager);
    }
    // getResourceName gives the id in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
