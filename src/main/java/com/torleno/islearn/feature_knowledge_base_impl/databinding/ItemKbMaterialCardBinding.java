/*
 * Binds the material card item layout and exposes its children, including a DownloadStateView, a
 * stop-download FrameLayout and a nested material image binding. inflate creates the tree and
 * passes its root to bind, which looks up each required id, wraps materialImage in a
 * ViewMaterialImageBinding, and throws a NullPointerException naming the first id not found.
 * Unlike the other children, materialCard is not looked up: it is the root itself.
 */
package com.torleno.islearn.feature_knowledge_base_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_knowledge_base_impl.R;
import com.torleno.islearn.feature_knowledge_base_impl.ui.view.DownloadStateView;

public final class ItemKbMaterialCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Custom view from this feature's ui.view package; bind requires it and casts the found view to
   * DownloadStateView.
   */
  @NonNull
  public final DownloadStateView downloadStateView;

  @NonNull
  public final Guideline end;

  /**
   * Always the same object as rootView, since bind passes the cast root for both; it is not a
   * separate child.
   */
  @NonNull
  public final ConstraintLayout materialCard;

  @NonNull
  public final ViewMaterialImageBinding materialImage;

  @NonNull
  public final Guideline start;

  @NonNull
  public final FrameLayout stopDownloadClickableArea;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ItemKbMaterialCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadStateView downloadStateView, @NonNull Guideline end,
      @NonNull ConstraintLayout materialCard, @NonNull ViewMaterialImageBinding materialImage,
      @NonNull Guideline start, @NonNull FrameLayout stopDownloadClickableArea,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.downloadStateView = downloadStateView;
    this.end = end;
    this.materialCard = materialCard;
    this.materialImage = materialImage;
    this.start = start;
    this.stopDownloadClickableArea = stopDownloadClickableArea;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKbMaterialCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKbMaterialCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only provides layout params; a true attachToParent adds the
    // view below and so needs a non-null parent.
    View root = inflater.inflate(R.layout.item_kb_material_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKbMaterialCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.downloadStateView;
      DownloadStateView downloadStateView = ViewBindings.findChildViewById(rootView, id);
      if (downloadStateView == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup, and cast here, before the remaining lookups; a
      // root that is not a ConstraintLayout therefore fails with ClassCastException after
      // downloadStateView and end were found.
      ConstraintLayout materialCard = (ConstraintLayout) rootView;

      id = R.id.materialImage;
      // Plain View, passed straight to the nested bind.
      View materialImage = ViewBindings.findChildViewById(rootView, id);
      if (materialImage == null) {
        break missingId;
      }
      // The nested binding is created mid-sequence, so a failure inside it surfaces before start,
      // stopDownloadClickableArea, subtitle and title are checked.
      ViewMaterialImageBinding binding_materialImage = ViewMaterialImageBinding.bind(materialImage);

      id = R.id.start;
      Guideline start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.stopDownloadClickableArea;
      FrameLayout stopDownloadClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (stopDownloadClickableArea == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast again and passed as both rootView and materialCard, so getRoot() and
      // materialCard return the same instance.
      return new ItemKbMaterialCardBinding((ConstraintLayout) rootView, downloadStateView, end,
          materialCard, binding_materialImage, start, stopDownloadClickableArea, subtitle, title);
    }
    // On any break, id names the first missing child; for example, without subtitle the earlier
    // lookups succeed and the message names subtitle. The exception is not caught here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
