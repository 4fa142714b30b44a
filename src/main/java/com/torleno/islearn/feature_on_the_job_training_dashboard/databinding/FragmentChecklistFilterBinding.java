/*
 * Binds the checklist filter layout: a LinearLayout root holding a toolbar, a reset text, an
 * empty-screen view, a list and an apply button. inflate builds the view tree and passes it to
 * bind. bind looks up each child by id in a fixed order, stops at the first one missing, and
 * throws with that id's resource name. After a successful bind, the fields are final references
 * that a fragment can use without further lookups.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.core_ui_kit.fragments.EmptyScreenView;
import com.torleno.islearn.feature_on_the_job_training_dashboard.R;

public final class FragmentChecklistFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView reset;

  @NonNull
  public final EmptyScreenView emptyScreen;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button apply;

  private FragmentChecklistFilterBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView reset, @NonNull EmptyScreenView emptyScreen, @NonNull RecyclerView recyclerView, @NonNull Button apply) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.reset = reset;
    this.emptyScreen = emptyScreen;
    this.recyclerView = recyclerView;
    this.apply = apply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChecklistFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChecklistFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false, so the parent's layout params apply but the view is not added
    // yet. It is added by hand below only when asked.
    View root = inflater.inflate(R.layout.fragment_checklist_filter, parent, false);
    if (attachToParent) {
      // A null parent fails here when attachToParent is true, so callers must pass a parent in
      // that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChecklistFilterBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id still holding the missing
    // view's id, so one throw below can report whichever was absent.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.emptyScreen;
      EmptyScreenView emptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreen == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.apply;
      Button apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout, so bind on a root of another type fails with
      // ClassCastException.
      return new FragmentChecklistFilterBinding((LinearLayout) rootView, toolbar, reset, emptyScreen, recyclerView, apply);
    }
    // getResourceName gives the full package:id/name form, for example ending in id/apply when the
    // apply button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
