/*
 * View binding for item_assignment_info. It holds course and curator rows, an expandable
 * description, separate file and image lists, and a percent tip. inflate builds the layout, and
 * bind resolves the eight required children by id and throws on the first one absent, so none of
 * the public fields is null.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_assignment_assessment_impl.R;
import com.torleno.islearn.feature_assignment_assessment_impl.ui.ExpandableTextComponent;

public final class ItemAssignmentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout courseFlow;

  @NonNull
  public final TextView courseText;

  @NonNull
  public final LinearLayout curatorFlow;

  @NonNull
  public final TextView curatorText;

  @NonNull
  public final ExpandableTextComponent description;

  /**
   * filesRecyclerView and imagesRecyclerView are two independent lists, and bind requires both to
   * exist in the layout.
   */
  @NonNull
  public final RecyclerView filesRecyclerView;

  @NonNull
  public final RecyclerView imagesRecyclerView;

  @NonNull
  public final TextView percentTip;

  private ItemAssignmentInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout courseFlow, @NonNull TextView courseText, @NonNull LinearLayout curatorFlow, @NonNull TextView curatorText, @NonNull ExpandableTextComponent description, @NonNull RecyclerView filesRecyclerView, @NonNull RecyclerView imagesRecyclerView, @NonNull TextView percentTip) {
    this.rootView = rootView;
    this.courseFlow = courseFlow;
    this.courseText = courseText;
    this.curatorFlow = curatorFlow;
    this.curatorText = curatorText;
    this.description = description;
    this.filesRecyclerView = filesRecyclerView;
    this.imagesRecyclerView = imagesRecyclerView;
    this.percentTip = percentTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssignmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssignmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the binding wraps the item's own root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_assignment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssignmentInfoBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order courseFlow, courseText, curatorFlow, curatorText,
    // description, filesRecyclerView, imagesRecyclerView, percentTip. id is updated before each
    // lookup, so a layout missing both curatorText and percentTip reports curatorText.
    missingId: {
      id = R.id.courseFlow;
      LinearLayout courseFlow = ViewBindings.findChildViewById(rootView, id);
      if (courseFlow == null) {
        break missingId;
      }

      id = R.id.courseText;
      TextView courseText = ViewBindings.findChildViewById(rootView, id);
      if (courseText == null) {
        break missingId;
      }

      id = R.id.curatorFlow;
      LinearLayout curatorFlow = ViewBindings.findChildViewById(rootView, id);
      if (curatorFlow == null) {
        break missingId;
      }

      id = R.id.curatorText;
      TextView curatorText = ViewBindings.findChildViewById(rootView, id);
      if (curatorText == null) {
        break missingId;
      }

      id = R.id.description;
      // The found view is cast to ExpandableTextComponent, so a view of another class under this
      // id throws ClassCastException instead of being reported as missing.
      ExpandableTextComponent description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.filesRecyclerView;
      RecyclerView filesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filesRecyclerView == null) {
        break missingId;
      }

      id = R.id.imagesRecyclerView;
      RecyclerView imagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.percentTip;
      TextView percentTip = ViewBindings.findChildViewById(rootView, id);
      if (percentTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemAssignmentInfoBinding((LinearLayout) rootView, courseFlow, courseText, curatorFlow, curatorText, description, filesRecyclerView, imagesRecyclerView, percentTip);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
