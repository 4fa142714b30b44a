/*
 * Saves DbRankGroup objects to ObjectBox. The store creates cursors through the nested Factory
 * exposed by DbRankGroup_. put sends name and userRank in one call and copies the resulting id
 * back. The id is not offset here, so the group id plus one named on DbRankGroup has to be set by
 * the caller.
 */
package com.torleno.islearn.coreobjectbox.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbRankGroup}.
 */
public final class DbRankGroupCursor extends Cursor<DbRankGroup> {
    static final class Factory implements CursorFactory<DbRankGroup> {
        @Override
        public Cursor<DbRankGroup> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbRankGroupCursor(tx, cursor, boxStore);
        }
    }

    private static final DbRankGroup_.DbRankGroupIdGetter ID_GETTER = DbRankGroup_.__ID_GETTER;

    private static final int __ID_name = DbRankGroup_.name.id;
    private static final int __ID_userRank = DbRankGroup_.userRank.id;

    public DbRankGroupCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbRankGroup_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbRankGroup entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbRankGroup entity) {
        String name = entity.getName();
        // A null name gets id 0 and is not written.
        int __id1 = name != null ? __ID_name : 0;

        // Only the first string slot and the first int slot are filled; all long, byte-array,
        // float and double slots are unused.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __id1, name, 0, null, 0, null,
            0, null, 0, 0, 0, 0, 0, 0,
            __ID_userRank, entity.getUserRank(), 0, 0, 0, 0,
            0, 0.0f, 0, 0.0);

        // Copies the assigned id to the object so that repeated puts update one record.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
