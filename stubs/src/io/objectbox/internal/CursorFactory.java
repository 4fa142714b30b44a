// Stand-in for io.objectbox.internal.CursorFactory (ObjectBox ships no Arm native library that is
// served here): makes the generated cursor of an entity for a transaction.
package io.objectbox.internal;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public interface CursorFactory<T> {
    Cursor<T> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities);
}
