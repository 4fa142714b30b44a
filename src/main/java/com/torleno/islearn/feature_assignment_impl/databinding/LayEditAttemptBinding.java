/*
 * Gives typed access to the views of the lay_edit_attempt layout under a LinearLayout root: two
 * RecyclerViews, one for attachment items and one for previews, and an EditText for the comment.
 * inflate builds and optionally attaches the layout. bind finds the three children by id and
 * throws a NullPointerException with the missing id's resource name if any is absent.
 */
package com.torleno.islearn.feature_assignment_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_assignment_impl.R;

public final class LayEditAttemptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView attachmentsItems;

  @NonNull
  public final EditText comment;

  @NonNull
  public final RecyclerView previews;

  private LayEditAttemptBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView attachmentsItems, @NonNull EditText comment, @NonNull RecyclerView previews) {
    this.rootView = rootView;
    this.attachmentsItems = attachmentsItems;
    this.comment = comment;
    this.previews = previews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayEditAttemptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayEditAttemptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the binding adds the root itself, and a true
    // attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.lay_edit_attempt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayEditAttemptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attachmentsItems;
      RecyclerView attachmentsItems = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsItems == null) {
        break missingId;
      }

      id = R.id.comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.previews;
      RecyclerView previews = ViewBindings.findChildViewById(rootView, id);
      if (previews == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; the root cast throws when the view is not a
      // LinearLayout.
      return new LayEditAttemptBinding((LinearLayout) rootView, attachmentsItems, comment, previews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
