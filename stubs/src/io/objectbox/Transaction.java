// Stand-in for io.objectbox.Transaction (ObjectBox ships no Arm native library that is served
// here): a write transaction of a BoxStore. It keeps what it changed so that it can be rolled back,
// and which entity types it changed so that their observers hear of it after the commit.
package io.objectbox;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Transaction {
    final BoxStore store;
    final List<Runnable> undo = new ArrayList<>();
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

    void abort() {
        for (int i = undo.size() - 1; i >= 0; i--) {
            undo.get(i).run();
        }
        undo.clear();
    }
}
