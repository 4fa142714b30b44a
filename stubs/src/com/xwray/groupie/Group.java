// Stand-in for com.xwray.groupie (groupie, not served here): a node of the adapter's list, one item
// or several, that reports its changes to the observer above it.
package com.xwray.groupie;

import androidx.annotation.NonNull;

public interface Group {
  int getItemCount();

  @NonNull
  Item getItem(int position);

  /** The flat position of the item in this group, or -1. */
  int getPosition(@NonNull Item item);

  void registerGroupDataObserver(@NonNull GroupDataObserver groupDataObserver);

  void unregisterGroupDataObserver(@NonNull GroupDataObserver groupDataObserver);
}
