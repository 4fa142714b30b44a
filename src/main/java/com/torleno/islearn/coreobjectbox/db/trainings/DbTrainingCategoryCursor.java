/*
 * Writes a DbTrainingCategory into ObjectBox in a single native call, since its two strings fit in
 * one collect400000.
 */
package com.torleno.islearn.coreobjectbox.db.trainings;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbTrainingCategory}.
 */
public final class DbTrainingCategoryCursor extends Cursor<DbTrainingCategory> {
    static final class Factory implements CursorFactory<DbTrainingCategory> {
        @Override
        public Cursor<DbTrainingCategory> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbTrainingCategoryCursor(tx, cursor, boxStore);
        }
    }

    private static final DbTrainingCategory_.DbTrainingCategoryIdGetter ID_GETTER = DbTrainingCategory_.__ID_GETTER;

    private static final int __ID_serverId = DbTrainingCategory_.serverId.id;
    private static final int __ID_name = DbTrainingCategory_.name.id;

    public DbTrainingCategoryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbTrainingCategory_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbTrainingCategory entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbTrainingCategory entity) {
        String serverId = entity.getServerId();
        int __id1 = serverId != null ? __ID_serverId : 0;
        String name = entity.getName();
        int __id2 = name != null ? __ID_name : 0;

        // The call is both first and last, so it carries PUT_FLAG_FIRST | PUT_FLAG_COMPLETE and
        // the entity id. A null serverId or name gets property id 0 and is left out. The returned
        // id is set on the entity, so a second put updates the same object instead of adding one.
        long __assignedId = collect400000(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __id1, serverId, __id2, name, 0, null, 0, null);

        entity.setId(__assignedId);
        return __assignedId;
    }
}
