/*
 * Gives typed access to the fragment_learning_filter layout: a LinearLayout root holding seven
 * required children, among them an EditText, a RecyclerView and a ProgressBar. inflate builds the
 * view tree and hands its root to bind. bind resolves the seven ids in the order the fields are
 * declared and either returns a holder whose fields are all non-null or throws before any holder
 * exists.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_supervisor_dashboard_impl.R;

public final class FragmentLearningFilterBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it with the narrower LinearLayout type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyFilterButton;

  @NonNull
  public final ImageView closeFilterButton;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final ProgressBar preloader;

  @NonNull
  public final TextView reset;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final TextView textViewEmptySearch;

  private FragmentLearningFilterBinding(@NonNull LinearLayout rootView, @NonNull Button applyFilterButton, @NonNull ImageView closeFilterButton, @NonNull RecyclerView contentList, @NonNull ProgressBar preloader, @NonNull TextView reset, @NonNull EditText searchView, @NonNull TextView textViewEmptySearch) {
    this.rootView = rootView;
    this.applyFilterButton = applyFilterButton;
    this.closeFilterButton = closeFilterButton;
    this.contentList = contentList;
    this.preloader = preloader;
    this.reset = reset;
    this.searchView = searchView;
    this.textViewEmptySearch = textViewEmptySearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearningFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearningFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the return value as the layout root,
    // which bind needs; passing true would make the inflater return parent instead.
    View root = inflater.inflate(R.layout.fragment_learning_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearningFilterBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block serves as an early exit: any null lookup breaks out with id still holding
    // the failing id, and only a full pass reaches the return.
    missingId: {
      id = R.id.applyFilterButton;
      Button applyFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFilterButton == null) {
        break missingId;
      }

      id = R.id.closeFilterButton;
      ImageView closeFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (closeFilterButton == null) {
        break missingId;
      }

      id = R.id.contentList;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.preloader;
      ProgressBar preloader = ViewBindings.findChildViewById(rootView, id);
      if (preloader == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.searchView;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.textViewEmptySearch;
      TextView textViewEmptySearch = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptySearch == null) {
        break missingId;
      }

      return new FragmentLearningFilterBinding((LinearLayout) rootView, applyFilterButton, closeFilterButton, contentList, preloader, reset, searchView, textViewEmptySearch);
    }
    // getResourceName converts the saved id into its resource name, so the NullPointerException
    // message names the view the layout lacks, for example applyFilterButton when that is the
    // first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
