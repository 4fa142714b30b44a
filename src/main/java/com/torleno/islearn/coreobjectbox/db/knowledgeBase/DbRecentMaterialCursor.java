/*
 * Writes DbRecentMaterial objects, whose only stored field besides the id is uid, in a single
 * native call, and copies the assigned id back onto the object.
 */
package com.torleno.islearn.coreobjectbox.db.knowledgeBase;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbRecentMaterial}.
 */
public final class DbRecentMaterialCursor extends Cursor<DbRecentMaterial> {
    static final class Factory implements CursorFactory<DbRecentMaterial> {
        @Override
        public Cursor<DbRecentMaterial> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbRecentMaterialCursor(tx, cursor, boxStore);
        }
    }

    private static final DbRecentMaterial_.DbRecentMaterialIdGetter ID_GETTER = DbRecentMaterial_.__ID_GETTER;

    private static final int __ID_uid = DbRecentMaterial_.uid.id;

    public DbRecentMaterialCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbRecentMaterial_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbRecentMaterial entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbRecentMaterial entity) {
        String uid = entity.getUid();
        // A null uid gets property id 0 and is not written.
        int __id1 = uid != null ? __ID_uid : 0;

        // uid takes the first of four string slots; the other three pass id 0 and null. FIRST and
        // COMPLETE together make this the whole put.
        long __assignedId = collect400000(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __id1, uid, 0, null, 0, null, 0, null);

        // Later puts of this object then update the same row instead of adding one.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
