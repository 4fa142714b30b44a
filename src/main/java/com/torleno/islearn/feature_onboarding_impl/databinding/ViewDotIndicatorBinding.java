/*
 * Inflates or binds the view_dot_indicator layout, whose root must be a ConstraintLayout, and
 * exposes its children as final fields: seven dot views, each wrapped in its own ViewDotBinding, a
 * Flow helper and a mainDot view. Both inflate overloads end in bind, which resolves every child
 * in one pass. It either returns a complete binding or throws, and once built the binding keeps no
 * other state.
 */
package com.torleno.islearn.feature_onboarding_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_onboarding_impl.R;

public final class ViewDotIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * dot0 to dot6 are bindings, not raw views; getRoot on each returns the matching child view.
   */
  @NonNull
  public final ViewDotBinding dot0;

  @NonNull
  public final ViewDotBinding dot1;

  @NonNull
  public final ViewDotBinding dot2;

  @NonNull
  public final ViewDotBinding dot3;

  @NonNull
  public final ViewDotBinding dot4;

  @NonNull
  public final ViewDotBinding dot5;

  @NonNull
  public final ViewDotBinding dot6;

  /**
   * The view with id flow must really be a Flow, since the generic lookup result is cast on
   * assignment in bind and another type throws ClassCastException there.
   */
  @NonNull
  public final Flow flow;

  /**
   * mainDot is kept as a plain View, so any view type with that id is accepted.
   */
  @NonNull
  public final View mainDot;

  private ViewDotIndicatorBinding(@NonNull ConstraintLayout rootView, @NonNull ViewDotBinding dot0,
      @NonNull ViewDotBinding dot1, @NonNull ViewDotBinding dot2, @NonNull ViewDotBinding dot3,
      @NonNull ViewDotBinding dot4, @NonNull ViewDotBinding dot5, @NonNull ViewDotBinding dot6,
      @NonNull Flow flow, @NonNull View mainDot) {
    this.rootView = rootView;
    this.dot0 = dot0;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.dot5 = dot5;
    this.dot6 = dot6;
    this.flow = flow;
    this.mainDot = mainDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDotIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDotIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dot_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDotIndicatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out of this
    // block, id still holds the view that was missing. For example, with dot3 and flow both absent
    // the checks stop at dot3 and the message names dot3 only.
    missingId: {
      id = R.id.dot0;
      View dot0 = ViewBindings.findChildViewById(rootView, id);
      if (dot0 == null) {
        break missingId;
      }
      // Each dot binding is built as soon as its view is found; if a later lookup fails, the
      // bindings already made are dropped along with the exception.
      ViewDotBinding binding_dot0 = ViewDotBinding.bind(dot0);

      id = R.id.dot1;
      View dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }
      ViewDotBinding binding_dot1 = ViewDotBinding.bind(dot1);

      id = R.id.dot2;
      View dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }
      ViewDotBinding binding_dot2 = ViewDotBinding.bind(dot2);

      id = R.id.dot3;
      View dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }
      ViewDotBinding binding_dot3 = ViewDotBinding.bind(dot3);

      id = R.id.dot4;
      View dot4 = ViewBindings.findChildViewById(rootView, id);
      if (dot4 == null) {
        break missingId;
      }
      ViewDotBinding binding_dot4 = ViewDotBinding.bind(dot4);

      id = R.id.dot5;
      View dot5 = ViewBindings.findChildViewById(rootView, id);
      if (dot5 == null) {
        break missingId;
      }
      ViewDotBinding binding_dot5 = ViewDotBinding.bind(dot5);

      id = R.id.dot6;
      View dot6 = ViewBindings.findChildViewById(rootView, id);
      if (dot6 == null) {
        break missingId;
      }
      ViewDotBinding binding_dot6 = ViewDotBinding.bind(dot6);

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.mainDot;
      View mainDot = ViewBindings.findChildViewById(rootView, id);
      if (mainDot == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here even though every child was found.
      return new ViewDotIndicatorBinding((ConstraintLayout) rootView, binding_dot0, binding_dot1,
          binding_dot2, binding_dot3, binding_dot4, binding_dot5, binding_dot6, flow, mainDot);
    }
    // getResourceName turns the failing int id into its resource name for the message; this line
    // is reached only through a break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
