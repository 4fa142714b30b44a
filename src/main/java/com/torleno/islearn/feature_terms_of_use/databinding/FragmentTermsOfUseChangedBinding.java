/*
 * Gives typed access to the fragment_terms_of_use_changed layout: a LinearLayout root with an
 * accept Button and two TextViews, link and title. bind is the single path that builds an
 * instance, reached directly or through either inflate overload. It succeeds only when all three
 * ids resolve under the given root. The fields are final, so a binding stays tied to the one view
 * tree it was built from.
 */
package com.torleno.islearn.feature_terms_of_use.databinding;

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

import com.torleno.islearn.feature_terms_of_use.R;

public final class FragmentTermsOfUseChangedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final TextView link;

  @NonNull
  public final TextView title;

  private FragmentTermsOfUseChangedBinding(@NonNull LinearLayout rootView, @NonNull Button acceptButton, @NonNull TextView link, @NonNull TextView title) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.link = link;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsOfUseChangedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsOfUseChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout's own root rather than the parent, and
    // that root is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_terms_of_use_changed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsOfUseChangedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If acceptButton is found but link is not, id still holds R.id.link at the break, so
    // getResourceName reports link.
    missingId: {
      id = R.id.acceptButton;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentTermsOfUseChangedBinding((LinearLayout) rootView, acceptButton, link, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
