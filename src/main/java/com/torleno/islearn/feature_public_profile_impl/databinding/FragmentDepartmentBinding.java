/*
 * A view binding for the department screen: a FrameLayout root holding a RecyclerView, an
 * EmptyScreenView, an included no-access layout and a ProgressBar. inflate() creates the views,
 * then bind() looks up each required child by id and fails with a single NullPointerException
 * naming the first id not found.
 */
package com.torleno.islearn.feature_public_profile_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.core_ui_kit.fragments.EmptyScreenView;
import com.torleno.islearn.feature_public_profile_impl.R;

public final class FragmentDepartmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView container;

  @NonNull
  public final EmptyScreenView errorGroup;

  /**
   * The included layout is wrapped in its own binding, and that binding's bind runs while this one
   * is being bound.
   */
  @NonNull
  public final LayFppNoAccessBinding noAccessLayout;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentDepartmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView container, @NonNull EmptyScreenView errorGroup, @NonNull LayFppNoAccessBinding noAccessLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.container = container;
    this.errorGroup = errorGroup;
    this.noAccessLayout = noAccessLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it. Attaching happens
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepartmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup leaves this block with id still set to the missing view, so the error
    // below names it.
    missingId: {
      id = R.id.container;
      RecyclerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.errorGroup;
      EmptyScreenView errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.noAccessLayout;
      View noAccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (noAccessLayout == null) {
        break missingId;
      }
      // This is built only once the included view is found, so any checks inside
      // LayFppNoAccessBinding.bind run before progressBar is looked up.
      LayFppNoAccessBinding binding_noAccessLayout = LayFppNoAccessBinding.bind(noAccessLayout);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind() needs a view whose root is a FrameLayout.
      return new FragmentDepartmentBinding((FrameLayout) rootView, container, errorGroup, binding_noAccessLayout, progressBar);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
