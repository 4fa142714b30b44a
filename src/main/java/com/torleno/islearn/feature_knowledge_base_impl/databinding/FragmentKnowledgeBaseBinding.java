/*
 * Binds the fragment_knowledge_base layout: a LinearLayout root with a toolbar, a swipe-refresh
 * container, a recycler view and a stub screen. Callers get an instance only through inflate or
 * bind. inflate creates the view tree, and bind resolves the four children by id, throwing if any
 * is absent, so every public field is non-null once construction returns.
 */
package com.torleno.islearn.feature_knowledge_base_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.core_ui_kit.view.stubScreen.StubScreenComponent;
import com.torleno.islearn.feature_knowledge_base_impl.R;

public final class FragmentKnowledgeBaseBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as LinearLayout, matching the cast done in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresher;

  @NonNull
  public final StubScreenComponent stubScreen;

  @NonNull
  public final Toolbar toolbar;

  private FragmentKnowledgeBaseBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refresher, @NonNull StubScreenComponent stubScreen, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refresher = refresher;
    this.stubScreen = stubScreen;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKnowledgeBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKnowledgeBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_knowledge_base, parent, false);
    // Requires a non-null parent when true. The view is added after inflation, so bind still
    // receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKnowledgeBaseBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves the block with id set to the missing view's id. The four lookups run in
    // field order, recyclerView first and toolbar last, and stop at the first absent view.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresher;
      SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      id = R.id.stubScreen;
      StubScreenComponent stubScreen = ViewBindings.findChildViewById(rootView, id);
      if (stubScreen == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentKnowledgeBaseBinding((LinearLayout) rootView, recyclerView, refresher, stubScreen, toolbar);
    }
    // The resource name goes into the message instead of the raw int, so a missing toolbar shows
    // up as its package-qualified id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
