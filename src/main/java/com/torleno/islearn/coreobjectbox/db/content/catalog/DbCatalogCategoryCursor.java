/*
 * Writes DbCatalogCategory objects into the store in one call that carries every field, then hands
 * the stored id back to the object. Property ids are read once from DbCatalogCategory_, and the
 * nested Factory makes a cursor for each transaction.
 */
package com.torleno.islearn.coreobjectbox.db.content.catalog;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbCatalogCategory}.
 */
public final class DbCatalogCategoryCursor extends Cursor<DbCatalogCategory> {
    static final class Factory implements CursorFactory<DbCatalogCategory> {
        @Override
        public Cursor<DbCatalogCategory> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbCatalogCategoryCursor(tx, cursor, boxStore);
        }
    }

    private static final DbCatalogCategory_.DbCatalogCategoryIdGetter ID_GETTER = DbCatalogCategory_.__ID_GETTER;

    private static final int __ID_uid = DbCatalogCategory_.uid.id;
    private static final int __ID_name = DbCatalogCategory_.name.id;
    private static final int __ID_thumbnailUrl = DbCatalogCategory_.thumbnailUrl.id;
    private static final int __ID_itemsCount = DbCatalogCategory_.itemsCount.id;

    public DbCatalogCategoryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbCatalogCategory_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbCatalogCategory entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbCatalogCategory entity) {
        String uid = entity.getUid();
        // A zero property id leaves that slot unused, so a null uid is left out instead of stored.
        int __id1 = uid != null ? __ID_uid : 0;
        String name = entity.getName();
        int __id2 = name != null ? __ID_name : 0;
        String thumbnailUrl = entity.getThumbnailUrl();
        int __id3 = thumbnailUrl != null ? __ID_thumbnailUrl : 0;

        // The slots are three strings, one unused object slot, three longs, three ints, a float
        // and a double; FIRST with COMPLETE makes this single call the whole put. The category id
        // is assignable, so a non-zero id is stored as given.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __id1, uid, __id2, name, __id3, thumbnailUrl,
            0, null, 0, 0, 0, 0, 0, 0,
            __ID_itemsCount, entity.getItemsCount(), 0, 0, 0, 0,
            0, 0.0f, 0, 0.0);

        entity.setId(__assignedId);
        return __assignedId;
    }
}
