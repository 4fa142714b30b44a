/*
 * Binds the item_diagram layout: a LinearLayout root with a container, a title TextView, a
 * ProgressDiagramView and an included layout wrapped in LayLearningDiagramSpreadsheetBinding.
 * inflate creates the tree, and bind resolves the four children in order, building the nested
 * binding as soon as its root is found. bind then returns a holder or throws, naming the first
 * missing id.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_supervisor_dashboard_impl.R;
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.view.ProgressDiagramView;

public final class ItemDiagramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout diagramContainer;

  @NonNull
  public final TextView diagramTitle;

  /**
   * A nested binding, not a View; callers reach the included layout through it.
   */
  @NonNull
  public final LayLearningDiagramSpreadsheetBinding layoutSpreadsheet;

  @NonNull
  public final ProgressDiagramView progressDiagram;

  private ItemDiagramBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout diagramContainer, @NonNull TextView diagramTitle, @NonNull LayLearningDiagramSpreadsheetBinding layoutSpreadsheet, @NonNull ProgressDiagramView progressDiagram) {
    this.rootView = rootView;
    this.diagramContainer = diagramContainer;
    this.diagramTitle = diagramTitle;
    this.layoutSpreadsheet = layoutSpreadsheet;
    this.progressDiagram = progressDiagram;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiagramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiagramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params at inflate time; attachment is
    // the separate addView step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_diagram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiagramBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.diagramContainer;
      LinearLayout diagramContainer = ViewBindings.findChildViewById(rootView, id);
      if (diagramContainer == null) {
        break missingId;
      }

      id = R.id.diagramTitle;
      TextView diagramTitle = ViewBindings.findChildViewById(rootView, id);
      if (diagramTitle == null) {
        break missingId;
      }

      id = R.id.layoutSpreadsheet;
      // Found as a plain View so it can be passed to the nested bind; a null here breaks out
      // before that call.
      View layoutSpreadsheet = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpreadsheet == null) {
        break missingId;
      }
      LayLearningDiagramSpreadsheetBinding binding_layoutSpreadsheet = LayLearningDiagramSpreadsheetBinding.bind(layoutSpreadsheet);

      id = R.id.progressDiagram;
      // Typed lookup of the custom view; if the layout holds a different view type under this id,
      // the assignment fails with ClassCastException.
      ProgressDiagramView progressDiagram = ViewBindings.findChildViewById(rootView, id);
      if (progressDiagram == null) {
        break missingId;
      }

      return new ItemDiagramBinding((LinearLayout) rootView, diagramContainer, diagramTitle, binding_layoutSpreadsheet, progressDiagram);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
