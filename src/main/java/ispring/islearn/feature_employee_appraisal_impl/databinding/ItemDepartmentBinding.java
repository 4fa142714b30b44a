/*
 * View binding for the item_department layout: inflate builds the view tree and hands it to bind,
 * which looks up the two text views by id and wraps them with the root. The root LinearLayout also
 * serves as sessionClickableArea, so both fields point to one view. A missing child makes bind
 * throw a NullPointerException that names that id.
 */
package ispring.islearn.feature_employee_appraisal_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ispring.islearn.feature_employee_appraisal_impl.R;

public final class ItemDepartmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView askQuestion;

  @NonNull
  public final TextView departmentTitle;

  @NonNull
  public final LinearLayout sessionClickableArea;

  private ItemDepartmentBinding(@NonNull LinearLayout rootView, @NonNull TextView askQuestion, @NonNull TextView departmentTitle, @NonNull LinearLayout sessionClickableArea) {
    this.rootView = rootView;
    this.askQuestion = askQuestion;
    this.departmentTitle = departmentTitle;
    this.sessionClickableArea = sessionClickableArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so bind receives the layout's own root. Attaching is done
    // by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the id that was
    // missing, which the code after the block reports.
    missingId: {
      id = R.id.askQuestion;
      TextView askQuestion = ViewBindings.findChildViewById(rootView, id);
      if (askQuestion == null) {
        break missingId;
      }

      id = R.id.departmentTitle;
      TextView departmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (departmentTitle == null) {
        break missingId;
      }

      LinearLayout sessionClickableArea = (LinearLayout) rootView;

      return new ItemDepartmentBinding((LinearLayout) rootView, askQuestion, departmentTitle, sessionClickableArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
