/*
 * Writes DbWorkspace objects, which have eight string fields, an int and a double, across three
 * native calls, because the first call holds three strings and each later call four. Only the
 * first call sets PUT_FLAG_FIRST, and only the last sets PUT_FLAG_COMPLETE, passes the real id and
 * returns the assigned id, which put copies back onto the workspace.
 */
package com.torleno.islearn.coreobjectbox.db.knowledgeBase;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbWorkspace}.
 */
public final class DbWorkspaceCursor extends Cursor<DbWorkspace> {
    static final class Factory implements CursorFactory<DbWorkspace> {
        @Override
        public Cursor<DbWorkspace> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbWorkspaceCursor(tx, cursor, boxStore);
        }
    }

    private static final DbWorkspace_.DbWorkspaceIdGetter ID_GETTER = DbWorkspace_.__ID_GETTER;

    private static final int __ID_uid = DbWorkspace_.uid.id;
    private static final int __ID_title = DbWorkspace_.title.id;
    private static final int __ID_description = DbWorkspace_.description.id;
    private static final int __ID_materialsCount = DbWorkspace_.materialsCount.id;
    private static final int __ID_rootFolderId = DbWorkspace_.rootFolderId.id;
    private static final int __ID_backgroundColor = DbWorkspace_.backgroundColor.id;
    private static final int __ID_textColor = DbWorkspace_.textColor.id;
    private static final int __ID_overlayColor = DbWorkspace_.overlayColor.id;
    private static final int __ID_overlayOpacity = DbWorkspace_.overlayOpacity.id;
    private static final int __ID_thumbnailUrl = DbWorkspace_.thumbnailUrl.id;

    public DbWorkspaceCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbWorkspace_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbWorkspace entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbWorkspace entity) {
        String uid = entity.getUid();
        // Each string that is null gets property id 0 so its slot is skipped; of these fields only
        // thumbnailUrl is declared nullable on DbWorkspace.
        int __id1 = uid != null ? __ID_uid : 0;
        String title = entity.getTitle();
        int __id2 = title != null ? __ID_title : 0;
        String description = entity.getDescription();
        int __id3 = description != null ? __ID_description : 0;
        String rootFolderId = entity.getRootFolderId();
        int __id4 = rootFolderId != null ? __ID_rootFolderId : 0;
        String backgroundColor = entity.getBackgroundColor();
        int __id5 = backgroundColor != null ? __ID_backgroundColor : 0;
        String textColor = entity.getTextColor();
        int __id6 = textColor != null ? __ID_textColor : 0;
        String overlayColor = entity.getOverlayColor();
        int __id7 = overlayColor != null ? __ID_overlayColor : 0;
        String thumbnailUrl = entity.getThumbnailUrl();
        int __id8 = thumbnailUrl != null ? __ID_thumbnailUrl : 0;

        // Carries uid, title and description in its three string slots, materialsCount in an int
        // slot and overlayOpacity in the double slot.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
            __id1, uid, __id2, title, __id3, description,
            0, null, 0, 0, 0, 0, 0, 0,
            __ID_materialsCount, entity.getMaterialsCount(), 0, 0, 0, 0,
            0, 0.0f, __ID_overlayOpacity, entity.getOverlayOpacity());
        // Middle call with flags 0 and id 0, so it neither opens nor closes the put; it takes the
        // next four strings.
        collect400000(cursor, 0, 0,
            __id4, rootFolderId, __id5, backgroundColor, __id6, textColor, __id7, overlayColor);
        // The earlier calls fit 3 + 4 = 7 strings, so the eighth, thumbnailUrl, sits alone here
        // with three empty slots.
        long __assignedId = collect400000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __id8, thumbnailUrl, 0, null, 0, null, 0, null);

        // Storing the id back makes later puts update this row rather than insert a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
