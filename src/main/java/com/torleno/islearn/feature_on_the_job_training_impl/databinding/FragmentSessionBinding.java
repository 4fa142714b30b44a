/*
 * Binds the session screen layout fragment_session, which carries an app bar section, tabs with a
 * pager, an empty-screen view, an error block, and a bottom action button paired with a progress
 * bar. inflate builds the tree and bind looks up all fourteen children by id in one pass, stopping
 * at the first absent one. Each found view is stored in a public final field and the instance
 * never changes, so it stays tied to the one view tree it was built from.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.torleno.islearn.core_ui_kit.fragments.EmptyScreenView;
import com.torleno.islearn.feature_on_the_job_training_impl.R;

public final class FragmentSessionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageButton openMenuButton;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as the UI kit's EmptyScreenView; if the view under this id is of another class, the
   * assignment in bind throws ClassCastException rather than taking the missing-id path.
   */
  @NonNull
  public final EmptyScreenView emptyScreenView;

  @NonNull
  public final LinearLayout layError;

  @NonNull
  public final Button okButton;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final Button startReviewButton;

  @NonNull
  public final ProgressBar buttonProgress;

  private FragmentSessionBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull MaterialToolbar toolbar, @NonNull TextView title, @NonNull TextView subTitle, @NonNull TextView statusText, @NonNull ImageButton openMenuButton, @NonNull TabLayout tabLayout, @NonNull EmptyScreenView emptyScreenView, @NonNull LinearLayout layError, @NonNull Button okButton, @NonNull ViewPager2 viewPager, @NonNull FrameLayout buttonLayout, @NonNull Button startReviewButton, @NonNull ProgressBar buttonProgress) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.title = title;
    this.subTitle = subTitle;
    this.statusText = statusText;
    this.openMenuButton = openMenuButton;
    this.tabLayout = tabLayout;
    this.emptyScreenView = emptyScreenView;
    this.layError = layError;
    this.okButton = okButton;
    this.viewPager = viewPager;
    this.buttonLayout = buttonLayout;
    this.startReviewButton = startReviewButton;
    this.buttonProgress = buttonProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is only used for layout params here; attaching is a separate addView call, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionBinding bind(@NonNull View rootView) {
    // id always holds the last id searched, which is what the message after the block reports.
    int id;
    // Lookups go in field order and the first null breaks out, so later ids are never searched: if
    // toolbar is found but title is not, the exception names title and subTitle onward are
    // skipped.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The field name is the camel-case form of the snake-case id open_menu_button; this R
      // reference must track that id in the layout.
      id = R.id.open_menu_button;
      ImageButton openMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (openMenuButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.emptyScreenView;
      EmptyScreenView emptyScreenView = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenView == null) {
        break missingId;
      }

      id = R.id.layError;
      LinearLayout layError = ViewBindings.findChildViewById(rootView, id);
      if (layError == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      FrameLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.startReviewButton;
      Button startReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (startReviewButton == null) {
        break missingId;
      }

      id = R.id.buttonProgress;
      ProgressBar buttonProgress = ViewBindings.findChildViewById(rootView, id);
      if (buttonProgress == null) {
        break missingId;
      }

      // Only reached when all fourteen lookups succeeded; the root cast requires the layout root
      // to be a LinearLayout.
      return new FragmentSessionBinding((LinearLayout) rootView, appBarLayout, toolbar, title, subTitle, statusText, openMenuButton, tabLayout, emptyScreenView, layError, okButton, viewPager, buttonLayout, startReviewButton, buttonProgress);
    }
    // getResourceName turns the int id into its package:type/name form for a readable message; it
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
