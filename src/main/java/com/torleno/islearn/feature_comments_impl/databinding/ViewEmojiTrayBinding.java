/*
 * Binds the recyclerView and totalCount children of the view_emoji_tray layout. Unlike the other
 * bindings, its inflate places the layout's views directly into the caller's parent and binds that
 * parent. As a result, getRoot returns the parent the caller passed in, not a view created from
 * the layout. bind looks up recyclerView first and then totalCount, and throws naming the first
 * one it cannot find.
 */
package com.torleno.islearn.feature_comments_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_comments_impl.R;

public final class ViewEmojiTrayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView totalCount;

  private ViewEmojiTrayBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView, @NonNull TextView totalCount) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.totalCount = totalCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmojiTrayBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation does not stop Java callers from passing null, so this check fails at once
    // with the message "parent" before any inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent. The layout's views therefore end
    // up inside parent, which is why the next line binds parent.
    inflater.inflate(R.layout.view_emoji_tray, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEmojiTrayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.totalCount;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      // No cast is applied, so the root may be any View type, including the caller's own
      // container.
      return new ViewEmojiTrayBinding(rootView, recyclerView, totalCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
