/*
 * Gives typed access to the title layout's root row, its track icon and its two text views.
 * inflate builds the layout and hands its root to bind, which looks the three children up in a
 * fixed order and either returns a binding holding all of them or throws.
 */
package com.torleno.islearn.corecontentui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.corecontentui.R;

public final class ViewInfoviewTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView learningTrackIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvType;

  private ViewInfoviewTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView learningTrackIcon, @NonNull TextView titleText, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.learningTrackIcon = learningTrackIcon;
    this.titleText = titleText;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfoviewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInfoviewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only lends layout parameters; addView then attaches it, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_infoview_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInfoviewTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a failed lookup breaks out with id naming that view: with
    // the icon present and titleText absent, the message names titleText even if tvType is absent
    // too.
    missingId: {
      id = R.id.learningTrackIcon;
      ImageView learningTrackIcon = ViewBindings.findChildViewById(rootView, id);
      if (learningTrackIcon == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // rootView must be the layout's root row, since it is cast to LinearLayout.
      return new ViewInfoviewTitleBinding((LinearLayout) rootView, learningTrackIcon, titleText, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
