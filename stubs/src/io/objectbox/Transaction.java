// Stand-in for io.objectbox.Transaction (ObjectBox ships no Arm native library that is served
// here): a write transaction of a BoxStore. It holds its own copies of the tables and links it
// changes, which the store takes over on commit, and which entity types it changed, whose observers
// then hear of it.
package io.objectbox;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Transaction {
    final BoxStore store;
    final Map<Integer, BoxStore.Table> tables = new HashMap<>();
    final Map<Integer, Map<Long, Set<Long>>> links = new HashMap<>();
    final Set<Integer> changedEntityIds = new HashSet<>();

    Transaction(BoxStore store) {
        this.store = store;
    }

    public BoxStore getStore() {
        return store;
    }

    <T> Cursor<T> createCursor(EntityInfo<T> entityInfo) {
        return entityInfo.getCursorFactory().createCursor(this, store.nextCursorHandle(), store);
    }
}
