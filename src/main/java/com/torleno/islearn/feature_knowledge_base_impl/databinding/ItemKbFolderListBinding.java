/*
 * Binds the folder list row layout, whose children include four Guidelines, a clickable
 * FrameLayout, an arrow image, text views and a nested folder image. inflate creates the tree and
 * passes its root to bind, which looks each id up in alphabetical order of id name and wraps
 * folderImage in its own ViewFolderImageBinding. Only after every lookup succeeds does bind call
 * the private constructor; the first id not found stops binding with a NullPointerException that
 * names it.
 */
package com.torleno.islearn.feature_knowledge_base_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_knowledge_base_impl.R;

public final class ItemKbFolderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * The Guidelines bottom, end, start and top hold no content but are still required, so a row
   * layout without any one of them cannot be bound.
   */
  @NonNull
  public final Guideline bottom;

  /**
   * Exposed as its own field, so listeners can target this region rather than the whole row.
   */
  @NonNull
  public final FrameLayout clickableArea;

  @NonNull
  public final Guideline end;

  /**
   * Nested binding for the folder image, built from the view found under folderImage.
   */
  @NonNull
  public final ViewFolderImageBinding folderImage;

  @NonNull
  public final TextView highLightedContent;

  @NonNull
  public final Guideline start;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline top;

  @NonNull
  public final FrameLayout wrapperFolderImage;

  /**
   * Private; bind is the only caller, so every argument has already been found and cast.
   */
  private ItemKbFolderListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull Guideline bottom, @NonNull FrameLayout clickableArea, @NonNull Guideline end,
      @NonNull ViewFolderImageBinding folderImage, @NonNull TextView highLightedContent,
      @NonNull Guideline start, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull Guideline top, @NonNull FrameLayout wrapperFolderImage) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bottom = bottom;
    this.clickableArea = clickableArea;
    this.end = end;
    this.folderImage = folderImage;
    this.highLightedContent = highLightedContent;
    this.start = start;
    this.subtitle = subtitle;
    this.title = title;
    this.top = top;
    this.wrapperFolderImage = wrapperFolderImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKbFolderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKbFolderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes layout params; with attachToParent true
    // the view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_kb_folder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKbFolderListBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw after this block, with id still holding the id that
    // failed. Example: if clickableArea is missing, arrow and bottom are found, id is set to
    // R.id.clickableArea, and the message names that resource.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bottom;
      Guideline bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.clickableArea;
      FrameLayout clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.folderImage;
      // Plain View, since only the nested bind below reads its children.
      View folderImage = ViewBindings.findChildViewById(rootView, id);
      if (folderImage == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, so a problem inside the folder image
      // surfaces before highLightedContent and the later ids are checked.
      ViewFolderImageBinding binding_folderImage = ViewFolderImageBinding.bind(folderImage);

      id = R.id.highLightedContent;
      TextView highLightedContent = ViewBindings.findChildViewById(rootView, id);
      if (highLightedContent == null) {
        break missingId;
      }

      id = R.id.start;
      Guideline start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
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

      id = R.id.top;
      Guideline top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.wrapperFolderImage;
      FrameLayout wrapperFolderImage = ViewBindings.findChildViewById(rootView, id);
      if (wrapperFolderImage == null) {
        break missingId;
      }

      return new ItemKbFolderListBinding((ConstraintLayout) rootView, arrow, bottom, clickableArea,
          end, binding_folderImage, highLightedContent, start, subtitle, title, top,
          wrapperFolderImage);
    }
    // getResourceName turns the failed id into its full resource name; the NullPointerException
    // then propagates out of bind and inflate uncaught.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
