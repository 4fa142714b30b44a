/*
 * Connects the workspace card layout to typed view fields. inflate builds the view tree from
 * item_kb_workspace_card and hands its root to bind. bind looks up six child views by id and
 * either returns a binding holding all of them or throws. The fields are final and set once, so a
 * binding keeps the views it was built with, and getRoot returns the FrameLayout at the top.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_knowledge_base_impl.R;

public final class ItemKbWorkspaceCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView firstChar;

  @NonNull
  public final TextView materialsCount;

  @NonNull
  public final TextView name;

  @NonNull
  public final View spaceDefaultBackground;

  @NonNull
  public final ImageView spaceThumbnail;

  @NonNull
  public final View spaceThumbnailOverlay;

  /**
   * Private, so a binding is made only through bind, after all six views have been found.
   */
  private ItemKbWorkspaceCardBinding(@NonNull FrameLayout rootView, @NonNull TextView firstChar, @NonNull TextView materialsCount, @NonNull TextView name, @NonNull View spaceDefaultBackground, @NonNull ImageView spaceThumbnail, @NonNull View spaceThumbnailOverlay) {
    this.rootView = rootView;
    this.firstChar = firstChar;
    this.materialsCount = materialsCount;
    this.name = name;
    this.spaceDefaultBackground = spaceDefaultBackground;
    this.spaceThumbnail = spaceThumbnail;
    this.spaceThumbnailOverlay = spaceThumbnailOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKbWorkspaceCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKbWorkspaceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout params. Attaching is done by hand so that bind
    // receives the inflated root; inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.item_kb_workspace_card, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKbWorkspaceCardBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the shared error path after this block, and id still holds the
    // id that was not found.
    missingId: {
      id = R.id.firstChar;
      TextView firstChar = ViewBindings.findChildViewById(rootView, id);
      if (firstChar == null) {
        break missingId;
      }

      id = R.id.materialsCount;
      TextView materialsCount = ViewBindings.findChildViewById(rootView, id);
      if (materialsCount == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.spaceDefaultBackground;
      View spaceDefaultBackground = ViewBindings.findChildViewById(rootView, id);
      if (spaceDefaultBackground == null) {
        break missingId;
      }

      id = R.id.spaceThumbnail;
      ImageView spaceThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (spaceThumbnail == null) {
        break missingId;
      }

      id = R.id.spaceThumbnailOverlay;
      View spaceThumbnailOverlay = ViewBindings.findChildViewById(rootView, id);
      if (spaceThumbnailOverlay == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout whose root is another type fails here with a
      // ClassCastException.
      return new ItemKbWorkspaceCardBinding((FrameLayout) rootView, firstChar, materialsCount, name, spaceDefaultBackground, spaceThumbnail, spaceThumbnailOverlay);
    }
    // getResourceName gives the package:type/entry form, for example ending in id/firstChar, so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
