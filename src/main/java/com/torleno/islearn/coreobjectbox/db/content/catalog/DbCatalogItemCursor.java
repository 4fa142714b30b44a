/*
 * Stores DbCatalogItem objects by splitting one put over three calls: the category id list, then
 * the strings, category id and three flags, then the last flag together with the object's id.
 * Property ids come once from DbCatalogItem_, and the nested Factory makes a cursor per
 * transaction.
 */
package com.torleno.islearn.coreobjectbox.db.content.catalog;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor class for {@link DbCatalogItem}.
 */
public final class DbCatalogItemCursor extends Cursor<DbCatalogItem> {
    static final class Factory implements CursorFactory<DbCatalogItem> {
        @Override
        public Cursor<DbCatalogItem> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbCatalogItemCursor(tx, cursor, boxStore);
        }
    }

    private static final DbCatalogItem_.DbCatalogItemIdGetter ID_GETTER = DbCatalogItem_.__ID_GETTER;

    private static final int __ID_uid = DbCatalogItem_.uid.id;
    private static final int __ID_categoryId = DbCatalogItem_.categoryId.id;
    private static final int __ID_categoryIds = DbCatalogItem_.categoryIds.id;
    private static final int __ID_assigned = DbCatalogItem_.assigned.id;
    private static final int __ID_needConfirmation = DbCatalogItem_.needConfirmation.id;
    private static final int __ID_waitingForRequestApproving = DbCatalogItem_.waitingForRequestApproving.id;
    private static final int __ID_titleLower = DbCatalogItem_.titleLower.id;
    private static final int __ID_isProctoringEnabled = DbCatalogItem_.isProctoringEnabled.id;

    public DbCatalogItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbCatalogItem_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbCatalogItem entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbCatalogItem entity) {
        String uid = entity.getUid();
        int __id1 = uid != null ? __ID_uid : 0;
        List<String> categoryIds = entity.getCategoryIds();
        int __id2 = categoryIds != null ? __ID_categoryIds : 0;
        String titleLower = entity.getTitleLower();
        int __id3 = titleLower != null ? __ID_titleLower : 0;

        // PUT_FLAG_FIRST opens the put, so this call must come first; its id argument is 0 because
        // the id is only passed with the closing call.
        collectStringList(cursor, 0, PUT_FLAG_FIRST,
            __id2, categoryIds);
        // Booleans are stored as 1 or 0 in the int slots; these three flags fill all three int
        // slots, which is why isProctoringEnabled goes in the next call.
        collect313311(cursor, 0, 0,
            __id1, uid, __id3, titleLower, 0, null,
            0, null, __ID_categoryId, entity.getCategoryId(), 0, 0, 0, 0,
            __ID_assigned, entity.getAssigned() ? 1 : 0,
            __ID_needConfirmation, entity.getNeedConfirmation() ? 1 : 0,
            __ID_waitingForRequestApproving, entity.getWaitingForRequestApproving() ? 1 : 0,
            0, 0.0f, 0, 0.0);
        // PUT_FLAG_COMPLETE closes the put and only this call returns the stored id; a new object
        // with id 0 gets one picked by the store, which setId then writes back.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __ID_isProctoringEnabled, entity.isProctoringEnabled() ? 1 : 0, 0, 0, 0, 0, 0, 0);

        entity.setId(__assignedId);
        return __assignedId;
    }
}
