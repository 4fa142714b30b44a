/*
 * Binds the profile layout: from a root LinearLayout it looks up a toolbar, refresh and scroll
 * containers, user text views and four preview views from the achievements UI package, and it
 * wraps the avatar child in a ViewProfileAvatarBinding. inflate creates the tree and passes it to
 * bind. bind either returns a binding whose fields are all non-null or throws, naming the first id
 * it could not find.
 */
package com.torleno.islearn.feature_profile_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.torleno.islearn.achievements_ui.BadgesPreviewView;
import com.torleno.islearn.achievements_ui.CertificatesPreviewView;
import com.torleno.islearn.achievements_ui.LeaderboardPreviewView;
import com.torleno.islearn.achievements_ui.PointsPreviewView;
import com.torleno.islearn.feature_profile_impl.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four preview fields are custom view classes. bind's assignments cast each found view to
   * its field type, so the layout must use these classes or subclasses under their ids.
   */
  @NonNull
  public final BadgesPreviewView badgesListPreview;

  @NonNull
  public final CertificatesPreviewView certificatesPreview;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final PointsPreviewView pointsPreview;

  /**
   * A nested binding built from the profileAvatar child; it is the same class the personal-info
   * binding uses for avatarLayout.
   */
  @NonNull
  public final ViewProfileAvatarBinding profileAvatar;

  @NonNull
  public final LeaderboardPreviewView rankPreview;

  @NonNull
  public final SwipeRefreshLayout refresher;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout userData;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userName;

  /**
   * Private; bind is the only caller, and only after every lookup succeeded.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull BadgesPreviewView badgesListPreview, @NonNull CertificatesPreviewView certificatesPreview, @NonNull FrameLayout fragmentContainer, @NonNull PointsPreviewView pointsPreview, @NonNull ViewProfileAvatarBinding profileAvatar, @NonNull LeaderboardPreviewView rankPreview, @NonNull SwipeRefreshLayout refresher, @NonNull NestedScrollView scrollView, @NonNull MaterialToolbar toolbar, @NonNull LinearLayout userData, @NonNull TextView userEmail, @NonNull TextView userName) {
    this.rootView = rootView;
    this.badgesListPreview = badgesListPreview;
    this.certificatesPreview = certificatesPreview;
    this.fragmentContainer = fragmentContainer;
    this.pointsPreview = pointsPreview;
    this.profileAvatar = profileAvatar;
    this.rankPreview = rankPreview;
    this.refresher = refresher;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.userData = userData;
    this.userEmail = userEmail;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the full overload with a null parent and no attachment.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand means the returned root is always the inflated
    // view itself. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first null, leaving its id in id for the message
    // after the block. For example, with pointsPreview and userName both absent, only
    // pointsPreview is reported.
    missingId: {
      id = R.id.badgesListPreview;
      BadgesPreviewView badgesListPreview = ViewBindings.findChildViewById(rootView, id);
      if (badgesListPreview == null) {
        break missingId;
      }

      id = R.id.certificatesPreview;
      CertificatesPreviewView certificatesPreview = ViewBindings.findChildViewById(rootView, id);
      if (certificatesPreview == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.pointsPreview;
      PointsPreviewView pointsPreview = ViewBindings.findChildViewById(rootView, id);
      if (pointsPreview == null) {
        break missingId;
      }

      id = R.id.profileAvatar;
      // Fetched as a plain View because only its nested binding is kept.
      View profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }
      // If that child lacks avatar or changeAvatar, this throws its own exception naming that id
      // and skips the remaining lookups here.
      ViewProfileAvatarBinding binding_profileAvatar = ViewProfileAvatarBinding.bind(profileAvatar);

      id = R.id.rankPreview;
      LeaderboardPreviewView rankPreview = ViewBindings.findChildViewById(rootView, id);
      if (rankPreview == null) {
        break missingId;
      }

      id = R.id.refresher;
      SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userData;
      LinearLayout userData = ViewBindings.findChildViewById(rootView, id);
      if (userData == null) {
        break missingId;
      }

      id = R.id.userEmail;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here, after all lookups, so a wrong root
      // type surfaces as a ClassCastException rather than a missing-id message.
      return new FragmentProfileBinding((LinearLayout) rootView, badgesListPreview, certificatesPreview, fragmentContainer, pointsPreview, binding_profileAvatar, rankPreview, refresher, scrollView, toolbar, userData, userEmail, userName);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
