/*
 * Writes DbService objects into an ObjectBox store with one collect call that carries its three
 * Strings, then sets the assigned id on the object.
 */
package com.torleno.islearn.coreobjectbox.db.services;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbService}.
 */
public final class DbServiceCursor extends Cursor<DbService> {
    static final class Factory implements CursorFactory<DbService> {
        @Override
        public Cursor<DbService> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbServiceCursor(tx, cursor, boxStore);
        }
    }

    private static final DbService_.DbServiceIdGetter ID_GETTER = DbService_.__ID_GETTER;

    private static final int __ID_url = DbService_.url.id;
    private static final int __ID_title = DbService_.title.id;
    private static final int __ID_description = DbService_.description.id;

    public DbServiceCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbService_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbService entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbService entity) {
        String url = entity.getUrl();
        // An id of 0 makes collect skip the pair; description is the one nullable field, and it is
        // left out of the record when null.
        int __id1 = url != null ? __ID_url : 0;
        String title = entity.getTitle();
        int __id2 = title != null ? __ID_title : 0;
        String description = entity.getDescription();
        int __id3 = description != null ? __ID_description : 0;

        // collect400000 has four String pairs, and the fourth is unused. The record is keyed by
        // entity.getId(), and 0 asks the store for a new id.
        long __assignedId = collect400000(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __id1, url, __id2, title, __id3, description, 0, null);

        entity.setId(__assignedId);
        return __assignedId;
    }
}
