/*
 * Typed access to the lay_instructions_sent layout, holding the instructions text and the login
 * button under a LinearLayout root. bind looks up the text first and then the button, and throws
 * NullPointerException naming whichever is missing first.
 */
package com.torleno.islearn.feature_password_reset_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_password_reset_impl.R;

public final class LayInstructionsSentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView instructionSentText;

  @NonNull
  public final Button loginButton;

  /**
   * Private, so every instance comes from bind with both views found.
   */
  private LayInstructionsSentBinding(@NonNull LinearLayout rootView, @NonNull TextView instructionSentText, @NonNull Button loginButton) {
    this.rootView = rootView;
    this.instructionSentText = instructionSentText;
    this.loginButton = loginButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayInstructionsSentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayInstructionsSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added with addView when asked; parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.lay_instructions_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayInstructionsSentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this block by break means id holds the view not found.
    missingId: {
      id = R.id.instructionSentText;
      TextView instructionSentText = ViewBindings.findChildViewById(rootView, id);
      if (instructionSentText == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a LinearLayout.
      return new LayInstructionsSentBinding((LinearLayout) rootView, instructionSentText, loginButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message carries the resource name, not the raw id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
