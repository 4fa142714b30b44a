/*
 * Maps the item_description layout to typed view references. Both inflate overloads build the view
 * tree and pass its root to bind. bind finds the expandable text view and the title below that
 * root and keeps them, with the LinearLayout root, in a holder whose fields are final. bind also
 * accepts a tree that the caller inflated elsewhere.
 */
package com.torleno.islearn.corecontentui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.corecontentui.R;
import com.torleno.islearn.coreui.ui.view.ExpandableTextView;

public final class ItemDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView expandableTextView;

  @NonNull
  public final TextView learningPathDescriptionTitle;

  private ItemDescriptionBinding(@NonNull LinearLayout rootView, @NonNull ExpandableTextView expandableTextView, @NonNull TextView learningPathDescriptionTitle) {
    this.rootView = rootView;
    this.expandableTextView = expandableTextView;
    this.learningPathDescriptionTitle = learningPathDescriptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here: parent only supplies layout params, and the root
    // is added below. Passing attachToParent as true with a null parent therefore fails inside
    // addView.
    View root = inflater.inflate(R.layout.item_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just searched. The
    // exception below therefore names the first missing view in lookup order.
    missingId: {
      id = R.id.expandableTextView;
      ExpandableTextView expandableTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandableTextView == null) {
        break missingId;
      }

      id = R.id.learningPathDescriptionTitle;
      TextView learningPathDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (learningPathDescriptionTitle == null) {
        break missingId;
      }

      return new ItemDescriptionBinding((LinearLayout) rootView, expandableTextView, learningPathDescriptionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
