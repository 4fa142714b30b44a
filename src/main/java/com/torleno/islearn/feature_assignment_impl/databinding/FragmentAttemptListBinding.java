/*
 * Holds the two views of the attempt list layout, a list and a text view for the empty case, under
 * a FrameLayout root. inflate inflates the layout unattached, adds it to the parent only on
 * request, and calls bind. bind requires both children and throws a NullPointerException naming
 * the first one not found.
 */
package com.torleno.islearn.feature_assignment_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_assignment_impl.R;

public final class FragmentAttemptListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView attemptsList;

  @NonNull
  public final TextView emptyView;

  private FragmentAttemptListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView attemptsList, @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.attemptsList = attemptsList;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttemptListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttemptListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_attempt_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttemptListBinding bind(@NonNull View rootView) {
    int id;
    // attemptsList is checked before emptyView, so if both are absent the message names
    // attemptsList.
    missingId: {
      id = R.id.attemptsList;
      RecyclerView attemptsList = ViewBindings.findChildViewById(rootView, id);
      if (attemptsList == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentAttemptListBinding((FrameLayout) rootView, attemptsList, emptyView);
    }
    // getResourceName gives the missing id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
