/*
 * Wraps the participant-list layout: a toolbar, a search field, the participant RecyclerView, an
 * empty-state TextView and an EmptyScreenView. inflate builds the view tree and delegates to bind.
 * bind resolves these five children in order, stops at the first missing one and then constructs
 * the instance. The object carries only the resulting view references.
 */
package com.torleno.islearn.feature_messaging_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.torleno.islearn.feature_messaging_impl.R;

/**
 * A view binding class for the {@code R.layout.fragment_participant_list} layout resource file.
 */
public final class FragmentParticipantListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final RecyclerView participantList;

  @NonNull
  public final TextView emptyScreen;

  @NonNull
  public final EmptyScreenView emptyScreenView;

  /**
   * Private constructor; bind is the single path in and has null-checked every argument.
   */
  private FragmentParticipantListBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull EditText searchView, @NonNull RecyclerView participantList, @NonNull TextView emptyScreen, @NonNull EmptyScreenView emptyScreenView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.searchView = searchView;
    this.participantList = participantList;
    this.emptyScreen = emptyScreen;
    this.emptyScreenView = emptyScreenView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParticipantListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root's layout params are not derived from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParticipantListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only informs layout params during inflation; attaching happens via addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_participant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParticipantListBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so the failure path knows which view was absent.
    int id;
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

      id = R.id.participantList;
      RecyclerView participantList = ViewBindings.findChildViewById(rootView, id);
      if (participantList == null) {
        break missingId;
      }

      id = R.id.emptyScreen;
      // emptyScreen (a TextView) and emptyScreenView (an EmptyScreenView) are distinct children
      // with distinct ids; both are required.
      TextView emptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreen == null) {
        break missingId;
      }

      id = R.id.emptyScreenView;
      EmptyScreenView emptyScreenView = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenView == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new FragmentParticipantListBinding((LinearLayout) rootView, toolbar, searchView, participantList, emptyScreen, emptyScreenView);
    }
    // With searchView missing, toolbar is found, id stays at R.id.searchView, and later views are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
