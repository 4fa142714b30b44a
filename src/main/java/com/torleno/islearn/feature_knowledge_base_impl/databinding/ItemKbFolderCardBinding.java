/*
 * Binds the folder card item layout: inflate builds the view tree and hands its root to bind,
 * which finds each required child by id and wraps the folderImage child in a nested
 * ViewFolderImageBinding. Binding is all-or-nothing, as the first id not found ends it with a
 * NullPointerException naming that resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_knowledge_base_impl.R;

public final class ItemKbFolderCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * Nested binding over the folderImage view, so the image's own children are reached through this
   * object's fields rather than through a plain View.
   */
  @NonNull
  public final ViewFolderImageBinding folderImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final FrameLayout wrapperFolderImage;

  private ItemKbFolderCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ViewFolderImageBinding folderImage,
      @NonNull TextView name, @NonNull FrameLayout wrapperFolderImage) {
    this.rootView = rootView;
    this.description = description;
    this.folderImage = folderImage;
    this.name = name;
    this.wrapperFolderImage = wrapperFolderImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKbFolderCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKbFolderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; parent only supplies layout params, and the explicit
    // addView below means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_kb_folder_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKbFolderCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.folderImage;
      // Fetched as a plain View because it is handed straight to the nested bind.
      View folderImage = ViewBindings.findChildViewById(rootView, id);
      if (folderImage == null) {
        break missingId;
      }
      // Runs before name and wrapperFolderImage are looked up, so any exception from the nested
      // bind is raised ahead of those checks.
      ViewFolderImageBinding binding_folderImage = ViewFolderImageBinding.bind(folderImage);

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.wrapperFolderImage;
      FrameLayout wrapperFolderImage = ViewBindings.findChildViewById(rootView, id);
      if (wrapperFolderImage == null) {
        break missingId;
      }

      // rootView is cast here, after all lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException at this point.
      return new ItemKbFolderCardBinding((ConstraintLayout) rootView, description,
          binding_folderImage, name, wrapperFolderImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
