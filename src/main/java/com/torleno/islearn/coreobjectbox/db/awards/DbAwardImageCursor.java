/*
 * Writes DbAwardImage objects into the ObjectBox store: put pairs each of the two string fields
 * with its model property id and passes them, with the object's current id, to one native collect
 * call. It then stores the returned id back on the object.
 */
package com.torleno.islearn.coreobjectbox.db.awards;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DbAwardImageCursor extends Cursor<DbAwardImage> {
    private static final DbAwardImage_.DbAwardImageIdGetter ID_GETTER = DbAwardImage_.__ID_GETTER;

    private static final int __ID_type = DbAwardImage_.type.id;
    private static final int __ID_url = DbAwardImage_.url.id;

    public DbAwardImageCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbAwardImage_.__INSTANCE, boxStore);
    }

    static final class Factory implements CursorFactory<DbAwardImage> {
        @Override
        public Cursor<DbAwardImage> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbAwardImageCursor(tx, cursor, boxStore);
        }
    }

    @Override
    public long getId(DbAwardImage entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbAwardImage entity) {
        String type = entity.getType();
        // A null string is paired with property id 0, the same id given to every unused slot in
        // the call, so no value is written for it.
        int __id1 = type != null ? __ID_type : 0;
        String url = entity.getUrl();
        int __id2 = url != null ? __ID_url : 0;

        long id = collect313311(this.cursor, entity.getId(), 3, __id1, type, __id2, url, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back means a later put of the same object targets the stored record
        // instead of inserting a new one.
        entity.setId(id);
        return id;
    }
}
