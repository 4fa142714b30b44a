/*
 * Binds the views of the fragment_selection layout to final typed fields. Either inflate overload
 * creates the tree and passes its root to bind. bind resolves nine required children by id, one
 * after another, and constructs the binding only if all of them exist; the first absent one ends
 * the lookups with a NullPointerException naming it. The root is held as a LinearLayout and
 * returned by getRoot.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.torleno.islearn.feature_supervisor_requests_impl.R;

public final class FragmentSelectionBinding implements ViewBinding {
  /**
   * Root of the bound tree, set once in the constructor and handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyItemsText;

  @NonNull
  public final TextView emptySelectedItemsText;

  @NonNull
  public final MaterialButton errorButton;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final MaterialButton footer;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView selectedItems;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private FragmentSelectionBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyItemsText, @NonNull TextView emptySelectedItemsText, @NonNull MaterialButton errorButton, @NonNull TextView errorText, @NonNull MaterialButton footer, @NonNull RecyclerView itemsList, @NonNull ProgressBar progressBar, @NonNull RecyclerView selectedItems, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.emptyItemsText = emptyItemsText;
    this.emptySelectedItemsText = emptySelectedItemsText;
    this.errorButton = errorButton;
    this.errorText = errorText;
    this.footer = footer;
    this.itemsList = itemsList;
    this.progressBar = progressBar;
    this.selectedItems = selectedItems;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when present, only supplies layout parameters, because attachToRoot is false.
    // Attaching happens afterwards through addView so that bind still gets the layout's root.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labelled block with id still set to that lookup's id. For
    // example, a layout lacking footer passes the first four checks, then breaks with id equal to
    // R.id.footer, and itemsList, progressBar, selectedItems and toolbar are never looked up.
    missingId: {
      id = R.id.emptyItemsText;
      TextView emptyItemsText = ViewBindings.findChildViewById(rootView, id);
      if (emptyItemsText == null) {
        break missingId;
      }

      id = R.id.emptySelectedItemsText;
      TextView emptySelectedItemsText = ViewBindings.findChildViewById(rootView, id);
      if (emptySelectedItemsText == null) {
        break missingId;
      }

      id = R.id.errorButton;
      MaterialButton errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.footer;
      MaterialButton footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.itemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.selectedItems;
      RecyclerView selectedItems = ViewBindings.findChildViewById(rootView, id);
      if (selectedItems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new FragmentSelectionBinding((LinearLayout) rootView, emptyItemsText, emptySelectedItemsText, errorButton, errorText, footer, itemsList, progressBar, selectedItems, toolbar);
    }
    // The id left by the break is converted to its resource name, so the exception message
    // identifies the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
