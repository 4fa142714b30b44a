/*
 * Holds typed references to the views of the fragment_password_creation layout. These are a
 * toolbar, two input layouts with their edit texts for the new and the repeated password, a
 * description text, a save button with its progress bar, and a nested LayPasswordCreationBinding
 * for the included content view. inflate creates the view tree from the layout and hands the root
 * to bind. bind resolves every view by ID before it calls the private constructor. The nested
 * binding is built inside bind, so a missing view in the included layout makes the whole bind
 * fail.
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

public final class FragmentPasswordCreationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayPasswordCreationBinding content;

  @NonNull
  public final TextInputEditText newPassword;

  @NonNull
  public final TextInputLayout newPasswordInputLayout;

  @NonNull
  public final TextInputEditText repeatedNewPassword;

  @NonNull
  public final TextInputLayout repeatedNewPasswordInputLayout;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ProgressBar saveButtonProgressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvStrongPasswordDesc;

  private FragmentPasswordCreationBinding(@NonNull LinearLayout rootView, @NonNull LayPasswordCreationBinding content, @NonNull TextInputEditText newPassword, @NonNull TextInputLayout newPasswordInputLayout, @NonNull TextInputEditText repeatedNewPassword, @NonNull TextInputLayout repeatedNewPasswordInputLayout, @NonNull Button saveButton, @NonNull ProgressBar saveButtonProgressBar, @NonNull MaterialToolbar toolbar, @NonNull TextView tvStrongPasswordDesc) {
    this.rootView = rootView;
    this.content = content;
    this.newPassword = newPassword;
    this.newPasswordInputLayout = newPasswordInputLayout;
    this.repeatedNewPassword = repeatedNewPassword;
    this.repeatedNewPasswordInputLayout = repeatedNewPasswordInputLayout;
    this.saveButton = saveButton;
    this.saveButtonProgressBar = saveButtonProgressBar;
    this.toolbar = toolbar;
    this.tvStrongPasswordDesc = tvStrongPasswordDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that parent only supplies layout parameters. The root is
   * attached with addView only when attachToParent is true, and this happens before bind runs.
   */
  @NonNull
  public static FragmentPasswordCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_password_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordCreationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failure ends at one place after this block. id is assigned before each lookup, so
    // after a break it holds the ID of the first missing view in the order below.
    missingId: {
      id = R.id.content;
      // content is fetched as a plain View and wrapped by LayPasswordCreationBinding.bind, which
      // checks its own ten child views. If one of those is missing, that call throws its own
      // exception naming the inner ID, and the lookups after it here never run.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      LayPasswordCreationBinding binding_content = LayPasswordCreationBinding.bind(content);

      id = R.id.newPassword;
      TextInputEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.newPasswordInputLayout;
      TextInputLayout newPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.repeatedNewPassword;
      TextInputEditText repeatedNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (repeatedNewPassword == null) {
        break missingId;
      }

      id = R.id.repeatedNewPasswordInputLayout;
      TextInputLayout repeatedNewPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatedNewPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.saveButtonProgressBar;
      ProgressBar saveButtonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvStrongPasswordDesc;
      TextView tvStrongPasswordDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStrongPasswordDesc == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even when every
      // child view was found.
      return new FragmentPasswordCreationBinding((LinearLayout) rootView, binding_content, newPassword, newPasswordInputLayout, repeatedNewPassword, repeatedNewPasswordInputLayout, saveButton, saveButtonProgressBar, toolbar, tvStrongPasswordDesc);
    }
    // Resolves the ID kept from the failed lookup into its package:type/name resource name for the
    // exception message. For example, an absent save button is reported by its saveButton entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
