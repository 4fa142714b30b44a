// Stand-in for io.objectbox.internal.ToManyGetter (ObjectBox ships no Arm native library that is
// served here): hands out an entity's to-many list.
package io.objectbox.internal;

import java.util.List;

public interface ToManyGetter<SOURCE> {
    <TARGET> List<TARGET> getToMany(SOURCE object);
}
