/*
 * Binds one diagram row's layout: it inflates or takes a root LinearLayout and finds the title
 * TextView and the HalfProgressDiagram inside it, so callers use fields instead of searching by
 * id. Both inflate overloads end in bind, which does every lookup, so a binding exists only when
 * both views were found.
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
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.view.HalfProgressDiagram;

public final class ItemOnTheJobTrainingDiagramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView diagramTitle;

  @NonNull
  public final HalfProgressDiagram diagram;

  private ItemOnTheJobTrainingDiagramBinding(@NonNull LinearLayout rootView, @NonNull TextView diagramTitle, @NonNull HalfProgressDiagram diagram) {
    this.rootView = rootView;
    this.diagramTitle = diagramTitle;
    this.diagram = diagram;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnTheJobTrainingDiagramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnTheJobTrainingDiagramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params without attaching it, so
    // bind gets the row's own root rather than the parent. If attachToParent is true, parent must
    // not be null, or addView throws.
    View root = inflater.inflate(R.layout.item_on_the_job_training_diagram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnTheJobTrainingDiagramBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so breaking out names the first missing view in the
    // exception.
    missingId: {
      id = R.id.diagramTitle;
      TextView diagramTitle = ViewBindings.findChildViewById(rootView, id);
      if (diagramTitle == null) {
        break missingId;
      }

      id = R.id.diagram;
      HalfProgressDiagram diagram = ViewBindings.findChildViewById(rootView, id);
      if (diagram == null) {
        break missingId;
      }

      return new ItemOnTheJobTrainingDiagramBinding((LinearLayout) rootView, diagramTitle, diagram);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
