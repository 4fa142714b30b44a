/*
 * Writes DbBookmark objects: put sends the uid string and the indexBookmark int in a single native
 * call and copies the id the store assigns back onto the bookmark.
 */
package com.torleno.islearn.coreobjectbox.db.knowledgeBase;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbBookmark}.
 */
public final class DbBookmarkCursor extends Cursor<DbBookmark> {
    static final class Factory implements CursorFactory<DbBookmark> {
        @Override
        public Cursor<DbBookmark> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbBookmarkCursor(tx, cursor, boxStore);
        }
    }

    private static final DbBookmark_.DbBookmarkIdGetter ID_GETTER = DbBookmark_.__ID_GETTER;

    private static final int __ID_uid = DbBookmark_.uid.id;
    private static final int __ID_indexBookmark = DbBookmark_.indexBookmark.id;

    public DbBookmarkCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbBookmark_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbBookmark entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbBookmark entity) {
        String uid = entity.getUid();
        // A null uid gets property id 0, so its slot is skipped rather than written.
        int __id1 = uid != null ? __ID_uid : 0;

        // Only the first string slot and the first int slot are used, and every other pair passes
        // id 0. FIRST and COMPLETE together make this the only call of the put, and an entity id
        // of 0 requests a new id.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __id1, uid, 0, null, 0, null,
            0, null, 0, 0, 0, 0, 0, 0,
            __ID_indexBookmark, entity.getIndexBookmark(), 0, 0, 0, 0,
            0, 0.0f, 0, 0.0);

        // Keeps the object's id in step with its row so a later put updates that row.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
