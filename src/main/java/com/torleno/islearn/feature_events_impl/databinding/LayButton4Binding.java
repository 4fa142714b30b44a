/*
 * Binds a secondary button layout whose root is a plain View that also serves as
 * secondaryButtonGroup. The layout also holds info and label TextViews, a FrameLayout click area
 * and a ProgressBar. inflate builds the tree from lay_button_4 and passes it to bind, which
 * resolves the four children by id in a fixed order. bind throws on the first child not found, so
 * a returned binding never has a null field.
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

public final class LayButton4Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View secondaryButtonGroup;

  @NonNull
  public final TextView secondaryButtonInfoText;

  @NonNull
  public final TextView secondaryButtonText;

  @NonNull
  public final FrameLayout secondaryClickableArea;

  @NonNull
  public final ProgressBar secondaryProgressBar;

  private LayButton4Binding(@NonNull View rootView, @NonNull View secondaryButtonGroup,
      @NonNull TextView secondaryButtonInfoText, @NonNull TextView secondaryButtonText,
      @NonNull FrameLayout secondaryClickableArea, @NonNull ProgressBar secondaryProgressBar) {
    this.rootView = rootView;
    this.secondaryButtonGroup = secondaryButtonGroup;
    this.secondaryButtonInfoText = secondaryButtonInfoText;
    this.secondaryButtonText = secondaryButtonText;
    this.secondaryClickableArea = secondaryClickableArea;
    this.secondaryProgressBar = secondaryProgressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayButton4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayButton4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching happens separately
    // below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.lay_button_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayButton4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The group is the root itself, taken without a cast or lookup, so it can never be the
      // missing view.
      View secondaryButtonGroup = rootView;

      // Each assignment to id before a lookup is what lets the exception below name the view that
      // was not found; findViewById searches the root and its descendants.
      id = R.id.secondaryButtonInfoText;
      TextView secondaryButtonInfoText = rootView.findViewById(id);
      if (secondaryButtonInfoText == null) {
        break missingId;
      }

      id = R.id.secondaryButtonText;
      TextView secondaryButtonText = rootView.findViewById(id);
      if (secondaryButtonText == null) {
        break missingId;
      }

      id = R.id.secondaryClickableArea;
      FrameLayout secondaryClickableArea = rootView.findViewById(id);
      if (secondaryClickableArea == null) {
        break missingId;
      }

      id = R.id.secondaryProgressBar;
      ProgressBar secondaryProgressBar = rootView.findViewById(id);
      if (secondaryProgressBar == null) {
        break missingId;
      }

      return new LayButton4Binding(rootView, secondaryButtonGroup, secondaryButtonInfoText,
          secondaryButtonText, secondaryClickableArea, secondaryProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
