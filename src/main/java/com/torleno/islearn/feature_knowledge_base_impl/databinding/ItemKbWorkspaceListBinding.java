/*
 * Holds typed references to the views of the item_kb_workspace_list layout, a ConstraintLayout row
 * with four guidelines and four text views. The inflate overloads inflate that layout and forward
 * its root to bind. bind requires every one of the eight children and builds the binding through
 * the private constructor. Only the final view references are kept.
 */
package com.torleno.islearn.feature_knowledge_base_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_knowledge_base_impl.R;

public final class ItemKbWorkspaceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottom;

  @NonNull
  public final Guideline end;

  @NonNull
  public final TextView firstChar;

  @NonNull
  public final TextView highLightedDescription;

  @NonNull
  public final Guideline start;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline top;

  /**
   * Private, so every instance comes from bind with all references already checked for null.
   */
  private ItemKbWorkspaceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottom, @NonNull Guideline end, @NonNull TextView firstChar,
      @NonNull TextView highLightedDescription, @NonNull Guideline start,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull Guideline top) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.end = end;
    this.firstChar = firstChar;
    this.highLightedDescription = highLightedDescription;
    this.start = start;
    this.subtitle = subtitle;
    this.title = title;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKbWorkspaceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, leaving the caller to add the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKbWorkspaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater. The parent is only consulted for layout parameters,
    // and attaching is left to the explicit addView call.
    View root = inflater.inflate(R.layout.item_kb_workspace_list, parent, false);
    // This branch dereferences parent, so a null parent combined with true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the fixed order below, and the first one that is absent ends the search and
   * decides which id the error reports.
   */
  @NonNull
  public static ItemKbWorkspaceListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottom;
      Guideline bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.firstChar;
      TextView firstChar = ViewBindings.findChildViewById(rootView, id);
      if (firstChar == null) {
        break missingId;
      }

      id = R.id.highLightedDescription;
      TextView highLightedDescription = ViewBindings.findChildViewById(rootView, id);
      if (highLightedDescription == null) {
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

      // The root is cast only once all eight lookups have passed, and it must be a
      // ConstraintLayout or the cast throws.
      return new ItemKbWorkspaceListBinding((ConstraintLayout) rootView, bottom, end, firstChar,
          highLightedDescription, start, subtitle, title, top);
    }
    // Converts the stored id into its resource name for the message. For example, if subtitle is
    // absent, bottom through start have been found and the message ends in id/subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
