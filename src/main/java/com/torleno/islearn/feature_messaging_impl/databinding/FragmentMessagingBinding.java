/*
 * Wraps the messaging layout, a LinearLayout root holding two FrameLayouts, containerMessaging and
 * commonContainer, exposed as typed fields. inflate creates the tree and calls bind, which finds
 * both containers by id and throws if either is absent.
 */
package com.torleno.islearn.feature_messaging_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_messaging_impl.R;

/**
 * A view binding class for the {@code R.layout.fragment_messaging} layout resource file.
 */
public final class FragmentMessagingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerMessaging;

  @NonNull
  public final FrameLayout commonContainer;

  /**
   * Only bind constructs instances, after confirming both containers exist.
   */
  private FragmentMessagingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout containerMessaging, @NonNull FrameLayout commonContainer) {
    this.rootView = rootView;
    this.containerMessaging = containerMessaging;
    this.commonContainer = commonContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Adding the view is done separately from inflation so bind always gets the layout root;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_messaging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagingBinding bind(@NonNull View rootView) {
    // Reassigned before each of the two lookups; after a break it identifies the container that
    // was not found.
    int id;
    missingId: {
      id = R.id.containerMessaging;
      FrameLayout containerMessaging = ViewBindings.findChildViewById(rootView, id);
      if (containerMessaging == null) {
        break missingId;
      }

      id = R.id.commonContainer;
      FrameLayout commonContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentMessagingBinding((LinearLayout) rootView, containerMessaging, commonContainer);
    }
    // If containerMessaging is missing, commonContainer is never looked up and the message names
    // containerMessaging.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
