/*
 * Binds the personal-info layout: from an inflated or given root LinearLayout it looks up
 * thirty-five child views by id, wraps one of them in its own ViewProfileAvatarBinding, and
 * exposes them as final fields. The inflate overloads create the view tree and hand it to bind.
 * bind checks the views one by one and then either builds the binding through the private
 * constructor or throws, naming the first id it could not find. Every field is set once and the
 * binding holds no other state, so a holder reads views directly without further lookups.
 */
package com.torleno.islearn.feature_profile_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.torleno.islearn.feature_profile_impl.R;

public final class FragmentPersonalInfoBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the given root to LinearLayout only at the
   * end, so a layout whose top element is another type fails with a ClassCastException after all
   * child lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * about and phone are typed EditText, while their Hint and Value siblings are TextViews. The
   * type comes from the assignment in bind, so a view of another class under one of these ids
   * fails with a ClassCastException at that step.
   */
  @NonNull
  public final EditText about;

  @NonNull
  public final LinearLayout aboutField;

  @NonNull
  public final TextView aboutHint;

  @NonNull
  public final TextView aboutValue;

  /**
   * A nested binding rather than a view, built over the child found under the avatarLayout id; it
   * gives access to that child's own avatar and changeAvatar views.
   */
  @NonNull
  public final ViewProfileAvatarBinding avatarLayout;

  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView copyUrlButton;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout leaveStatusClickableArea;

  @NonNull
  public final TextView leaveStatusHint;

  @NonNull
  public final ImageView leaveStatusIcon;

  @NonNull
  public final TextView leaveStatusValue;

  @NonNull
  public final TextView leaveStatusVisibilityIndicator;

  @NonNull
  public final LinearLayout loginFieldGroup;

  @NonNull
  public final TextView loginHint;

  @NonNull
  public final ImageView loginInfoButton;

  @NonNull
  public final TextView loginValue;

  @NonNull
  public final TextView openProfileCard;

  @NonNull
  public final FrameLayout openProfileCardClickableArea;

  @NonNull
  public final TextView openWebVersion;

  @NonNull
  public final FrameLayout openWebVersionClickableArea;

  @NonNull
  public final EditText phone;

  @NonNull
  public final LinearLayout phoneField;

  @NonNull
  public final TextView phoneHint;

  @NonNull
  public final TextView phoneValue;

  @NonNull
  public final SwipeRefreshLayout refresher;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ProgressBar saveProgressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Typed as a plain View, so any view class under the touchBlocker id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View touchBlocker;

  @NonNull
  public final TextView urlHint;

  @NonNull
  public final TextView urlValue;

  @NonNull
  public final TextView userName;

  /**
   * Private, so every instance comes from bind with all views already checked non-null; the
   * arguments follow the same order as the fields.
   */
  private FragmentPersonalInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText about, @NonNull LinearLayout aboutField, @NonNull TextView aboutHint, @NonNull TextView aboutValue, @NonNull ViewProfileAvatarBinding avatarLayout, @NonNull FrameLayout buttonLayout, @NonNull LinearLayout contentLayout, @NonNull ImageView copyUrlButton, @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout leaveStatusClickableArea, @NonNull TextView leaveStatusHint, @NonNull ImageView leaveStatusIcon, @NonNull TextView leaveStatusValue, @NonNull TextView leaveStatusVisibilityIndicator, @NonNull LinearLayout loginFieldGroup, @NonNull TextView loginHint, @NonNull ImageView loginInfoButton, @NonNull TextView loginValue, @NonNull TextView openProfileCard, @NonNull FrameLayout openProfileCardClickableArea, @NonNull TextView openWebVersion, @NonNull FrameLayout openWebVersionClickableArea, @NonNull EditText phone, @NonNull LinearLayout phoneField, @NonNull TextView phoneHint, @NonNull TextView phoneValue, @NonNull SwipeRefreshLayout refresher, @NonNull Button saveButton, @NonNull ProgressBar saveProgressBar, @NonNull NestedScrollView scrollView, @NonNull MaterialToolbar toolbar, @NonNull View touchBlocker, @NonNull TextView urlHint, @NonNull TextView urlValue, @NonNull TextView userName) {
    this.rootView = rootView;
    this.about = about;
    this.aboutField = aboutField;
    this.aboutHint = aboutHint;
    this.aboutValue = aboutValue;
    this.avatarLayout = avatarLayout;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.copyUrlButton = copyUrlButton;
    this.fragmentContainer = fragmentContainer;
    this.leaveStatusClickableArea = leaveStatusClickableArea;
    this.leaveStatusHint = leaveStatusHint;
    this.leaveStatusIcon = leaveStatusIcon;
    this.leaveStatusValue = leaveStatusValue;
    this.leaveStatusVisibilityIndicator = leaveStatusVisibilityIndicator;
    this.loginFieldGroup = loginFieldGroup;
    this.loginHint = loginHint;
    this.loginInfoButton = loginInfoButton;
    this.loginValue = loginValue;
    this.openProfileCard = openProfileCard;
    this.openProfileCardClickableArea = openProfileCardClickableArea;
    this.openWebVersion = openWebVersion;
    this.openWebVersionClickableArea = openWebVersionClickableArea;
    this.phone = phone;
    this.phoneField = phoneField;
    this.phoneHint = phoneHint;
    this.phoneValue = phoneValue;
    this.refresher = refresher;
    this.saveButton = saveButton;
    this.saveProgressBar = saveProgressBar;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.touchBlocker = touchBlocker;
    this.urlHint = urlHint;
    this.urlValue = urlValue;
    this.userName = userName;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attachment, so the root has no
   * parent-derived layout params.
   */
  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, which would make it return the parent instead of
    // the inflated root. parent, when given, still supplies layout params, and the add is done by
    // hand just below.
    View root = inflater.inflate(R.layout.fragment_personal_info, parent, false);
    // A true flag with a null parent ends in a NullPointerException at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching, so breaking out of the labelled block
    // leaves the id of the first view not found, and no later lookup runs. For example, a layout
    // lacking both about and userName reports only about.
    missingId: {
      id = R.id.about;
      // findChildViewById searches the root's children and returns null rather than throwing when
      // nothing matches, which the null check below relies on.
      EditText about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.aboutField;
      LinearLayout aboutField = ViewBindings.findChildViewById(rootView, id);
      if (aboutField == null) {
        break missingId;
      }

      id = R.id.aboutHint;
      TextView aboutHint = ViewBindings.findChildViewById(rootView, id);
      if (aboutHint == null) {
        break missingId;
      }

      id = R.id.aboutValue;
      TextView aboutValue = ViewBindings.findChildViewById(rootView, id);
      if (aboutValue == null) {
        break missingId;
      }

      id = R.id.avatarLayout;
      // Looked up as a plain View because only the binding built from it on the next step is
      // stored.
      View avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }
      // The nested bind runs its own checks and throws its own exception. A missing avatar or
      // changeAvatar inside this child is therefore reported by those ids, not by avatarLayout,
      // and the lookups after this one never run.
      ViewProfileAvatarBinding binding_avatarLayout = ViewProfileAvatarBinding.bind(avatarLayout);

      id = R.id.buttonLayout;
      FrameLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.copyUrlButton;
      ImageView copyUrlButton = ViewBindings.findChildViewById(rootView, id);
      if (copyUrlButton == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.leaveStatusClickableArea;
      LinearLayout leaveStatusClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (leaveStatusClickableArea == null) {
        break missingId;
      }

      id = R.id.leaveStatusHint;
      TextView leaveStatusHint = ViewBindings.findChildViewById(rootView, id);
      if (leaveStatusHint == null) {
        break missingId;
      }

      id = R.id.leaveStatusIcon;
      ImageView leaveStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (leaveStatusIcon == null) {
        break missingId;
      }

      id = R.id.leaveStatusValue;
      TextView leaveStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (leaveStatusValue == null) {
        break missingId;
      }

      id = R.id.leaveStatusVisibilityIndicator;
      TextView leaveStatusVisibilityIndicator = ViewBindings.findChildViewById(rootView, id);
      if (leaveStatusVisibilityIndicator == null) {
        break missingId;
      }

      id = R.id.loginFieldGroup;
      LinearLayout loginFieldGroup = ViewBindings.findChildViewById(rootView, id);
      if (loginFieldGroup == null) {
        break missingId;
      }

      id = R.id.loginHint;
      TextView loginHint = ViewBindings.findChildViewById(rootView, id);
      if (loginHint == null) {
        break missingId;
      }

      id = R.id.loginInfoButton;
      ImageView loginInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (loginInfoButton == null) {
        break missingId;
      }

      id = R.id.loginValue;
      TextView loginValue = ViewBindings.findChildViewById(rootView, id);
      if (loginValue == null) {
        break missingId;
      }

      id = R.id.openProfileCard;
      TextView openProfileCard = ViewBindings.findChildViewById(rootView, id);
      if (openProfileCard == null) {
        break missingId;
      }

      id = R.id.openProfileCardClickableArea;
      FrameLayout openProfileCardClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (openProfileCardClickableArea == null) {
        break missingId;
      }

      id = R.id.openWebVersion;
      TextView openWebVersion = ViewBindings.findChildViewById(rootView, id);
      if (openWebVersion == null) {
        break missingId;
      }

      id = R.id.openWebVersionClickableArea;
      FrameLayout openWebVersionClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (openWebVersionClickableArea == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneField;
      LinearLayout phoneField = ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }

      id = R.id.phoneHint;
      TextView phoneHint = ViewBindings.findChildViewById(rootView, id);
      if (phoneHint == null) {
        break missingId;
      }

      id = R.id.phoneValue;
      TextView phoneValue = ViewBindings.findChildViewById(rootView, id);
      if (phoneValue == null) {
        break missingId;
      }

      id = R.id.refresher;
      SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.saveProgressBar;
      ProgressBar saveProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (saveProgressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The view under this id must be a MaterialToolbar or a subclass, else the cast implied by
      // the assignment fails.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.touchBlocker;
      View touchBlocker = ViewBindings.findChildViewById(rootView, id);
      if (touchBlocker == null) {
        break missingId;
      }

      id = R.id.urlHint;
      TextView urlHint = ViewBindings.findChildViewById(rootView, id);
      if (urlHint == null) {
        break missingId;
      }

      id = R.id.urlValue;
      TextView urlValue = ViewBindings.findChildViewById(rootView, id);
      if (urlValue == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; it passes the nested binding, not the raw
      // avatarLayout view.
      return new FragmentPersonalInfoBinding((LinearLayout) rootView, about, aboutField, aboutHint, aboutValue, binding_avatarLayout, buttonLayout, contentLayout, copyUrlButton, fragmentContainer, leaveStatusClickableArea, leaveStatusHint, leaveStatusIcon, leaveStatusValue, leaveStatusVisibilityIndicator, loginFieldGroup, loginHint, loginInfoButton, loginValue, openProfileCard, openProfileCardClickableArea, openWebVersion, openWebVersionClickableArea, phone, phoneField, phoneHint, phoneValue, refresher, saveButton, saveProgressBar, scrollView, toolbar, touchBlocker, urlHint, urlValue, userName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id. The exception type is NullPointerException, though the cause is a missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
