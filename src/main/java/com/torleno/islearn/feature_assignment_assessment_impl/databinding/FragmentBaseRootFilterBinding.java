/*
 * View binding for fragment_base_root_filter: a FrameLayout root with a toolbar, a RecyclerView
 * filter list and a container holding apply and reset buttons. inflate creates the layout and
 * hands it to bind. bind checks the required children in a fixed order and throws on the first one
 * missing, so every public field is non-null once the binding exists.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.torleno.islearn.core_ui_kit.designSystem.ButtonComponent;
import com.torleno.islearn.feature_assignment_assessment_impl.R;

public final class FragmentBaseRootFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonComponent applyButton;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final ButtonComponent resetButton;

  @NonNull
  public final FrameLayout rootContent;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentBaseRootFilterBinding(@NonNull FrameLayout rootView, @NonNull ButtonComponent applyButton, @NonNull LinearLayout buttonContainer, @NonNull RecyclerView filterList, @NonNull ButtonComponent resetButton, @NonNull FrameLayout rootContent, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.buttonContainer = buttonContainer;
    this.filterList = filterList;
    this.resetButton = resetButton;
    this.rootContent = rootContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseRootFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseRootFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards, so the binding's root is the layout,
    // not parent. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.fragment_base_root_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseRootFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order applyButton, buttonContainer, filterList, resetButton, toolbar. id
    // is set before each one, so a break reports the first absent view by its resource name.
    missingId: {
      id = R.id.applyButton;
      ButtonComponent applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.filterList;
      RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.resetButton;
      ButtonComponent resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // rootContent is the root view itself rather than a child, so it needs no lookup and cannot
      // be missing, and it is the same FrameLayout that getRoot() returns. The cast throws
      // ClassCastException for a root of another class, before the toolbar is checked.
      FrameLayout rootContent = (FrameLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentBaseRootFilterBinding((FrameLayout) rootView, applyButton, buttonContainer, filterList, resetButton, rootContent, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of whichever lookup failed last.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
