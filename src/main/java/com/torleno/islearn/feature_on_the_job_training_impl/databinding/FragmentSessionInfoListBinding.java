/*
 * Binds a layout whose root view is itself the session info RecyclerView, so there are no child
 * lookups. bind casts the given view and stores it twice, as the root and as sessionInfoList, and
 * both fields refer to the same object.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torleno.islearn.feature_on_the_job_training_impl.R;

public final class FragmentSessionInfoListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView; a change made through one field is seen through the other.
   */
  @NonNull
  public final RecyclerView sessionInfoList;

  private FragmentSessionInfoListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView sessionInfoList) {
    this.rootView = rootView;
    this.sessionInfoList = sessionInfoList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionInfoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_session_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionInfoListBinding bind(@NonNull View rootView) {
    // The only check bind makes; a non-null view that is not a RecyclerView fails at the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView sessionInfoList = (RecyclerView) rootView;

    return new FragmentSessionInfoListBinding((RecyclerView) rootView, sessionInfoList);
  }
}
