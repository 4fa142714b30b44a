/*
 * Writes DbResource objects into an ObjectBox store. put spreads the entity's fields over two
 * collect calls that together make one record. The type and download-state enums are turned into
 * ints by their converters. Property ids come from DbResource_, and the id the store assigns is
 * set back on the entity.
 */
package com.torleno.islearn.coreobjectbox.db.resourcesBase;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbResource}.
 */
public final class DbResourceCursor extends Cursor<DbResource> {
    static final class Factory implements CursorFactory<DbResource> {
        @Override
        public Cursor<DbResource> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbResourceCursor(tx, cursor, boxStore);
        }
    }

    private static final DbResource_.DbResourceIdGetter ID_GETTER = DbResource_.__ID_GETTER;

    private static final int __ID_serverId = DbResource_.serverId.id;
    private static final int __ID_parentServerId = DbResource_.parentServerId.id;
    private static final int __ID_orderInParent = DbResource_.orderInParent.id;
    private static final int __ID_type = DbResource_.type.id;
    private static final int __ID_title = DbResource_.title.id;
    private static final int __ID_creationDateInMillis = DbResource_.creationDateInMillis.id;
    private static final int __ID_fileDownloadState = DbResource_.fileDownloadState.id;
    private static final int __ID_fileDownloadProgress = DbResource_.fileDownloadProgress.id;
    private static final int __ID_fileSize = DbResource_.fileSize.id;
    private static final int __ID_linkUrl = DbResource_.linkUrl.id;

    private final ResourceTypeConverter typeConverter = new ResourceTypeConverter();
    private final ResourceDownloadStateConverter fileDownloadStateConverter = new ResourceDownloadStateConverter();

    public DbResourceCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbResource_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbResource entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbResource entity) {
        String serverId = entity.getServerId();
        // A pair whose id is 0 is skipped by collect, so a null serverId is left out of the
        // record; the same holds for every null String or enum below.
        int __id1 = serverId != null ? __ID_serverId : 0;
        String parentServerId = entity.getParentServerId();
        int __id2 = parentServerId != null ? __ID_parentServerId : 0;
        DbResourceType type = entity.getType();
        // The converter is called only when __id3 is not 0, so a null type never reaches it, and
        // its rule of writing UNKNOWN_FILE's number for null does not apply here.
        int __id3 = type != null ? __ID_type : 0;
        String title = entity.getTitle();
        int __id4 = title != null ? __ID_title : 0;
        DbResourceDownloadState fileDownloadState = entity.getFileDownloadState();
        int __id5 = fileDownloadState != null ? __ID_fileDownloadState : 0;
        String linkUrl = entity.getLinkUrl();
        int __id6 = linkUrl != null ? __ID_linkUrl : 0;

        // PUT_FLAG_FIRST opens the record with three Strings, an unused byte-array pair,
        // creationDateInMillis and fileSize as longs, and orderInParent, type and download state
        // as ints; the key is 0 because only the closing call carries the id.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
            __id1, serverId, __id2, parentServerId, __id4, title,
            0, null,
            __ID_creationDateInMillis, entity.getCreationDateInMillis(),
            __ID_fileSize, entity.getFileSize(),
            0, 0,
            __ID_orderInParent, entity.getOrderInParent(),
            __id3, __id3 != 0 ? typeConverter.convertToDatabaseValue(type) : 0,
            __id5, __id5 != 0 ? fileDownloadStateConverter.convertToDatabaseValue(fileDownloadState) : 0,
            0, 0.0f, 0, 0.0);
        // PUT_FLAG_COMPLETE adds linkUrl and fileDownloadProgress and stores the record under
        // entity.getId(); an id of 0 gets a new one, which setId below keeps, so a later put
        // updates the same record.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __id6, linkUrl, 0, null, 0, null,
            0, null, 0, 0, 0, 0, 0, 0,
            __ID_fileDownloadProgress, entity.getFileDownloadProgress(), 0, 0, 0, 0,
            0, 0.0f, 0, 0.0);

        entity.setId(__assignedId);
        return __assignedId;
    }
}
