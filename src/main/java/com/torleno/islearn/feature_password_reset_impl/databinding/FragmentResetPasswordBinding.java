/*
 * Typed access to the fragment_reset_password layout: its root LinearLayout, the toolbar and
 * bindings of the two nested layouts for entering an email and for the sent instructions. inflate
 * creates the view tree and passes it to bind, which finds every required child by id and builds
 * the binding only when all are present.
 */
package com.torleno.islearn.feature_password_reset_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.torleno.islearn.feature_password_reset_impl.R;

public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the enterEmailLayout child, built by LayEnterEmailBinding.bind, which checks that
   * child's own views as well.
   */
  @NonNull
  public final LayEnterEmailBinding enterEmailLayout;

  @NonNull
  public final LayInstructionsSentBinding instructionsSentLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so bind is the only way to build one, after every child has been found.
   */
  private FragmentResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull LayEnterEmailBinding enterEmailLayout, @NonNull LayInstructionsSentBinding instructionsSentLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.enterEmailLayout = enterEmailLayout;
    this.instructionsSentLayout = instructionsSentLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching; parent is still passed so the root gets its layout
    // parameters, then added by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves the block with id still holding the id just looked up, which the code below
    // reports.
    missingId: {
      id = R.id.enterEmailLayout;
      View enterEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterEmailLayout == null) {
        break missingId;
      }
      LayEnterEmailBinding binding_enterEmailLayout = LayEnterEmailBinding.bind(enterEmailLayout);

      id = R.id.instructionsSentLayout;
      View instructionsSentLayout = ViewBindings.findChildViewById(rootView, id);
      if (instructionsSentLayout == null) {
        break missingId;
      }
      LayInstructionsSentBinding binding_instructionsSentLayout = LayInstructionsSentBinding.bind(instructionsSentLayout);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentResetPasswordBinding((LinearLayout) rootView, binding_enterEmailLayout, binding_instructionsSentLayout, toolbar);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
