// Stand-in for com.xwray.groupie (groupie, not served here): a header group with children that are
// shown only while the group is expanded.
package com.xwray.groupie;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Any add or toggle here notifies observers of a whole change, even while collapsed; the library
 * sends ranged inserts and removals only for visible children.
 */
public class ExpandableGroup implements Group, GroupDataObserver {
  private final Group parent;
  private final List<Group> children = new ArrayList<>();
  private final List<GroupDataObserver> observers = new ArrayList<>();
  private boolean isExpanded;

  public ExpandableGroup(@NonNull Group expandableItem) {
    this(expandableItem, false);
  }

  public ExpandableGroup(@NonNull Group expandableItem, boolean isExpanded) {
    this.parent = expandableItem;
    this.isExpanded = isExpanded;
    parent.registerGroupDataObserver(this);
    ((ExpandableItem) expandableItem).setExpandableGroup(this);
  }

  public void add(@NonNull Group group) {
    group.registerGroupDataObserver(this);
    children.add(group);
    notifyChanged();
  }

  public void addAll(@NonNull Collection<? extends Group> groups) {
    for (Group group : groups) {
      group.registerGroupDataObserver(this);
      children.add(group);
    }
    notifyChanged();
  }

  public boolean isExpanded() {
    return isExpanded;
  }

  public void setExpanded(boolean isExpanded) {
    if (this.isExpanded != isExpanded) {
      onToggleExpanded();
    }
  }

  public void onToggleExpanded() {
    isExpanded = !isExpanded;
    notifyChanged();
  }

  @Override
  public int getItemCount() {
    int count = parent.getItemCount();
    if (isExpanded) {
      for (Group child : children) {
        count += child.getItemCount();
      }
    }
    return count;
  }

  @NonNull
  @Override
  public Item getItem(int position) {
    if (position < parent.getItemCount()) {
      return parent.getItem(position);
    }
    int offset = position - parent.getItemCount();
    for (Group child : children) {
      if (offset < child.getItemCount()) {
        return child.getItem(offset);
      }
      offset -= child.getItemCount();
    }
    throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + getItemCount() + " items");
  }

  @Override
  public int getPosition(@NonNull Item item) {
    int position = parent.getPosition(item);
    if (position >= 0) {
      return position;
    }
    int offset = parent.getItemCount();
    for (Group child : children) {
      int inChild = child.getPosition(item);
      if (inChild >= 0) {
        return offset + inChild;
      }
      offset += child.getItemCount();
    }
    return -1;
  }

  @Override
  public void registerGroupDataObserver(@NonNull GroupDataObserver groupDataObserver) {
    observers.add(groupDataObserver);
  }

  @Override
  public void unregisterGroupDataObserver(@NonNull GroupDataObserver groupDataObserver) {
    observers.remove(groupDataObserver);
  }

  @Override
  public void onChanged(@NonNull Group group) {
    notifyChanged();
  }

  @Override
  public void onItemChanged(@NonNull Group group, int position, Object payload) {
    for (GroupDataObserver observer : new ArrayList<>(observers)) {
      // The child's position is passed on unshifted; the library adds the child's offset within
      // the group.
      observer.onItemChanged(this, position, payload);
    }
  }

  private void notifyChanged() {
    for (GroupDataObserver observer : new ArrayList<>(observers)) {
      observer.onChanged(this);
    }
  }
}
