/*
 * Writes DbEventCategory objects into an ObjectBox store. Both string properties fit into one
 * native call, so put starts and completes the write at once and stores the returned id on the
 * object. Factory lets the store create the cursor per transaction.
 */
package com.torleno.islearn.coreobjectbox.db.events;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbEventCategory}.
 */
public final class DbEventCategoryCursor extends Cursor<DbEventCategory> {
    static final class Factory implements CursorFactory<DbEventCategory> {
        @Override
        public Cursor<DbEventCategory> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbEventCategoryCursor(tx, cursor, boxStore);
        }
    }

    private static final DbEventCategory_.DbEventCategoryIdGetter ID_GETTER = DbEventCategory_.__ID_GETTER;

    private static final int __ID_serverId = DbEventCategory_.serverId.id;
    private static final int __ID_name = DbEventCategory_.name.id;

    public DbEventCategoryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbEventCategory_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbEventCategory entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbEventCategory entity) {
        String serverId = entity.getServerId();
        int __id1 = serverId != null ? __ID_serverId : 0;
        String name = entity.getName();
        int __id2 = name != null ? __ID_name : 0;

        // The call takes four string slots; serverId and name fill two of them and the other two
        // get id 0. An entity id of 0 inserts a new category, and any other id overwrites the
        // stored category with that id.
        long __assignedId = collect400000(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __id1, serverId, __id2, name, 0, null, 0, null);

        // With the id kept on the object, putting the same category again updates it instead of
        // inserting a duplicate.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
