/*
 * Writes a DbContentView into ObjectBox. The Factory makes a cursor per transaction. put maps the
 * two strings, three longs and one int into one native call, then stores the assigned key on the
 * object so that later puts update the same object.
 */
package com.torleno.islearn.coreobjectbox.db.view;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbContentView}.
 */
public final class DbContentViewCursor extends Cursor<DbContentView> {
    static final class Factory implements CursorFactory<DbContentView> {
        @Override
        public Cursor<DbContentView> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbContentViewCursor(tx, cursor, boxStore);
        }
    }

    private static final DbContentView_.DbContentViewIdGetter ID_GETTER = DbContentView_.__ID_GETTER;

    private static final int __ID_contentId = DbContentView_.contentId.id;
    private static final int __ID_courseId = DbContentView_.courseId.id;
    private static final int __ID_keyAccess = DbContentView_.keyAccess.id;
    private static final int __ID_lastState = DbContentView_.lastState.id;
    private static final int __ID_contentItemViewId = DbContentView_.contentItemViewId.id;
    private static final int __ID_lastViewEndTime = DbContentView_.lastViewEndTime.id;

    public DbContentViewCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbContentView_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbContentView entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbContentView entity) {
        // A null courseId gets id 0 and is left unset, so it reads back as null rather than 0.
        Long courseId = entity.getCourseId();
        int __id1 = courseId != null ? __ID_courseId : 0;
        String keyAccess = entity.getKeyAccess();
        int __id2 = keyAccess != null ? __ID_keyAccess : 0;
        String lastState = entity.getLastState();
        int __id3 = lastState != null ? __ID_lastState : 0;
        Long contentItemViewId = entity.getContentItemViewId();
        int __id4 = contentItemViewId != null ? __ID_contentItemViewId : 0;
        Integer lastViewEndTime = entity.getLastViewEndTime();
        int __id5 = lastViewEndTime != null ? __ID_lastViewEndTime : 0;

        // keyAccess and lastState take the first two string slots. contentId, a primitive, always
        // fills the first long slot. Each boxed value is unboxed only under its non-zero id: a
        // null lastViewEndTime passes 0 with id 0 and stays unset, while a courseId of 12 is
        // written as 12.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __id2, keyAccess, __id3, lastState, 0, null,
            0, null,
            __ID_contentId, entity.getContentId(),
            __id1, __id1 != 0 ? courseId : 0,
            __id4, __id4 != 0 ? contentItemViewId : 0,
            __id5, __id5 != 0 ? lastViewEndTime : 0, 0, 0, 0, 0,
            0, 0.0f, 0, 0.0);

        entity.setId(__assignedId);
        return __assignedId;
    }
}
