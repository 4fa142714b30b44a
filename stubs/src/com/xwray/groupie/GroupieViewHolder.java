// Stand-in for com.xwray.groupie (groupie, not served here): the view holder of an Item's row.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {
  @Nullable
  private Item<?> item;

  public GroupieViewHolder(@NonNull View rootView) {
    super(rootView);
  }

  void bind(@NonNull Item<?> item) {
    this.item = item;
  }

  /** Called when the row is recycled; subclasses drop their listeners here. */
  public void unbind() {
    item = null;
  }

  @Nullable
  public Item<?> getItem() {
    return item;
  }

  @NonNull
  public View getRoot() {
    return itemView;
  }
}
