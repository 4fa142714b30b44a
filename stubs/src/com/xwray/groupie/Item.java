// Stand-in for com.xwray.groupie (groupie, not served here): one row of a GroupAdapter, with its
// layout, its view holder and its binding.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Has no click listeners, span size or swipe and drag directions, which the library's Item
 * carries.
 */
public abstract class Item<VH extends GroupieViewHolder> implements Group {
  private static final AtomicLong ID_COUNTER = new AtomicLong(0);

  private final long id;
  @Nullable
  private GroupDataObserver parentDataObserver;

  public Item() {
    this(ID_COUNTER.decrementAndGet());
  }

  public Item(long id) {
    this.id = id;
  }

  public long getId() {
    return id;
  }

  @LayoutRes
  public abstract int getLayout();

  public int getViewType() {
    return getLayout();
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public VH createViewHolder(@NonNull View itemView) {
    return (VH) new GroupieViewHolder(itemView);
  }

  public abstract void bind(@NonNull VH viewHolder, int position);

  public void bind(@NonNull VH viewHolder, int position, @NonNull List<Object> payloads) {
    bind(viewHolder, position);
  }

  public void unbind(@NonNull VH viewHolder) {
    viewHolder.unbind();
  }

  public boolean isSameAs(@NonNull Item<?> other) {
    return getViewType() == other.getViewType() && getId() == other.getId();
  }

  public boolean hasSameContentAs(@NonNull Item<?> other) {
    return equals(other);
  }

  @Nullable
  public Object getChangePayload(@NonNull Item<?> newItem) {
    return null;
  }

  public void notifyChanged() {
    notifyChanged(null);
  }

  public void notifyChanged(@Nullable Object payload) {
    if (parentDataObserver != null) {
      parentDataObserver.onItemChanged(this, 0, payload);
    }
  }

  @Override
  public int getItemCount() {
    return 1;
  }

  @NonNull
  @Override
  public Item getItem(int position) {
    if (position != 0) {
      throw new IndexOutOfBoundsException("Wanted item at position " + position + " but an Item is a Group of size 1");
    }
    return this;
  }

  @Override
  public int getPosition(@NonNull Item item) {
    return this == item ? 0 : -1;
  }

  @Override
  public void registerGroupDataObserver(@NonNull GroupDataObserver groupDataObserver) {
    parentDataObserver = groupDataObserver;
  }

  @Override
  public void unregisterGroupDataObserver(@NonNull GroupDataObserver groupDataObserver) {
    parentDataObserver = null;
  }
}
