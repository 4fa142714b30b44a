// Stand-in for com.xwray.groupie (groupie, not served here): told when a group's items change.
package com.xwray.groupie;

import androidx.annotation.NonNull;

public interface GroupDataObserver {
  void onChanged(@NonNull Group group);

  void onItemChanged(@NonNull Group group, int position, Object payload);
}
