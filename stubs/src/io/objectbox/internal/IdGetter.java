// Stand-in for io.objectbox.internal.IdGetter (ObjectBox ships no Arm native library that is served
// here): reads an entity's id.
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
