/*
 * Holds typed references to the views of the complaint layout. These are a LinearLayout root, five
 * rows each made of a LinearLayout and an ImageView, an EditText, a progress bar and a toolbar.
 * inflate creates the layout and hands its root to bind, which looks up each view by id. bind
 * builds the binding only when all thirteen are found. A view that cannot be found ends in a
 * NullPointerException naming its resource, so the layout and this class must change together.
 */
package com.torleno.islearn.feature_terms_of_use.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_terms_of_use.R;

public final class FragmentComplaintBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. It is not one of the thirteen looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView candidImageIcon;

  @NonNull
  public final LinearLayout candidImageLayout;

  @NonNull
  public final EditText complaintExtraInfo;

  @NonNull
  public final ImageView deceptionIcon;

  @NonNull
  public final LinearLayout deceptionLayout;

  @NonNull
  public final ImageView otherIcon;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView spamIcon;

  @NonNull
  public final LinearLayout spamLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView violenceAndHostilityIcon;

  @NonNull
  public final LinearLayout violenceAndHostilityLayout;

  /**
   * Private, so instances come only from bind, which passes every view already checked as
   * non-null.
   */
  private FragmentComplaintBinding(@NonNull LinearLayout rootView, @NonNull ImageView candidImageIcon, @NonNull LinearLayout candidImageLayout, @NonNull EditText complaintExtraInfo, @NonNull ImageView deceptionIcon, @NonNull LinearLayout deceptionLayout, @NonNull ImageView otherIcon, @NonNull LinearLayout otherLayout, @NonNull ProgressBar progressBar, @NonNull ImageView spamIcon, @NonNull LinearLayout spamLayout, @NonNull Toolbar toolbar, @NonNull ImageView violenceAndHostilityIcon, @NonNull LinearLayout violenceAndHostilityLayout) {
    this.rootView = rootView;
    this.candidImageIcon = candidImageIcon;
    this.candidImageLayout = candidImageLayout;
    this.complaintExtraInfo = complaintExtraInfo;
    this.deceptionIcon = deceptionIcon;
    this.deceptionLayout = deceptionLayout;
    this.otherIcon = otherIcon;
    this.otherLayout = otherLayout;
    this.progressBar = progressBar;
    this.spamIcon = spamIcon;
    this.spamLayout = spamLayout;
    this.toolbar = toolbar;
    this.violenceAndHostilityIcon = violenceAndHostilityIcon;
    this.violenceAndHostilityLayout = violenceAndHostilityLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the root is added by hand below. Layout params
    // still come from the parent when one is given.
    View root = inflater.inflate(R.layout.fragment_complaint, parent, false);
    // attachToParent with a null parent throws here, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComplaintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A labeled block: each lookup stores its id in id before searching, so a break leaves id
    // holding the view that was not found.
    missingId: {
      id = R.id.candidImageIcon;
      // Lookups run in the fields' alphabetical order. The first failure stops the search, so only
      // one absent view is reported even if several are absent.
      ImageView candidImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (candidImageIcon == null) {
        break missingId;
      }

      id = R.id.candidImageLayout;
      LinearLayout candidImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (candidImageLayout == null) {
        break missingId;
      }

      id = R.id.complaintExtraInfo;
      EditText complaintExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (complaintExtraInfo == null) {
        break missingId;
      }

      id = R.id.deceptionIcon;
      ImageView deceptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (deceptionIcon == null) {
        break missingId;
      }

      id = R.id.deceptionLayout;
      LinearLayout deceptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (deceptionLayout == null) {
        break missingId;
      }

      id = R.id.otherIcon;
      ImageView otherIcon = ViewBindings.findChildViewById(rootView, id);
      if (otherIcon == null) {
        break missingId;
      }

      id = R.id.otherLayout;
      LinearLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spamIcon;
      ImageView spamIcon = ViewBindings.findChildViewById(rootView, id);
      if (spamIcon == null) {
        break missingId;
      }

      id = R.id.spamLayout;
      LinearLayout spamLayout = ViewBindings.findChildViewById(rootView, id);
      if (spamLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.violenceAndHostilityIcon;
      ImageView violenceAndHostilityIcon = ViewBindings.findChildViewById(rootView, id);
      if (violenceAndHostilityIcon == null) {
        break missingId;
      }

      id = R.id.violenceAndHostilityLayout;
      LinearLayout violenceAndHostilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (violenceAndHostilityLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found. The cast needs the layout's root to be a
      // LinearLayout, or it throws ClassCastException.
      return new FragmentComplaintBinding((LinearLayout) rootView, candidImageIcon, candidImageLayout, complaintExtraInfo, deceptionIcon, deceptionLayout, otherIcon, otherLayout, progressBar, spamIcon, spamLayout, toolbar, violenceAndHostilityIcon, violenceAndHostilityLayout);
    }
    // getResourceName turns the stored id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
