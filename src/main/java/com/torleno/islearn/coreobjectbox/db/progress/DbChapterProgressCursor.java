/*
 * Writes DbChapterProgress objects into ObjectBox. The Factory creates a cursor per transaction.
 * put converts status to its stored number and writes it with chapterId in a single collect004000
 * call, which both opens and completes the object. The returned id is set on the entity.
 */
package com.torleno.islearn.coreobjectbox.db.progress;

import com.torleno.islearn.coreobjectbox.db.content.ContentStatusConverter;
import com.torleno.islearn.coreobjectbox.db.content.DbContentStatus;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbChapterProgress}.
 */
public final class DbChapterProgressCursor extends Cursor<DbChapterProgress> {
    static final class Factory implements CursorFactory<DbChapterProgress> {
        @Override
        public Cursor<DbChapterProgress> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbChapterProgressCursor(tx, cursor, boxStore);
        }
    }

    private static final DbChapterProgress_.DbChapterProgressIdGetter ID_GETTER = DbChapterProgress_.__ID_GETTER;

    private static final int __ID_chapterId = DbChapterProgress_.chapterId.id;
    private static final int __ID_status = DbChapterProgress_.status.id;

    private final ContentStatusConverter statusConverter = new ContentStatusConverter();

    public DbChapterProgressCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbChapterProgress_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbChapterProgress entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbChapterProgress entity) {
        Long chapterId = entity.getChapterId();
        // A null chapterId keeps slot id 0, so it is not written. The check also stops the ternary
        // below from unboxing null, which would throw NullPointerException.
        int __id1 = chapterId != null ? __ID_chapterId : 0;
        DbContentStatus status = entity.getStatus();
        int __id2 = status != null ? __ID_status : 0;

        // Both values go into long slots, the converted status widened from its int. The two
        // trailing slot pairs stay unused.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __id1, __id1 != 0 ? chapterId : 0,
            __id2, __id2 != 0 ? statusConverter.convertToDatabaseValue(status) : 0,
            0, 0,
            0, 0);

        entity.setId(__assignedId);
        return __assignedId;
    }
}
