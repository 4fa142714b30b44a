/*
 * Gives typed, final references to the views of the material-info fragment layout so callers reach
 * them without their own lookups. Both inflate overloads inflate the layout and pass the root to
 * bind, which can also be called directly on a view inflated elsewhere. bind finds every required
 * child by id in alphabetical order of id name and only then calls the private constructor, so a
 * returned binding has every view field set. The first id not found stops binding with a
 * NullPointerException that carries that id's resource name, and no partial binding is returned.
 */
package com.torleno.islearn.feature_knowledge_base_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.torleno.islearn.core_ui_kit.designSystem.ButtonComponent;
import com.torleno.islearn.core_ui_kit.view.stubScreen.StubScreenComponent;
import com.torleno.islearn.feature_knowledge_base_impl.R;

public final class FragmentKbMaterialInfoBinding implements ViewBinding {
  /**
   * Root passed to bind; it is cast to ConstraintLayout only after all child lookups succeed, so a
   * root of another class passes the lookups and then fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonComponent bookmarkButton;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final TextView description;

  @NonNull
  public final ButtonComponent downloadButton;

  @NonNull
  public final ButtonComponent downloadToStorageButton;

  @NonNull
  public final LinearProgressIndicator downloadingProgress;

  @NonNull
  public final Guideline end;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView negativeFeedbackButton;

  @NonNull
  public final ButtonComponent openButton;

  @NonNull
  public final ButtonComponent openCommentsButton;

  /**
   * The placeholder views are typed as plain View, so any view class carrying these ids satisfies
   * the lookup; each one is required on its own.
   */
  @NonNull
  public final View placeholder1;

  @NonNull
  public final View placeholder2;

  @NonNull
  public final View placeholder3;

  @NonNull
  public final View placeholder4;

  @NonNull
  public final View placeholder5;

  /**
   * ConstraintLayout Group under the id placeholders; a Group applies visibility changes to the
   * views it references in the layout, so one call on it can toggle them together.
   */
  @NonNull
  public final Group placeholders;

  @NonNull
  public final ImageView positiveFeedbackButton;

  @NonNull
  public final ButtonComponent shareButton;

  /**
   * Guidelines start and end are invisible ConstraintLayout helpers with no content, yet bind
   * treats them like any other required view.
   */
  @NonNull
  public final Guideline start;

  @NonNull
  public final StubScreenComponent stubScreen;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so instances come only from bind, after every lookup has succeeded; it stores the
   * references as given and checks nothing itself.
   */
  private FragmentKbMaterialInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonComponent bookmarkButton, @NonNull NestedScrollView content,
      @NonNull TextView description, @NonNull ButtonComponent downloadButton,
      @NonNull ButtonComponent downloadToStorageButton,
      @NonNull LinearProgressIndicator downloadingProgress, @NonNull Guideline end,
      @NonNull ImageView icon, @NonNull ImageView negativeFeedbackButton,
      @NonNull ButtonComponent openButton, @NonNull ButtonComponent openCommentsButton,
      @NonNull View placeholder1, @NonNull View placeholder2, @NonNull View placeholder3,
      @NonNull View placeholder4, @NonNull View placeholder5, @NonNull Group placeholders,
      @NonNull ImageView positiveFeedbackButton, @NonNull ButtonComponent shareButton,
      @NonNull Guideline start, @NonNull StubScreenComponent stubScreen,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bookmarkButton = bookmarkButton;
    this.content = content;
    this.description = description;
    this.downloadButton = downloadButton;
    this.downloadToStorageButton = downloadToStorageButton;
    this.downloadingProgress = downloadingProgress;
    this.end = end;
    this.icon = icon;
    this.negativeFeedbackButton = negativeFeedbackButton;
    this.openButton = openButton;
    this.openCommentsButton = openCommentsButton;
    this.placeholder1 = placeholder1;
    this.placeholder2 = placeholder2;
    this.placeholder3 = placeholder3;
    this.placeholder4 = placeholder4;
    this.placeholder5 = placeholder5;
    this.placeholders = placeholders;
    this.positiveFeedbackButton = positiveFeedbackButton;
    this.shareButton = shareButton;
    this.start = start;
    this.stubScreen = stubScreen;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout type, returning the same root object
   * that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes are not resolved
   * against any container.
   */
  @NonNull
  public static FragmentKbMaterialInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKbMaterialInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater only uses parent to build layout params;
    // attaching happens explicitly below, and a true flag therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kb_material_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the lookups and failure rules are the same as for a view
    // bound directly.
    return bind(root);
  }

  @NonNull
  public static FragmentKbMaterialInfoBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any null lookup breaks out to the code after it and skips the constructor
    // call; reaching the return inside means nothing was missing.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed. Example: if description is absent, bookmarkButton and content are found, id
      // becomes R.id.description, the lookup returns null, and the message names description.
      id = R.id.bookmarkButton;
      // The found view is cast to the declared type on assignment, so a view with this id but
      // another class fails with ClassCastException instead of the missing-id error.
      ButtonComponent bookmarkButton = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      ButtonComponent downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.downloadToStorageButton;
      ButtonComponent downloadToStorageButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadToStorageButton == null) {
        break missingId;
      }

      // downloadToStorageButton is checked before downloadingProgress because the id names are
      // ordered by character code, where uppercase T sorts before lowercase i.
      id = R.id.downloadingProgress;
      LinearProgressIndicator downloadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadingProgress == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.negativeFeedbackButton;
      ImageView negativeFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeFeedbackButton == null) {
        break missingId;
      }

      id = R.id.openButton;
      ButtonComponent openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.openCommentsButton;
      ButtonComponent openCommentsButton = ViewBindings.findChildViewById(rootView, id);
      if (openCommentsButton == null) {
        break missingId;
      }

      id = R.id.placeholder1;
      View placeholder1 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder1 == null) {
        break missingId;
      }

      id = R.id.placeholder2;
      View placeholder2 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder2 == null) {
        break missingId;
      }

      id = R.id.placeholder3;
      View placeholder3 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder3 == null) {
        break missingId;
      }

      id = R.id.placeholder4;
      View placeholder4 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder4 == null) {
        break missingId;
      }

      id = R.id.placeholder5;
      View placeholder5 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder5 == null) {
        break missingId;
      }

      id = R.id.placeholders;
      Group placeholders = ViewBindings.findChildViewById(rootView, id);
      if (placeholders == null) {
        break missingId;
      }

      id = R.id.positiveFeedbackButton;
      ImageView positiveFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveFeedbackButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ButtonComponent shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.start;
      Guideline start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.stubScreen;
      StubScreenComponent stubScreen = ViewBindings.findChildViewById(rootView, id);
      if (stubScreen == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when the block completes without a break, which requires every id above to
      // resolve.
      return new FragmentKbMaterialInfoBinding((ConstraintLayout) rootView, bookmarkButton, content,
          description, downloadButton, downloadToStorageButton, downloadingProgress, end, icon,
          negativeFeedbackButton, openButton, openCommentsButton, placeholder1, placeholder2,
          placeholder3, placeholder4, placeholder5, placeholders, positiveFeedbackButton,
          shareButton, start, stubScreen, subtitle, title, toolbar);
    }
    // Turns the numeric id into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is caught here, so the exception propagates out of bind and out of either inflate
    // overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
