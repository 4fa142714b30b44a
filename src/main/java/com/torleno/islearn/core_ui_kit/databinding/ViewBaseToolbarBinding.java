/*
 * Binds the view_base_toolbar layout, whose root is itself a Toolbar. inflate creates it and
 * optionally adds it to a parent. bind then checks for null and exposes the root twice, through
 * getRoot and as toolbarWidget.
 */
package com.torleno.islearn.core_ui_kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.torleno.islearn.core_ui_kit.R;

public final class ViewBaseToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Holds the same object as rootView, since bind casts the root once for each field.
   */
  @NonNull
  public final Toolbar toolbarWidget;

  private ViewBaseToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbarWidget) {
    this.rootView = rootView;
    this.toolbarWidget = toolbarWidget;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_base_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaseToolbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made: the root itself fills toolbarWidget, and the cast throws
    // ClassCastException if it is not a Toolbar.
    Toolbar toolbarWidget = (Toolbar) rootView;

    return new ViewBaseToolbarBinding((Toolbar) rootView, toolbarWidget);
  }
}
