/*
 * Binds the fragment_reviews_comments_root layout, a LinearLayout root with an EmptyScreenView, a
 * MessageInputView, a RecyclerView and a toolbar. Both inflate overloads end in bind, which
 * resolves the four children in a fixed order and builds the binding only once every one is found.
 * The root itself is kept private and exposed through getRoot.
 */
package com.torleno.islearn.feature_course_reviews_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.core_ui_kit.fragments.EmptyScreenView;
import com.torleno.islearn.core_ui_kit.view.MessageInputView;
import com.torleno.islearn.feature_course_reviews_impl.R;

public final class FragmentReviewsCommentsRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyScreenView emptyScreen;

  @NonNull
  public final MessageInputView messageInputView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentReviewsCommentsRootBinding(@NonNull LinearLayout rootView, @NonNull EmptyScreenView emptyScreen, @NonNull MessageInputView messageInputView, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyScreen = emptyScreen;
    this.messageInputView = messageInputView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewsCommentsRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewsCommentsRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view separately, so bind always receives the layout's own
    // root rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.fragment_reviews_comments_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewsCommentsRootBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block. That skips the constructor and falls
    // through to the error path with id still set to the missing view.
    missingId: {
      id = R.id.emptyScreen;
      EmptyScreenView emptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreen == null) {
        break missingId;
      }

      id = R.id.messageInputView;
      MessageInputView messageInputView = ViewBindings.findChildViewById(rootView, id);
      if (messageInputView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentReviewsCommentsRootBinding((LinearLayout) rootView, emptyScreen, messageInputView, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the resource's full name, so a missing recyclerView is
    // reported by its package:id/recyclerView name rather than a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
