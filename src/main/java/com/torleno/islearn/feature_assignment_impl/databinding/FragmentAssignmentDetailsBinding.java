/*
 * Holds typed references to every required view of the assignment details layout, rooted at a
 * NestedScrollView that also serves as scrollView. Both inflate overloads inflate the layout
 * without attaching it, add it to the parent only when asked, and pass the root to bind. bind
 * looks the children up by id in a fixed order and stops at the first absent one, throwing a
 * NullPointerException that names it. The curator and unenroll blocks are wrapped in their own
 * nested bindings instead of being kept as raw views.
 */
package com.torleno.islearn.feature_assignment_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.corecontentui.databinding.LayInfoviewUnenrollBinding;
import com.torleno.islearn.corecontentui.ui.view.duration.CourseInfoTableView;
import com.torleno.islearn.coreui.ui.view.ExpandableTextView;
import com.torleno.islearn.feature_assignment_impl.R;

public final class FragmentAssignmentDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView attachmentItems;

  @NonNull
  public final TextView attachmentTitle;

  @NonNull
  public final FrameLayout curatorGroup;

  @NonNull
  public final ExpandableTextView description;

  @NonNull
  public final LinearLayout descriptionGroup;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final View durationDivider;

  @NonNull
  public final CourseInfoTableView infoViewDuration;

  /**
   * A nested binding over the curator block; callers reach that block's children through it.
   */
  @NonNull
  public final LayCuratorBinding infoviewCurator;

  @NonNull
  public final LayInfoviewUnenrollBinding infoviewUnenroll;

  @NonNull
  public final RecyclerView previews;

  /**
   * This is the same object as rootView; bind takes it from the root by cast rather than by id
   * lookup.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout unenrollGroup;

  private FragmentAssignmentDetailsBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView attachmentItems, @NonNull TextView attachmentTitle, @NonNull FrameLayout curatorGroup, @NonNull ExpandableTextView description, @NonNull LinearLayout descriptionGroup, @NonNull TextView descriptionTitle, @NonNull View durationDivider, @NonNull CourseInfoTableView infoViewDuration, @NonNull LayCuratorBinding infoviewCurator, @NonNull LayInfoviewUnenrollBinding infoviewUnenroll, @NonNull RecyclerView previews, @NonNull NestedScrollView scrollView, @NonNull FrameLayout unenrollGroup) {
    this.rootView = rootView;
    this.attachmentItems = attachmentItems;
    this.attachmentTitle = attachmentTitle;
    this.curatorGroup = curatorGroup;
    this.description = description;
    this.descriptionGroup = descriptionGroup;
    this.descriptionTitle = descriptionTitle;
    this.durationDivider = durationDivider;
    this.infoViewDuration = infoViewDuration;
    this.infoviewCurator = infoviewCurator;
    this.infoviewUnenroll = infoviewUnenroll;
    this.previews = previews;
    this.scrollView = scrollView;
    this.unenrollGroup = unenrollGroup;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssignmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ size attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssignmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so bind runs on the layout's own root, while a
    // non-null parent still supplies LayoutParams. attachToParent true needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_assignment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssignmentDetailsBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after any break the code below the block knows which view was
    // missing.
    int id;
    missingId: {
      id = R.id.attachmentItems;
      RecyclerView attachmentItems = ViewBindings.findChildViewById(rootView, id);
      if (attachmentItems == null) {
        break missingId;
      }

      id = R.id.attachmentTitle;
      TextView attachmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (attachmentTitle == null) {
        break missingId;
      }

      id = R.id.curatorGroup;
      FrameLayout curatorGroup = ViewBindings.findChildViewById(rootView, id);
      if (curatorGroup == null) {
        break missingId;
      }

      id = R.id.description;
      ExpandableTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionGroup;
      LinearLayout descriptionGroup = ViewBindings.findChildViewById(rootView, id);
      if (descriptionGroup == null) {
        break missingId;
      }

      id = R.id.descriptionTitle;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.durationDivider;
      View durationDivider = ViewBindings.findChildViewById(rootView, id);
      if (durationDivider == null) {
        break missingId;
      }

      id = R.id.infoViewDuration;
      CourseInfoTableView infoViewDuration = ViewBindings.findChildViewById(rootView, id);
      if (infoViewDuration == null) {
        break missingId;
      }

      id = R.id.infoviewCurator;
      // Looked up as a plain View and wrapped by LayCuratorBinding.bind only after the null check,
      // so the nested bind never receives null.
      View infoviewCurator = ViewBindings.findChildViewById(rootView, id);
      if (infoviewCurator == null) {
        break missingId;
      }
      LayCuratorBinding binding_infoviewCurator = LayCuratorBinding.bind(infoviewCurator);

      id = R.id.infoviewUnenroll;
      View infoviewUnenroll = ViewBindings.findChildViewById(rootView, id);
      if (infoviewUnenroll == null) {
        break missingId;
      }
      LayInfoviewUnenrollBinding binding_infoviewUnenroll = LayInfoviewUnenrollBinding.bind(infoviewUnenroll);

      id = R.id.previews;
      RecyclerView previews = ViewBindings.findChildViewById(rootView, id);
      if (previews == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up, so the root must be a NestedScrollView,
      // otherwise a ClassCastException is thrown.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.unenrollGroup;
      FrameLayout unenrollGroup = ViewBindings.findChildViewById(rootView, id);
      if (unenrollGroup == null) {
        break missingId;
      }

      // Reached only when all twelve looked-up views were found.
      return new FragmentAssignmentDetailsBinding((NestedScrollView) rootView, attachmentItems, attachmentTitle, curatorGroup, description, descriptionGroup, descriptionTitle, durationDivider, infoViewDuration, binding_infoviewCurator, binding_infoviewUnenroll, previews, scrollView, unenrollGroup);
    }
    // Reached only after a break. getResourceName turns the failing id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
