/*
 * View binding for the item_employee layout: inflate builds the tree without attaching and passes
 * it to bind, which fetches each child view by id in turn. The root LinearLayout doubles as
 * clickableArea. The first id that cannot be found stops the lookups, and bind throws a
 * NullPointerException carrying that id's resource name.
 */
package ispring.islearn.feature_employee_appraisal_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.coreui.ui.view.AvatarView;

import ispring.islearn.feature_employee_appraisal_impl.R;

public final class ItemEmployeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView badge;

  @NonNull
  public final LinearLayout clickableArea;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView position;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final ImageView waitIcon;

  @NonNull
  public final TextView waitText;

  private ItemEmployeeBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatar, @NonNull TextView badge, @NonNull LinearLayout clickableArea, @NonNull TextView name, @NonNull TextView position, @NonNull ProgressBar progressView, @NonNull ImageView waitIcon, @NonNull TextView waitText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badge = badge;
    this.clickableArea = clickableArea;
    this.name = name;
    this.position = position;
    this.progressView = progressView;
    this.waitIcon = waitIcon;
    this.waitText = waitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params set on the root in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so bind receives the item root; parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so after a break id names the view that was missing.
    // For example, if name is absent, avatar and badge were already found and the error names
    // name's id.
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // No lookup is needed here: clickableArea is the root cast to LinearLayout, so it can never
      // be missing, and a listener set on it is set on the root.
      LinearLayout clickableArea = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.waitIcon;
      ImageView waitIcon = ViewBindings.findChildViewById(rootView, id);
      if (waitIcon == null) {
        break missingId;
      }

      id = R.id.waitText;
      TextView waitText = ViewBindings.findChildViewById(rootView, id);
      if (waitText == null) {
        break missingId;
      }

      return new ItemEmployeeBinding((LinearLayout) rootView, avatar, badge, clickableArea, name, position, progressView, waitIcon, waitText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
