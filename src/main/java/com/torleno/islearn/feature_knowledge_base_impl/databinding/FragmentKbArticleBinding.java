/*
 * View binding for fragment_kb_article: a LinearLayout root with a WebView for the content, a
 * loading ProgressBar, a MaterialToolbar and a StubScreenComponent. inflate hands the new view to
 * bind. bind finds each required child by id, in order, and throws a NullPointerException naming
 * the first one absent. rootContent and getRoot() return the same LinearLayout.
 */
package com.torleno.islearn.feature_knowledge_base_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.torleno.islearn.core_ui_kit.view.stubScreen.StubScreenComponent;
import com.torleno.islearn.feature_knowledge_base_impl.R;

public final class FragmentKbArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView content;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final MaterialToolbar materialToolbar;

  /**
   * The same object as rootView and the value of getRoot().
   */
  @NonNull
  public final LinearLayout rootContent;

  @NonNull
  public final StubScreenComponent stubScreen;

  private FragmentKbArticleBinding(@NonNull LinearLayout rootView, @NonNull WebView content, @NonNull ProgressBar loadingProgress, @NonNull MaterialToolbar materialToolbar, @NonNull LinearLayout rootContent, @NonNull StubScreenComponent stubScreen) {
    this.rootView = rootView;
    this.content = content;
    this.loadingProgress = loadingProgress;
    this.materialToolbar = materialToolbar;
    this.rootContent = rootContent;
    this.stubScreen = stubScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKbArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKbArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params here. Passing true for attachToParent with no parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_kb_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKbArticleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on an early exit it still holds the missing view's id for
    // the message.
    missingId: {
      id = R.id.content;
      WebView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      // rootContent is not searched for because it is the root itself.
      // ViewBindings.findChildViewById skips the view it is given and looks only among its
      // children, so it would not find the root.
      LinearLayout rootContent = (LinearLayout) rootView;

      id = R.id.stubScreen;
      StubScreenComponent stubScreen = ViewBindings.findChildViewById(rootView, id);
      if (stubScreen == null) {
        break missingId;
      }

      return new FragmentKbArticleBinding((LinearLayout) rootView, content, loadingProgress, materialToolbar, rootContent, stubScreen);
    }
    // getResourceName turns the int id into its resource name, so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
