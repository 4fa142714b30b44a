// Stand-in for com.xwray.groupie:groupie-viewbinding (not served here): an Item bound through the
// view binding of its layout.
package com.xwray.groupie.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.Item;

import java.util.List;

public abstract class BindableItem<T extends ViewBinding> extends Item<GroupieViewHolder<T>> {
  public BindableItem() {
    super();
  }

  public BindableItem(long id) {
    super(id);
  }

  @NonNull
  protected abstract T initializeViewBinding(@NonNull View view);

  @NonNull
  @Override
  public GroupieViewHolder<T> createViewHolder(@NonNull View itemView) {
    return new GroupieViewHolder<>(initializeViewBinding(itemView));
  }

  @Override
  public void bind(@NonNull GroupieViewHolder<T> viewHolder, int position) {
    bind(viewHolder.binding, position);
  }

  @Override
  public void bind(@NonNull GroupieViewHolder<T> viewHolder, int position, @NonNull List<Object> payloads) {
    bind(viewHolder.binding, position, payloads);
  }

  public abstract void bind(@NonNull T viewBinding, int position);

  public void bind(@NonNull T viewBinding, int position, @NonNull List<Object> payloads) {
    bind(viewBinding, position);
  }
}
