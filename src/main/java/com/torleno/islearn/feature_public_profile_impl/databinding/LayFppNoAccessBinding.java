/*
 * Binds the lay_fpp_no_access layout, whose LinearLayout root holds a single text view,
 * noAccessText. Both inflate overloads end in bind, which finds that one child by ID and either
 * returns the binding or throws a NullPointerException naming the missing ID.
 */
package com.torleno.islearn.feature_public_profile_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_public_profile_impl.R;

public final class LayFppNoAccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noAccessText;

  private LayFppNoAccessBinding(@NonNull LinearLayout rootView, @NonNull TextView noAccessText) {
    this.rootView = rootView;
    this.noAccessText = noAccessText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayFppNoAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayFppNoAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_fpp_no_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayFppNoAccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With only one required view the block has a single exit: if noAccessText is absent, id is
    // R.id.noAccessText when the exception message is built.
    missingId: {
      id = R.id.noAccessText;
      TextView noAccessText = ViewBindings.findChildViewById(rootView, id);
      if (noAccessText == null) {
        break missingId;
      }

      return new LayFppNoAccessBinding((LinearLayout) rootView, noAccessText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
