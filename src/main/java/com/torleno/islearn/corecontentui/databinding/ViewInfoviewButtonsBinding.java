/*
 * Maps the view_infoview_buttons layout, a FrameLayout with a launch button, a warning background
 * view and a warning text, to typed references. bind resolves the three views in order below the
 * root and returns them in a holder with final fields. The inflate overloads build the tree and
 * then take the same path through bind.
 */
package com.torleno.islearn.corecontentui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.corecontentui.R;

public final class ViewInfoviewButtonsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnLaunch;

  /**
   * Declared as a plain View, so any view class the layout uses for this id is accepted; bind
   * checks only that it is present.
   */
  @NonNull
  public final View warningBackground;

  @NonNull
  public final TextView warningText;

  private ViewInfoviewButtonsBinding(@NonNull FrameLayout rootView, @NonNull Button btnLaunch, @NonNull View warningBackground, @NonNull TextView warningText) {
    this.rootView = rootView;
    this.btnLaunch = btnLaunch;
    this.warningBackground = warningBackground;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfoviewButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInfoviewButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_infoview_buttons, parent, false);
    // Attaching is done here, after an inflate that never attaches, so parent must be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInfoviewButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnLaunch;
      Button btnLaunch = ViewBindings.findChildViewById(rootView, id);
      if (btnLaunch == null) {
        break missingId;
      }

      id = R.id.warningBackground;
      // If the button exists but this view does not, id has already moved on from the button, so
      // the message names warningBackground.
      View warningBackground = ViewBindings.findChildViewById(rootView, id);
      if (warningBackground == null) {
        break missingId;
      }

      id = R.id.warningText;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      return new ViewInfoviewButtonsBinding((FrameLayout) rootView, btnLaunch, warningBackground, warningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
