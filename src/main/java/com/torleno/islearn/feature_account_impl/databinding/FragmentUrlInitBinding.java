/*
 * Binds the views of the fragment_url_init layout to typed fields so fragment code can reach them
 * without repeated lookups. Callers either use an inflate overload, which hands the new root to
 * bind, or call bind on a view that is already inflated. bind looks up each child by id and throws
 * if a required view is absent, naming the first such id. It wraps the nested preloader view in
 * its own binding and only then builds the object through the private constructor. Every field is
 * final and fixed once the object is constructed.
 */
package com.torleno.islearn.feature_account_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torleno.islearn.core_ui_kit.designSystem.ButtonComponent;
import com.torleno.islearn.feature_account_impl.R;

/**
 * Holds direct references to the layout's views. The root must be a FrameLayout, because bind
 * casts it to that type.
 */
public final class FragmentUrlInitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText accountUrl;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Stored as a nested binding rather than a raw view: bind wraps the included preloader view with
   * LayCustomUrlInitPreloaderBinding.bind.
   */
  @NonNull
  public final LayCustomUrlInitPreloaderBinding customUrlInitPreloader;

  @NonNull
  public final ButtonComponent enterAccountUrlButton;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ButtonComponent helpLoginButton;

  @NonNull
  public final TextInputLayout layInputAccountUrl;

  @NonNull
  public final LinearLayout previousAccountsUrlsContainer;

  @NonNull
  public final HorizontalScrollView previousAccountsUrlsScroll;

  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * This is the only nullable view field. bind stores whatever the lookup returns without a check,
   * so callers must test it for null before use.
   */
  @Nullable
  public final TextView titleText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final FrameLayout touchInterceptor;

  @NonNull
  public final TextView urlDescription;

  @NonNull
  public final ImageButton urlDescriptionHelpButton;

  /**
   * Private, so instances come only from bind, which has already checked every required view for
   * null. Arguments are stored as given.
   */
  private FragmentUrlInitBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText accountUrl, @NonNull LinearLayout contentLayout,
      @NonNull LayCustomUrlInitPreloaderBinding customUrlInitPreloader,
      @NonNull ButtonComponent enterAccountUrlButton, @NonNull FrameLayout fragmentContainer,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ButtonComponent helpLoginButton, @NonNull TextInputLayout layInputAccountUrl,
      @NonNull LinearLayout previousAccountsUrlsContainer,
      @NonNull HorizontalScrollView previousAccountsUrlsScroll,
      @NonNull CircularProgressIndicator progress, @Nullable TextView titleText,
      @NonNull MaterialToolbar toolbar, @NonNull FrameLayout touchInterceptor,
      @NonNull TextView urlDescription, @NonNull ImageButton urlDescriptionHelpButton) {
    this.rootView = rootView;
    this.accountUrl = accountUrl;
    this.contentLayout = contentLayout;
    this.customUrlInitPreloader = customUrlInitPreloader;
    this.enterAccountUrlButton = enterAccountUrlButton;
    this.fragmentContainer = fragmentContainer;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.helpLoginButton = helpLoginButton;
    this.layInputAccountUrl = layInputAccountUrl;
    this.previousAccountsUrlsContainer = previousAccountsUrlsContainer;
    this.previousAccountsUrlsScroll = previousAccountsUrlsScroll;
    this.progress = progress;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.touchInterceptor = touchInterceptor;
    this.urlDescription = urlDescription;
    this.urlDescriptionHelpButton = urlDescriptionHelpButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that was passed to bind, not any parent it may have been
    // attached to.
    return rootView;
  }

  @NonNull
  public static FragmentUrlInitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add the returned root to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUrlInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout root rather than
    // the parent. The parent is still passed so it can generate layout params for the root.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_url_init, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because it is
      // dereferenced here.
      parent.addView(root);
    }
    // bind searches only beneath root, so attaching first does not change which views it finds.
    return bind(root);
  }

  @NonNull
  public static FragmentUrlInitBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id kept for the error message.
    int id;
    // The checks run in declaration order and stop at the first missing view, so only one id is
    // ever reported. For example, if toolbar were the only view absent, every earlier lookup
    // passes and the message names the toolbar resource.
    missingId: {
      id = R.id.accountUrl;
      // The generic result is cast to the declared type on assignment. A view with this id but
      // another class would throw ClassCastException rather than break out of the block.
      TextInputEditText accountUrl = ViewBindings.findChildViewById(rootView, id);
      if (accountUrl == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.customUrlInitPreloader;
      View customUrlInitPreloader = ViewBindings.findChildViewById(rootView, id);
      if (customUrlInitPreloader == null) {
        break missingId;
      }
      // Wraps the included view in its own binding before the remaining lookups run.
      LayCustomUrlInitPreloaderBinding binding_customUrlInitPreloader = LayCustomUrlInitPreloaderBinding.bind(customUrlInitPreloader);

      id = R.id.enterAccountUrlButton;
      ButtonComponent enterAccountUrlButton = ViewBindings.findChildViewById(rootView, id);
      if (enterAccountUrlButton == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.helpLoginButton;
      ButtonComponent helpLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (helpLoginButton == null) {
        break missingId;
      }

      id = R.id.layInputAccountUrl;
      TextInputLayout layInputAccountUrl = ViewBindings.findChildViewById(rootView, id);
      if (layInputAccountUrl == null) {
        break missingId;
      }

      id = R.id.previousAccountsUrlsContainer;
      LinearLayout previousAccountsUrlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (previousAccountsUrlsContainer == null) {
        break missingId;
      }

      id = R.id.previousAccountsUrlsScroll;
      HorizontalScrollView previousAccountsUrlsScroll = ViewBindings.findChildViewById(rootView, id);
      if (previousAccountsUrlsScroll == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Optional view: present only in some layout variants.
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);

      // Id tracking resumes here, because the optional lookup above never assigns id.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.touchInterceptor;
      FrameLayout touchInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (touchInterceptor == null) {
        break missingId;
      }

      id = R.id.urlDescription;
      TextView urlDescription = ViewBindings.findChildViewById(rootView, id);
      if (urlDescription == null) {
        break missingId;
      }

      id = R.id.urlDescriptionHelpButton;
      ImageButton urlDescriptionHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (urlDescriptionHelpButton == null) {
        break missingId;
      }

      // The cast means a root of any type other than FrameLayout throws ClassCastException here,
      // after every lookup has passed.
      return new FragmentUrlInitBinding((FrameLayout) rootView, accountUrl, contentLayout,
          binding_customUrlInitPreloader, enterAccountUrlButton, fragmentContainer, guidelineLeft,
          guidelineRight, helpLoginButton, layInputAccountUrl, previousAccountsUrlsContainer,
          previousAccountsUrlsScroll, progress, titleText, toolbar, touchInterceptor, urlDescription,
          urlDescriptionHelpButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so callers that handle a failed bind must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
