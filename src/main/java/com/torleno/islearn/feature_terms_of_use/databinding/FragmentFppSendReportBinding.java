/*
 * Holds typed references to the views of the fragment_fpp_send_report layout: a LinearLayout root
 * with an EditText, a ProgressBar and a Toolbar. Both inflate overloads create the layout and pass
 * its root to bind. bind looks up each child by id and builds the binding only when it finds all
 * three. Callers get the root from getRoot and the children from public final fields, which the
 * private constructor sets once.
 */
package com.torleno.islearn.feature_terms_of_use.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_terms_of_use.R;

public final class FragmentFppSendReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText complaintExtraInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  private FragmentFppSendReportBinding(@NonNull LinearLayout rootView, @NonNull EditText complaintExtraInfo, @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.complaintExtraInfo = complaintExtraInfo;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFppSendReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFppSendReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater give the root the parent's layout
    // params without adding it. Attaching is then done by hand on the next lines, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_fpp_send_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFppSendReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view. That view's
    // resource name then goes into the exception message.
    missingId: {
      id = R.id.complaintExtraInfo;
      EditText complaintExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (complaintExtraInfo == null) {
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

      return new FragmentFppSendReportBinding((LinearLayout) rootView, complaintExtraInfo, progressBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
