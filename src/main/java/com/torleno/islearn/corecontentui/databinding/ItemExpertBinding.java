/*
 * Wraps the item_expert layout, a FrameLayout root holding one included layout, in a binding. bind
 * finds that included view and binds it with LayCourseExpertBinding. Callers reach the expert's
 * button, avatar and texts through courseExpertGroup, since this class has no fields of its own
 * for them.
 */
package com.torleno.islearn.corecontentui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.corecontentui.R;

public final class ItemExpertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayCourseExpertBinding courseExpertGroup;

  private ItemExpertBinding(@NonNull FrameLayout rootView, @NonNull LayCourseExpertBinding courseExpertGroup) {
    this.rootView = rootView;
    this.courseExpertGroup = courseExpertGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_expert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.courseExpertGroup;
      // Looked up as a plain View because its typed children are resolved by the nested binding,
      // not here.
      View courseExpertGroup = ViewBindings.findChildViewById(rootView, id);
      if (courseExpertGroup == null) {
        break missingId;
      }
      // The nested bind runs its own checks and throws its own exception naming whichever of its
      // four views is missing. It also casts this view to LinearLayout, so the included layout's
      // root must be that type.
      LayCourseExpertBinding binding_courseExpertGroup = LayCourseExpertBinding.bind(courseExpertGroup);

      return new ItemExpertBinding((FrameLayout) rootView, binding_courseExpertGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
