/*
 * Binds the checklist selection layout to typed fields: a toolbar, a search field, an empty state
 * view, an empty search message, a list and a next button. inflate creates the view tree from
 * fragment_checklist_selection and hands it to bind. bind resolves each child by id and stops with
 * an exception at the first absent one. Unlike the employee selection layout, this one has no
 * title, subtitle or progress bar.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.torleno.islearn.core_ui_kit.fragments.EmptyScreenView;
import com.torleno.islearn.feature_on_the_job_training_impl.R;

public final class FragmentChecklistSelectionBinding implements ViewBinding {
  /**
   * The root is kept as the LinearLayout that bind casts to, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final EmptyScreenView emptyScreenView;

  @NonNull
  public final TextView emptySearchText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button nextButton;

  private FragmentChecklistSelectionBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull EditText searchView, @NonNull EmptyScreenView emptyScreenView, @NonNull TextView emptySearchText, @NonNull RecyclerView recyclerView, @NonNull Button nextButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.searchView = searchView;
    this.emptyScreenView = emptyScreenView;
    this.emptySearchText = emptySearchText;
    this.recyclerView = recyclerView;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChecklistSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the view stays detached and takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChecklistSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params. When attachToParent is
    // true the view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_checklist_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChecklistSelectionBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this labelled block while id still holds its resource id.
    // Children are checked from toolbar to nextButton.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.searchView;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.emptyScreenView;
      EmptyScreenView emptyScreenView = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenView == null) {
        break missingId;
      }

      id = R.id.emptySearchText;
      TextView emptySearchText = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // All six children exist here, but the cast still fails with ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentChecklistSelectionBinding((LinearLayout) rootView, toolbar, searchView, emptyScreenView, emptySearchText, recyclerView, nextButton);
    }
    // The message names the first missing view in check order. For example, if only the search
    // field is absent, it gets a package:id/searchView style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
