// Stand-in for com.xwray.groupie (groupie, not served here): the header of an ExpandableGroup, which
// is handed the group so that it can toggle it.
package com.xwray.groupie;

import androidx.annotation.NonNull;

public interface ExpandableItem {
  void setExpandableGroup(@NonNull ExpandableGroup onToggleListener);
}
