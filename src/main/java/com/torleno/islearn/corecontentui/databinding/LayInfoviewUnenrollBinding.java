/*
 * Maps the lay_infoview_unenroll layout, a LinearLayout with an unenroll button and a text view,
 * to typed references. The inflate overloads create the tree and delegate to bind, which can also
 * be called on a tree the caller already inflated. All three routes return a holder whose two
 * child fields are final and non-null.
 */
package com.torleno.islearn.corecontentui.databinding;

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

import com.torleno.islearn.corecontentui.R;

public final class LayInfoviewUnenrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button unenrollButton;

  @NonNull
  public final TextView unenrollText;

  private LayInfoviewUnenrollBinding(@NonNull LinearLayout rootView, @NonNull Button unenrollButton, @NonNull TextView unenrollText) {
    this.rootView = rootView;
    this.unenrollButton = unenrollButton;
    this.unenrollText = unenrollText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attach, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static LayInfoviewUnenrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayInfoviewUnenrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_infoview_unenroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayInfoviewUnenrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is checked before the text, so if both are missing only unenrollButton appears
      // in the exception message.
      id = R.id.unenrollButton;
      Button unenrollButton = ViewBindings.findChildViewById(rootView, id);
      if (unenrollButton == null) {
        break missingId;
      }

      id = R.id.unenrollText;
      TextView unenrollText = ViewBindings.findChildViewById(rootView, id);
      if (unenrollText == null) {
        break missingId;
      }

      return new LayInfoviewUnenrollBinding((LinearLayout) rootView, unenrollButton, unenrollText);
    }
    // Reached only through a break, so id always holds the id whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
