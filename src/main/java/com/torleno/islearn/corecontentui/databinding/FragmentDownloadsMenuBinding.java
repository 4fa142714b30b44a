/*
 * Binds the fragment_downloads_menu layout, whose root FrameLayout holds a DownloadsStatusIcon.
 * inflate builds the view tree and hands it to bind, which looks up the child by id and throws if
 * it is absent, so a constructed binding always has both views.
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

import com.torleno.islearn.core_ui_kit.fragments.downloads.DownloadsStatusIcon;
import com.torleno.islearn.corecontentui.R;

public final class FragmentDownloadsMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout downloadIconLayout;

  @NonNull
  public final DownloadsStatusIcon downloadStatusIcon;

  private FragmentDownloadsMenuBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout downloadIconLayout, @NonNull DownloadsStatusIcon downloadStatusIcon) {
    this.rootView = rootView;
    this.downloadIconLayout = downloadIconLayout;
    this.downloadStatusIcon = downloadStatusIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added by hand afterwards, so the returned root is
    // always the inflated view itself. Passing attachToParent true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.fragment_downloads_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadsMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as downloadIconLayout, so the same FrameLayout is stored as both
      // rootView and downloadIconLayout; the cast throws ClassCastException if the root is another
      // view type.
      FrameLayout downloadIconLayout = (FrameLayout) rootView;

      id = R.id.downloadStatusIcon;
      // Searches the root's children for the id and gives null when none matches.
      DownloadsStatusIcon downloadStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadStatusIcon == null) {
        // Leaving the labeled block skips the return and reaches the error path with id still
        // holding the missing view's id.
        break missingId;
      }

      return new FragmentDownloadsMenuBinding((FrameLayout) rootView, downloadIconLayout, downloadStatusIcon);
    }
    // The resource name of the missing id makes the exception message name the view, for example
    // ending in id/downloadStatusIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
