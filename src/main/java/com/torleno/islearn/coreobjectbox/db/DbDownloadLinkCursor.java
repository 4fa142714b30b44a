/*
 * Writes DbDownloadLink entities through a transaction's native cursor, tagging each value with a
 * property ID copied from DbDownloadLink_. DbDownloadLink_ hands out the nested Factory to create
 * one cursor per transaction.
 */
package com.torleno.islearn.coreobjectbox.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Properly wraps a transaction's cursor.
 */

public final class DbDownloadLinkCursor extends Cursor<DbDownloadLink> {
    private static final DbDownloadLink_.DbDownloadLinkIdGetter ID_GETTER = DbDownloadLink_.__ID_GETTER;

    private static final int __ID_parentType = DbDownloadLink_.parentType.id;
    private static final int __ID_parentId = DbDownloadLink_.parentId.id;
    private static final int __ID_childType = DbDownloadLink_.childType.id;
    private static final int __ID_childId = DbDownloadLink_.childId.id;
    private static final int __ID_active = DbDownloadLink_.active.id;


    public DbDownloadLinkCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbDownloadLink_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DbDownloadLink entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Writes the entity and sets the resulting ID on it.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public final long put(DbDownloadLink entity) {
        // A single call passes the entity's ID and flag 3, so it opens and completes the record at
        // once. parentId and childId take two long slots, and the int parentType is widened into
        // the third. childType and active take two int slots. The string, bytes, last int, float
        // and double slots carry ID 0.
        long id = collect313311(
                cursor, entity.getId(), 3,
                0, null,
                0, null,
                0, null,
                0, null,
                __ID_parentId, entity.getParentId(),
                __ID_childId, entity.getChildId(),
                __ID_parentType, entity.getParentType(),
                __ID_childType, entity.getChildType(),
                __ID_active, entity.getActive(),
                0, 0,
                0, 0.0F, 0, 0.0);
        // Writes the returned key back, so the object refers to its stored record.
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<DbDownloadLink> {
        @Override
        public Cursor<DbDownloadLink> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbDownloadLinkCursor(tx, cursor, boxStore);
        }
    }
}
