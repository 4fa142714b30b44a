/*
 * Binds one session row's layout: a root LinearLayout with title, status and resultText TextViews.
 * Both inflate overloads end in bind, which looks up all three views in that order and fails on
 * the first one absent. A binding therefore never holds a null view.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_on_the_job_training_dashboard.R;

public final class ItemOnTheJobTrainingSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView resultText;

  private ItemOnTheJobTrainingSessionBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView status, @NonNull TextView resultText) {
    this.rootView = rootView;
    this.title = title;
    this.status = status;
    this.resultText = resultText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnTheJobTrainingSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnTheJobTrainingSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below. Otherwise the
    // inflater would return the parent and bind would search the wrong root. attachToParent true
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_on_the_job_training_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnTheJobTrainingSessionBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the root's children, not the root itself. id tracks the current
    // lookup, so a break reports exactly which of the three views is absent.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.resultText;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException even when all three views exist.
      return new ItemOnTheJobTrainingSessionBinding((LinearLayout) rootView, title, status, resultText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
