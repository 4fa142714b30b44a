// Stand-in for com.xwray.groupie (groupie, not served here): a RecyclerView adapter over a list of
// groups, flattened into rows; changes are applied with DiffUtil through Item.isSameAs,
// hasSameContentAs and getChangePayload.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Keeps a flat copy of the rows that is rebuilt and diffed on every add, update or reported
 * change; the library's add and change notices go straight to ranged notifications without a diff.
 */
public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> implements GroupDataObserver {
  private final List<Group> groups = new ArrayList<>();
  private List<Item> rows = new ArrayList<>();

  public void update(@NonNull Collection<? extends Group> newGroups) {
    for (Group group : groups) {
      group.unregisterGroupDataObserver(this);
    }
    groups.clear();
    for (Group group : newGroups) {
      group.registerGroupDataObserver(this);
      groups.add(group);
    }
    dispatchRows();
  }

  public void add(@NonNull Group group) {
    group.registerGroupDataObserver(this);
    groups.add(group);
    dispatchRows();
  }

  public void addAll(@NonNull Collection<? extends Group> newGroups) {
    for (Group group : newGroups) {
      group.registerGroupDataObserver(this);
      groups.add(group);
    }
    dispatchRows();
  }

  public void clear() {
    update(new ArrayList<Group>());
  }

  @NonNull
  public Item getItem(int position) {
    return rows.get(position);
  }

  public int getAdapterPosition(@NonNull Item item) {
    return rows.indexOf(item);
  }

  @Override
  public int getItemCount() {
    return rows.size();
  }

  @Override
  public int getItemViewType(int position) {
    return rows.get(position).getViewType();
  }

  @Override
  public long getItemId(int position) {
    return rows.get(position).getId();
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    Item<VH> prototype = null;
    for (Item row : rows) {
      if (row.getViewType() == viewType) {
        prototype = row;
        break;
      }
    }
    View itemView = LayoutInflater.from(parent.getContext()).inflate(prototype.getLayout(), parent, false);
    return prototype.createViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(@NonNull VH holder, int position) {
    // bound through the payload form below
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
    Item<VH> item = rows.get(position);
    holder.bind(item);
    item.bind(holder, position, payloads);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onViewRecycled(@NonNull VH holder) {
    Item<VH> item = (Item<VH>) holder.getItem();
    if (item != null) {
      item.unbind(holder);
    } else {
      holder.unbind();
    }
  }

  @Override
  public void onChanged(@NonNull Group group) {
    dispatchRows();
  }

  @Override
  public void onItemChanged(@NonNull Group group, int position, Object payload) {
    // The position argument is unused: a change from a nested group re-diffs all rows, where the
    // library notifies the group's adapter position plus that offset.
    int adapterPosition = group instanceof Item ? rows.indexOf(group) : -1;
    if (adapterPosition >= 0) {
      notifyItemChanged(adapterPosition, payload);
    } else {
      dispatchRows();
    }
  }

  private void dispatchRows() {
    final List<Item> oldRows = rows;
    final List<Item> newRows = new ArrayList<>();
    for (Group group : groups) {
      for (int i = 0; i < group.getItemCount(); i++) {
        newRows.add(group.getItem(i));
      }
    }
    DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
      @Override
      public int getOldListSize() {
        return oldRows.size();
      }

      @Override
      public int getNewListSize() {
        return newRows.size();
      }

      @SuppressWarnings("unchecked")
      @Override
      public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return newRows.get(newItemPosition).isSameAs(oldRows.get(oldItemPosition));
      }

      @SuppressWarnings("unchecked")
      @Override
      public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return newRows.get(newItemPosition).hasSameContentAs(oldRows.get(oldItemPosition));
      }

      @SuppressWarnings("unchecked")
      @Override
      public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return oldRows.get(oldItemPosition).getChangePayload(newRows.get(newItemPosition));
      }
    });
    rows = newRows;
    result.dispatchUpdatesTo(this);
  }
}
