/*
 * Typed access to the lay_enter_email layout: the email field and its input layout, the prompt
 * text, the next button and its progress bar. bind looks the five children up in that order under
 * the given root and throws NullPointerException naming the first one it can't find, so a binding
 * exists only with all five present.
 */
package com.torleno.islearn.feature_password_reset_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torleno.islearn.feature_password_reset_impl.R;

public final class LayEnterEmailBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot; it must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextView enterEmailText;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ProgressBar nextButtonProgressBar;

  /**
   * Private; instances come only from bind, so none lacks a view.
   */
  private LayEnterEmailBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText email, @NonNull TextInputLayout emailInputLayout, @NonNull TextView enterEmailText, @NonNull Button nextButton, @NonNull ProgressBar nextButtonProgressBar) {
    this.rootView = rootView;
    this.email = email;
    this.emailInputLayout = emailInputLayout;
    this.enterEmailText = enterEmailText;
    this.nextButton = nextButton;
    this.nextButtonProgressBar = nextButtonProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayEnterEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayEnterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView after inflating rather than by the inflater; with
    // attachToParent true a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.lay_enter_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayEnterEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each missing view breaks out here with id set to it, skipping the return.
    missingId: {
      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.enterEmailText;
      TextView enterEmailText = ViewBindings.findChildViewById(rootView, id);
      if (enterEmailText == null) {
        break missingId;
      }

      id = R.id.nextButton;
      // Looked up as a Button, so the view with this id must be a Button or subclass, else the
      // assignment fails with a cast error.
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.nextButtonProgressBar;
      ProgressBar nextButtonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonProgressBar == null) {
        break missingId;
      }

      return new LayEnterEmailBinding((LinearLayout) rootView, email, emailInputLayout, enterEmailText, nextButton, nextButtonProgressBar);
    }
    // Reports the resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
