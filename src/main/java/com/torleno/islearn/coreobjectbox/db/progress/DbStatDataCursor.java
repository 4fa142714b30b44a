/*
 * Writes DbStatData objects into the store. The Factory is handed out through DbStatData_, and put
 * stores statId and stats in one call, then writes the assigned id back onto the object.
 */
package com.torleno.islearn.coreobjectbox.db.progress;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbStatData}.
 */
public final class DbStatDataCursor extends Cursor<DbStatData> {
    static final class Factory implements CursorFactory<DbStatData> {
        @Override
        public Cursor<DbStatData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbStatDataCursor(tx, cursor, boxStore);
        }
    }

    private static final DbStatData_.DbStatDataIdGetter ID_GETTER = DbStatData_.__ID_GETTER;

    private static final int __ID_statId = DbStatData_.statId.id;
    private static final int __ID_stats = DbStatData_.stats.id;

    public DbStatDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbStatData_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbStatData entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbStatData entity) {
        String stats = entity.getStats();
        // A null stats gets property id 0, so no value is written for it.
        int __id1 = stats != null ? __ID_stats : 0;

        // One string and one long fit a single collect313311 call, so FIRST and COMPLETE are
        // combined and entity.getId() is passed at once; an id of 0 yields a new id.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __id1, stats, 0, null, 0, null,
            0, null, __ID_statId, entity.getStatId(), 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0,
            0, 0.0f, 0, 0.0);

        entity.setId(__assignedId);
        return __assignedId;
    }
}
