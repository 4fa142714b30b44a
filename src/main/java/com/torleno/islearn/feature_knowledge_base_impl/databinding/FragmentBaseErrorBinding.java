/*
 * View binding for fragment_base_error: a LinearLayout root that holds a toolbar and a
 * StubScreenComponent. Both inflate overloads end in bind. bind looks up the two children by id
 * and throws a NullPointerException naming the first one missing, so a returned binding never
 * holds a null view.
 */
package com.torleno.islearn.feature_knowledge_base_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.core_ui_kit.view.stubScreen.StubScreenComponent;
import com.torleno.islearn.feature_knowledge_base_impl.R;

public final class FragmentBaseErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StubScreenComponent stubScreen;

  @NonNull
  public final Toolbar toolbar;

  private FragmentBaseErrorBinding(@NonNull LinearLayout rootView, @NonNull StubScreenComponent stubScreen, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.stubScreen = stubScreen;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params. Attaching is
    // then done by hand, so passing true for attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_base_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when the block is left early, id names the view that was not
    // found.
    missingId: {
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

      // The root is cast to LinearLayout; any other root type would throw a ClassCastException
      // here.
      return new FragmentBaseErrorBinding((LinearLayout) rootView, stubScreen, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
