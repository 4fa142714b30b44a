/*
 * Writes DbBadge objects into ObjectBox. All four properties fit in one collect call, so put marks
 * that call as both first and complete and gets the row id back from it.
 */
package com.torleno.islearn.coreobjectbox.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor class for {@link DbBadge}.
 */
public final class DbBadgeCursor extends Cursor<DbBadge> {
    static final class Factory implements CursorFactory<DbBadge> {
        @Override
        public Cursor<DbBadge> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbBadgeCursor(tx, cursor, boxStore);
        }
    }

    private static final DbBadge_.DbBadgeIdGetter ID_GETTER = DbBadge_.__ID_GETTER;

    private static final int __ID_date = DbBadge_.date.id;
    private static final int __ID_title = DbBadge_.title.id;
    private static final int __ID_description = DbBadge_.description.id;
    private static final int __ID_iconUrl = DbBadge_.iconUrl.id;

    public DbBadgeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbBadge_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbBadge entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbBadge entity) {
        Date date = entity.getDate();
        // A null value keeps the property id at 0, so that slot is skipped and the property is not
        // written.
        int __id1 = date != null ? __ID_date : 0;
        String title = entity.getTitle();
        int __id2 = title != null ? __ID_title : 0;
        String description = entity.getDescription();
        int __id3 = description != null ? __ID_description : 0;
        String iconUrl = entity.getIconUrl();
        int __id4 = iconUrl != null ? __ID_iconUrl : 0;

        // The three strings fill the string slots, and the date goes into the first long slot as
        // epoch milliseconds. DbBadge's id is assignable, so a nonzero server badge id is stored
        // as given, while 0 makes the store assign one.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __id2, title, __id3, description, __id4, iconUrl,
            0, null, __id1, __id1 != 0 ? date.getTime() : 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0,
            0, 0.0f, 0, 0.0);

        entity.setId(__assignedId);
        return __assignedId;
    }
}
