/*
 * Holds typed references to the views of fragment_downloads, whose root is a LinearLayout: a
 * toolbar, menu and settings icons, the list, a delete button and an empty block with image and
 * text. inflate creates the root and hands it to bind, which finds each child by id and throws
 * with the resource name of the first one not found. The root has no field of its own here and is
 * reached only through getRoot.
 */
package com.torleno.islearn.feature_content_list_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_content_list_impl.R;

public final class FragmentDownloadsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final ImageView emptyListImage;

  @NonNull
  public final TextView emptyViewText;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so each instance has passed bind's checks and holds no null view.
   */
  private FragmentDownloadsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView content, @NonNull Button deleteButton, @NonNull LinearLayout emptyContainer, @NonNull ImageView emptyListImage, @NonNull TextView emptyViewText, @NonNull ImageView menu, @NonNull ImageView settings, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.deleteButton = deleteButton;
    this.emptyContainer = emptyContainer;
    this.emptyListImage = emptyListImage;
    this.emptyViewText = emptyViewText;
    this.menu = menu;
    this.settings = settings;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent still supplies layout params; addView then attaches it
    // when asked.
    View root = inflater.inflate(R.layout.fragment_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadsBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so it names the missing view when the block is left.
    int id;
    missingId: {
      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // This id comes from core_ui_kit's R, not this module's, but the button must still lie below
      // this root or bind fails with that library's resource name.
      id = com.torleno.islearn.core_ui_kit.R.id.deleteButton;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.emptyListImage;
      ImageView emptyListImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListImage == null) {
        break missingId;
      }

      id = R.id.emptyViewText;
      TextView emptyViewText = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewText == null) {
        break missingId;
      }

      // menu is checked before settings and toolbar, so a missing menu is reported even if those
      // are missing too.
      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight children were found; the root is cast to LinearLayout, which
      // fails with ClassCastException rather than the missing-view message if the layout's root is
      // another type.
      return new FragmentDownloadsBinding((LinearLayout) rootView, content, deleteButton, emptyContainer, emptyListImage, emptyViewText, menu, settings, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
