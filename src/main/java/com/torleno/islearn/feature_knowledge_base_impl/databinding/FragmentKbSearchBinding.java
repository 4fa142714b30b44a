/*
 * Wraps the fragment_kb_search layout, a FrameLayout root holding a RecyclerView and a
 * StubScreenComponent, in a binding with typed fields for both. The inflate overloads delegate to
 * bind, which throws a NullPointerException naming the first child id it cannot find.
 */
package com.torleno.islearn.feature_knowledge_base_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.core_ui_kit.view.stubScreen.StubScreenComponent;
import com.torleno.islearn.feature_knowledge_base_impl.R;

public final class FragmentKbSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StubScreenComponent stubScreen;

  private FragmentKbSearchBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull StubScreenComponent stubScreen) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stubScreen = stubScreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKbSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKbSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Attaching happens below, so the return
    // value is always the layout root.
    View root = inflater.inflate(R.layout.fragment_kb_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKbSearchBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, id holds the id just searched. For example, with recyclerView found and
    // stubScreen absent, the message names the stubScreen id.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stubScreen;
      StubScreenComponent stubScreen = ViewBindings.findChildViewById(rootView, id);
      if (stubScreen == null) {
        break missingId;
      }

      return new FragmentKbSearchBinding((FrameLayout) rootView, recyclerView, stubScreen);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
