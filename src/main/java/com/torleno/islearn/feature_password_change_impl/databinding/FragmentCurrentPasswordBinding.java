/*
 * Holds typed references to the views of the fragment_current_password layout: a LinearLayout root
 * with a toolbar, a text view, a password input layout with its edit text, and a next button with
 * its progress bar. An instance is built only through bind. bind can be called on an existing
 * view, or reached through inflate, which first creates the view tree from the layout and then
 * binds it. bind looks up each view by ID in a fixed order and stops at the first one that is
 * absent, so an instance that exists has every field set.
 */
package com.torleno.islearn.feature_password_change_impl.databinding;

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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torleno.islearn.feature_password_change_impl.R;

public final class FragmentCurrentPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ProgressBar nextButtonProgressBar;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvEnterCurrentPassword;

  private FragmentCurrentPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button nextButton, @NonNull ProgressBar nextButtonProgressBar, @NonNull TextInputEditText password, @NonNull TextInputLayout passwordInputLayout, @NonNull MaterialToolbar toolbar, @NonNull TextView tvEnterCurrentPassword) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.nextButtonProgressBar = nextButtonProgressBar;
    this.password = password;
    this.passwordInputLayout = passwordInputLayout;
    this.toolbar = toolbar;
    this.tvEnterCurrentPassword = tvEnterCurrentPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when parent is given, so parent only supplies layout
   * parameters for the root. When attachToParent is true, the root is attached by hand with
   * addView before it is bound.
   */
  @NonNull
  public static FragmentCurrentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_current_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching. When a view is missing and the break
    // leaves this block, id still names that view. For example, if both password and toolbar are
    // absent, the search stops at password and only password is reported.
    missingId: {
      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.nextButtonProgressBar;
      ProgressBar nextButtonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonProgressBar == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEnterCurrentPassword;
      TextView tvEnterCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterCurrentPassword == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCurrentPasswordBinding((LinearLayout) rootView, nextButton, nextButtonProgressBar, password, passwordInputLayout, toolbar, tvEnterCurrentPassword);
    }
    // getResourceName turns the numeric ID into its package:type/name form, which goes into the
    // message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
