/*
 * Binds the session list screen: a toolbar, tabs above a pager, an empty-screen view, and a bottom
 * button container holding the new-session button and a progress bar. Inflating goes through bind,
 * which finds the seven child views by id in a fixed order and throws on the first absent one,
 * naming it by resource name. Callers get public final fields and the LinearLayout root, and
 * nothing is reassigned after construction.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.torleno.islearn.core_ui_kit.fragments.EmptyScreenView;
import com.torleno.islearn.feature_on_the_job_training_impl.R;

public final class FragmentSessionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final EmptyScreenView emptyScreenView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * buttonLayout, newSessionButton and buttonProgress are looked up separately, so each needs its
   * own id; findChildViewById finds them at any depth below the root.
   */
  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final Button newSessionButton;

  @NonNull
  public final ProgressBar buttonProgress;

  private FragmentSessionListBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TabLayout tabLayout, @NonNull EmptyScreenView emptyScreenView, @NonNull ViewPager2 viewPager, @NonNull FrameLayout buttonLayout, @NonNull Button newSessionButton, @NonNull ProgressBar buttonProgress) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.emptyScreenView = emptyScreenView;
    this.viewPager = viewPager;
    this.buttonLayout = buttonLayout;
    this.newSessionButton = newSessionButton;
    this.buttonProgress = buttonProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_session_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionListBinding bind(@NonNull View rootView) {
    int id;
    // If tabLayout is found but emptyScreenView is not, the block exits with id set to
    // R.id.emptyScreenView, and viewPager onward are not searched.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.emptyScreenView;
      // The assignment casts the found view to the UI kit's EmptyScreenView; a view of another
      // class under this id throws ClassCastException rather than reaching the missing-id path.
      EmptyScreenView emptyScreenView = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenView == null) {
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

      id = R.id.newSessionButton;
      Button newSessionButton = ViewBindings.findChildViewById(rootView, id);
      if (newSessionButton == null) {
        break missingId;
      }

      id = R.id.buttonProgress;
      ProgressBar buttonProgress = ViewBindings.findChildViewById(rootView, id);
      if (buttonProgress == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the child lookups above do not check the root's type.
      return new FragmentSessionListBinding((LinearLayout) rootView, toolbar, tabLayout, emptyScreenView, viewPager, buttonLayout, newSessionButton, buttonProgress);
    }
    // getResourceName gives the package:type/name form; an id unknown to these resources throws
    // Resources.NotFoundException instead of this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
