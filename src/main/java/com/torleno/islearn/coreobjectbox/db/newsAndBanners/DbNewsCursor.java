/*
 * Writes DbNews objects into ObjectBox. The Factory makes the cursor for a transaction. put writes
 * the eight properties in an opening collect313311 call and a completing collect400000 call, then
 * copies the assigned id back onto the entity. Null strings and null counts get slot id 0 and are
 * skipped, while page is always written.
 */
package com.torleno.islearn.coreobjectbox.db.newsAndBanners;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbNews}.
 */
public final class DbNewsCursor extends Cursor<DbNews> {
    static final class Factory implements CursorFactory<DbNews> {
        @Override
        public Cursor<DbNews> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbNewsCursor(tx, cursor, boxStore);
        }
    }

    private static final DbNews_.DbNewsIdGetter ID_GETTER = DbNews_.__ID_GETTER;

    private static final int __ID_serverId = DbNews_.serverId.id;
    private static final int __ID_title = DbNews_.title.id;
    private static final int __ID_description = DbNews_.description.id;
    private static final int __ID_page = DbNews_.page.id;
    private static final int __ID_thumbnailUrl = DbNews_.thumbnailUrl.id;
    private static final int __ID_publicationDate = DbNews_.publicationDate.id;
    private static final int __ID_reactionsCount = DbNews_.reactionsCount.id;
    private static final int __ID_commentsCount = DbNews_.commentsCount.id;

    public DbNewsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbNews_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbNews entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbNews entity) {
        String serverId = entity.getServerId();
        // Slot id 0 marks a null value that the collect call leaves out.
        int __id1 = serverId != null ? __ID_serverId : 0;
        String title = entity.getTitle();
        int __id2 = title != null ? __ID_title : 0;
        String description = entity.getDescription();
        int __id3 = description != null ? __ID_description : 0;
        String thumbnailUrl = entity.getThumbnailUrl();
        int __id4 = thumbnailUrl != null ? __ID_thumbnailUrl : 0;
        String publicationDate = entity.getPublicationDate();
        int __id5 = publicationDate != null ? __ID_publicationDate : 0;
        Integer reactionsCount = entity.getReactionsCount();
        int __id6 = reactionsCount != null ? __ID_reactionsCount : 0;
        Integer commentsCount = entity.getCommentsCount();
        int __id7 = commentsCount != null ? __ID_commentsCount : 0;

        // page is a non-null Int that uses its fixed id, so page 0 is stored as 0, not skipped.
        // reactionsCount and commentsCount are checked before the ternary unboxes them, because a
        // null Integer there would throw NullPointerException.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
            __id1, serverId, __id2, title, __id3, description,
            0, null, 0, 0, 0, 0, 0, 0,
            __ID_page, entity.getPage(),
            __id6, __id6 != 0 ? reactionsCount : 0,
            __id7, __id7 != 0 ? commentsCount : 0,
            0, 0.0f, 0, 0.0);
        // Completes the object with thumbnailUrl and publicationDate under the entity id. An id of
        // 0 makes the store assign a new one.
        long __assignedId = collect400000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __id4, thumbnailUrl, __id5, publicationDate, 0, null, 0, null);

        entity.setId(__assignedId);
        return __assignedId;
    }
}
