/*
 * Ties the twenty required child views of the base chat layout to typed, non-null fields. These
 * include the toolbar, the message list, the empty-state views, the message input, the overlay and
 * the scroll-down controls. inflate builds the tree from fragment_base_chat and passes its root to
 * bind. bind resolves each child by id in alphabetical field order and constructs the binding only
 * when all are present. Otherwise it throws a NullPointerException naming the first id it could
 * not find. getRoot returns the CoordinatorLayout that the caller shows.
 */
package com.torleno.islearn.feature_messaging_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.torleno.islearn.core_ui_kit.fragments.EmptyScreenView;
import com.torleno.islearn.core_ui_kit.view.SelectOverlayView;
import com.torleno.islearn.coreui.ui.view.AvatarView;
import com.torleno.islearn.coreui.ui.view.RectangleBadgeView;
import com.torleno.islearn.feature_messaging_impl.R;
import com.torleno.islearn.feature_messaging_impl.ui.view.messageInput.MessageInputView;

public final class FragmentBaseChatBinding implements ViewBinding {
  /**
   * Comes from casting the inflated root in bind, so the layout's top element must be a
   * CoordinatorLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView chatName;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView counterValue;

  @NonNull
  public final TextView employeeName;

  @NonNull
  public final EmptyScreenView emptyScreenView;

  @NonNull
  public final NestedScrollView emptyScrollView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final TextView membersCount;

  @NonNull
  public final MessageInputView messageInputView;

  @NonNull
  public final SelectOverlayView overlay;

  @NonNull
  public final FrameLayout pickerContainer;

  @NonNull
  public final CardView scrollButton;

  @NonNull
  public final FrameLayout scrollDownLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarClickableArea;

  /**
   * Typed as plain View, so any view class may back the separator; callers get only View methods
   * without a cast.
   */
  @NonNull
  public final View toolbarSeparator;

  @NonNull
  public final RectangleBadgeView unreadMessagesCounter;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees every argument
   * was found before it is stored.
   */
  private FragmentBaseChatBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AvatarView avatar, @NonNull TextView chatName,
      @NonNull ConstraintLayout content, @NonNull TextView counterValue,
      @NonNull TextView employeeName, @NonNull EmptyScreenView emptyScreenView,
      @NonNull NestedScrollView emptyScrollView, @NonNull FrameLayout fragmentContainer,
      @NonNull RecyclerView items, @NonNull TextView membersCount,
      @NonNull MessageInputView messageInputView, @NonNull SelectOverlayView overlay,
      @NonNull FrameLayout pickerContainer, @NonNull CardView scrollButton,
      @NonNull FrameLayout scrollDownLayout, @NonNull MaterialToolbar toolbar,
      @NonNull ConstraintLayout toolbarClickableArea, @NonNull View toolbarSeparator,
      @NonNull RectangleBadgeView unreadMessagesCounter) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.avatar = avatar;
    this.chatName = chatName;
    this.content = content;
    this.counterValue = counterValue;
    this.employeeName = employeeName;
    this.emptyScreenView = emptyScreenView;
    this.emptyScrollView = emptyScrollView;
    this.fragmentContainer = fragmentContainer;
    this.items = items;
    this.membersCount = membersCount;
    this.messageInputView = messageInputView;
    this.overlay = overlay;
    this.pickerContainer = pickerContainer;
    this.scrollButton = scrollButton;
    this.scrollDownLayout = scrollDownLayout;
    this.toolbar = toolbar;
    this.toolbarClickableArea = toolbarClickableArea;
    this.toolbarSeparator = toolbarSeparator;
    this.unreadMessagesCounter = unreadMessagesCounter;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the caller to place the returned root into a
    // container, for example when a fragment returns it from onCreateView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when a parent is given, so the inflater returns the layout root
    // and not the parent. That root is what bind expects, and the add below then attaches it when
    // requested.
    View root = inflater.inflate(R.layout.fragment_base_chat, parent, false);
    // A true flag with a null parent throws on addView, so callers asking for attachment must
    // supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseChatBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a failed lookup it still holds the id that was not
    // found.
    int id;
    // Each null check breaks out of this labelled block, which skips the return and reaches the
    // throw after it.
    missingId: {
      // Lookups run in this fixed order and stop at the first gap. For example, if overlay is
      // absent, appBarLayout through messageInputView are found, id is then set to overlay, the
      // check breaks, and the error names overlay even if later views are also missing.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.chatName;
      TextView chatName = ViewBindings.findChildViewById(rootView, id);
      if (chatName == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.counterValue;
      TextView counterValue = ViewBindings.findChildViewById(rootView, id);
      if (counterValue == null) {
        break missingId;
      }

      id = R.id.employeeName;
      TextView employeeName = ViewBindings.findChildViewById(rootView, id);
      if (employeeName == null) {
        break missingId;
      }

      id = R.id.emptyScreenView;
      EmptyScreenView emptyScreenView = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenView == null) {
        break missingId;
      }

      id = R.id.emptyScrollView;
      NestedScrollView emptyScrollView = ViewBindings.findChildViewById(rootView, id);
      if (emptyScrollView == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.items;
      RecyclerView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.membersCount;
      TextView membersCount = ViewBindings.findChildViewById(rootView, id);
      if (membersCount == null) {
        break missingId;
      }

      id = R.id.messageInputView;
      MessageInputView messageInputView = ViewBindings.findChildViewById(rootView, id);
      if (messageInputView == null) {
        break missingId;
      }

      id = R.id.overlay;
      SelectOverlayView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.pickerContainer;
      FrameLayout pickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickerContainer == null) {
        break missingId;
      }

      id = R.id.scrollButton;
      CardView scrollButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollButton == null) {
        break missingId;
      }

      id = R.id.scrollDownLayout;
      FrameLayout scrollDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollDownLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarClickableArea;
      ConstraintLayout toolbarClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (toolbarClickableArea == null) {
        break missingId;
      }

      id = R.id.toolbarSeparator;
      View toolbarSeparator = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSeparator == null) {
        break missingId;
      }

      id = R.id.unreadMessagesCounter;
      RectangleBadgeView unreadMessagesCounter = ViewBindings.findChildViewById(rootView, id);
      if (unreadMessagesCounter == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The root cast here is the one place its
      // type is checked.
      return new FragmentBaseChatBinding((CoordinatorLayout) rootView, appBarLayout, avatar, chatName, content, counterValue, employeeName, emptyScreenView, emptyScrollView, fragmentContainer, items, membersCount, messageInputView, overlay, pickerContainer, scrollButton, scrollDownLayout, toolbar, toolbarClickableArea, toolbarSeparator, unreadMessagesCounter);
    }
    // Converts the stored numeric id into its resource name, so the exception message identifies
    // the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
