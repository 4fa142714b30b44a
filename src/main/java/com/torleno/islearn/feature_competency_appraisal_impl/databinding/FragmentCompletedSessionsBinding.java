/*
 * Holds the close icon, the sessions list and the title of the fragment_completed_sessions layout,
 * under a LinearLayout root. inflate creates the views and passes the root to bind. bind finds
 * each child by id, or throws an exception naming the missing one.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_competency_appraisal_impl.R;

public final class FragmentCompletedSessionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView sessions;

  @NonNull
  public final TextView title;

  private FragmentCompletedSessionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView close, @NonNull RecyclerView sessions, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.sessions = sessions;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompletedSessionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompletedSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; attaching happens through addView below,
    // and only when requested.
    View root = inflater.inflate(R.layout.fragment_completed_sessions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompletedSessionsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id set to that view's id. Checks run close, then sessions,
    // then title, so the first missing one is reported.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.sessions;
      RecyclerView sessions = ViewBindings.findChildViewById(rootView, id);
      if (sessions == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentCompletedSessionsBinding((LinearLayout) rootView, close, sessions, title);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
