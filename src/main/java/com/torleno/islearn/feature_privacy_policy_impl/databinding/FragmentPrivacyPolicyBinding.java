/*
 * Typed access to the privacy-policy layout: inflate builds the view tree, bind finds six required
 * child views by ID and fails on the first absent one, and the public fields then reach the web
 * view, toolbar, progress bar and the accept and decline buttons with their container.
 */
package com.torleno.islearn.feature_privacy_policy_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_privacy_policy.R;

public final class FragmentPrivacyPolicyBinding implements ViewBinding {
  /**
   * The layout's root, which bind casts to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acceptClickableArea;

  @NonNull
  public final LinearLayout buttonGroup;

  @NonNull
  public final Button declineClickableArea;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind once every view has been found.
   */
  private FragmentPrivacyPolicyBinding(@NonNull LinearLayout rootView, @NonNull Button acceptClickableArea, @NonNull LinearLayout buttonGroup, @NonNull Button declineClickableArea, @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.acceptClickableArea = acceptClickableArea;
    this.buttonGroup = buttonGroup;
    this.declineClickableArea = declineClickableArea;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's XML layout parameters are not resolved against any container, and
    // the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, even when attachToParent is true, so addView below attaches it
    // and bind gets the layout root, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_privacy_policy, parent, false);
    // A true attachToParent needs a non-null parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so breaking out on the first absent view leaves that view's ID
    // in id for the message below.
    missingId: {
      id = R.id.acceptClickableArea;
      Button acceptClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (acceptClickableArea == null) {
        break missingId;
      }

      id = R.id.buttonGroup;
      LinearLayout buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.declineClickableArea;
      Button declineClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (declineClickableArea == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast holds only when the layout's root element is a LinearLayout; otherwise it throws
      // ClassCastException.
      return new FragmentPrivacyPolicyBinding((LinearLayout) rootView, acceptClickableArea, buttonGroup, declineClickableArea, progressBar, toolbar, webView);
    }
    // getResourceName turns the numeric ID into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
