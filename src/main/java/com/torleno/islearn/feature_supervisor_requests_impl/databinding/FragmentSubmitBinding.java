/*
 * Maps the fragment_submit layout onto typed fields for its footer, itemsList and toolbar views.
 * An inflate overload creates the views and hands the root to bind. bind looks each child up by id
 * and returns a binding only when all three are found; otherwise it throws a NullPointerException
 * that names the first missing one.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.torleno.islearn.feature_supervisor_requests_impl.R;

public final class FragmentSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton footer;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentSubmitBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton footer, @NonNull RecyclerView itemsList, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.footer = footer;
    this.itemsList = itemsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the call returns the layout's root, which bind expects; attaching is
    // done separately by addView, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block keeps id at the value of the lookup that failed; with footer
    // missing, neither itemsList nor toolbar is looked up.
    missingId: {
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

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root assumes a LinearLayout; any other root type throws ClassCastException.
      return new FragmentSubmitBinding((LinearLayout) rootView, footer, itemsList, toolbar);
    }
    // The id left by the break is resolved to its name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
