/*
 * Writes DbCapacity objects into an ObjectBox store with one native call that carries both
 * optional counts. Factory lets the store create the cursor for a transaction, and getId reads the
 * key through DbCapacity_.
 */
package com.torleno.islearn.coreobjectbox.db.events;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbCapacity}.
 */
public final class DbCapacityCursor extends Cursor<DbCapacity> {
    static final class Factory implements CursorFactory<DbCapacity> {
        @Override
        public Cursor<DbCapacity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbCapacityCursor(tx, cursor, boxStore);
        }
    }

    private static final DbCapacity_.DbCapacityIdGetter ID_GETTER = DbCapacity_.__ID_GETTER;

    private static final int __ID_available = DbCapacity_.available.id;
    private static final int __ID_total = DbCapacity_.total.id;

    public DbCapacityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbCapacity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbCapacity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbCapacity entity) {
        Integer available = entity.getAvailable();
        // An unknown count gets id 0 and is left unset rather than stored as 0, so "unknown" and
        // "zero" stay distinct.
        int __id1 = available != null ? __ID_available : 0;
        Integer total = entity.getTotal();
        int __id2 = total != null ? __ID_total : 0;

        // The call takes four long slots and needs only the first two. A count is unboxed only
        // when its id is nonzero, so a null never throws. For example, available 0 with total 20
        // stores both values, while available null with total 20 stores only total.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __id1, __id1 != 0 ? available : 0, __id2, __id2 != 0 ? total : 0, 0, 0, 0, 0);

        entity.setId(__assignedId);
        return __assignedId;
    }
}
