/*
 * Binds a primary button layout whose root FrameLayout doubles as primaryButtonGroup. The root
 * contains a label TextView, a FrameLayout click area and a ProgressBar. inflate builds the tree
 * from lay_primary_button and passes it to bind, which casts the root and then resolves the three
 * children by id. bind throws on the first missing child, so callers get either a fully populated
 * binding or an exception.
 */
package com.torleno.islearn.feature_events_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleno.islearn.feature_events_impl.R;

public final class LayPrimaryButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout primaryButtonGroup;

  @NonNull
  public final TextView primaryButtonText;

  @NonNull
  public final FrameLayout primaryClickableArea;

  @NonNull
  public final ProgressBar primaryProgressBar;

  private LayPrimaryButtonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout primaryButtonGroup, @NonNull TextView primaryButtonText,
      @NonNull FrameLayout primaryClickableArea, @NonNull ProgressBar primaryProgressBar) {
    this.rootView = rootView;
    this.primaryButtonGroup = primaryButtonGroup;
    this.primaryButtonText = primaryButtonText;
    this.primaryClickableArea = primaryClickableArea;
    this.primaryProgressBar = primaryProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPrimaryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayPrimaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent only supplies layout parameters, and
    // addView below performs the attach when requested.
    View root = inflater.inflate(R.layout.lay_primary_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayPrimaryButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // primaryButtonGroup and rootView are the same object. The cast fails with
      // ClassCastException if the root is not a FrameLayout, before any lookup runs.
      FrameLayout primaryButtonGroup = (FrameLayout) rootView;

      // Lookups run in the order text, clickable area, progress bar; id keeps the current one so
      // the exception below names the first absent view.
      id = R.id.primaryButtonText;
      TextView primaryButtonText = rootView.findViewById(id);
      if (primaryButtonText == null) {
        break missingId;
      }

      id = R.id.primaryClickableArea;
      FrameLayout primaryClickableArea = rootView.findViewById(id);
      if (primaryClickableArea == null) {
        break missingId;
      }

      id = R.id.primaryProgressBar;
      ProgressBar primaryProgressBar = rootView.findViewById(id);
      if (primaryProgressBar == null) {
        break missingId;
      }

      return new LayPrimaryButtonBinding((FrameLayout) rootView, primaryButtonGroup,
          primaryButtonText, primaryClickableArea, primaryProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
