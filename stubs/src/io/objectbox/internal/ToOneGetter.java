// Stand-in for io.objectbox.internal.ToOneGetter (ObjectBox ships no Arm native library that is
// served here): hands out an entity's ToOne field.
package io.objectbox.internal;

import io.objectbox.relation.ToOne;

public interface ToOneGetter<SOURCE> {
    <TARGET> ToOne<TARGET> getToOne(SOURCE object);
}
