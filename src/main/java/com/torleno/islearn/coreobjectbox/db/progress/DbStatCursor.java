/*
 * Writes DbStat objects into the ObjectBox store inside a transaction. The Factory builds one
 * cursor per transaction and is handed out through DbStat_, from which this class copies each
 * property id into a static field. put splits the fifteen non-id properties over two collect calls
 * by value type. The first call opens the record, the second completes it and yields the id, and
 * put writes that id back onto the object.
 */
package com.torleno.islearn.coreobjectbox.db.progress;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbStat}.
 */
public final class DbStatCursor extends Cursor<DbStat> {
    /**
     * Handed out as DbStat_.__CURSOR_FACTORY; createCursor wraps the given transaction and cursor
     * handle.
     */
    static final class Factory implements CursorFactory<DbStat> {
        @Override
        public Cursor<DbStat> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbStatCursor(tx, cursor, boxStore);
        }
    }

    private static final DbStat_.DbStatIdGetter ID_GETTER = DbStat_.__ID_GETTER;

    /**
     * These are model property ids, not field positions. Each value in put is tagged with one of
     * them, so changing an id in DbStat_ changes where that value is written.
     */
    private static final int __ID_contentId = DbStat_.contentId.id;
    private static final int __ID_lpId = DbStat_.lpId.id;
    private static final int __ID_enrollmentId = DbStat_.enrollmentId.id;
    private static final int __ID_accountUrl = DbStat_.accountUrl.id;
    private static final int __ID_accountId = DbStat_.accountId.id;
    private static final int __ID_accountApiVersions = DbStat_.accountApiVersions.id;
    private static final int __ID_userId = DbStat_.userId.id;
    private static final int __ID_attempts = DbStat_.attempts.id;
    private static final int __ID_keyAccess = DbStat_.keyAccess.id;
    private static final int __ID_lastState = DbStat_.lastState.id;
    private static final int __ID_contentItemViewId = DbStat_.contentItemViewId.id;
    private static final int __ID_offline = DbStat_.offline.id;
    private static final int __ID_busy = DbStat_.busy.id;
    private static final int __ID_type = DbStat_.type.id;
    private static final int __ID_time = DbStat_.time.id;

    public DbStatCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbStat_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbStat entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Five strings and six longs do not fit the three string and three long slots of one
     * collect313311 call, so the put takes two calls. Booleans go in int slots as 1 or 0, and
     * unused slots pass id 0.
     */
    @Override
    public long put(DbStat entity) {
        String enrollmentId = entity.getEnrollmentId();
        // A null string gets property id 0, so its slot writes nothing; the same pattern covers
        // the other nullable fields below.
        int __id1 = enrollmentId != null ? __ID_enrollmentId : 0;
        String accountUrl = entity.getAccountUrl();
        int __id2 = accountUrl != null ? __ID_accountUrl : 0;
        String accountApiVersions = entity.getAccountApiVersions();
        int __id3 = accountApiVersions != null ? __ID_accountApiVersions : 0;
        String keyAccess = entity.getKeyAccess();
        int __id4 = keyAccess != null ? __ID_keyAccess : 0;
        String lastState = entity.getLastState();
        int __id5 = lastState != null ? __ID_lastState : 0;
        Long contentItemViewId = entity.getContentItemViewId();
        int __id6 = contentItemViewId != null ? __ID_contentItemViewId : 0;

        // Passes id 0 and PUT_FLAG_FIRST, so this call only starts the record and its return value
        // is ignored.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
            __id1, enrollmentId, __id2, accountUrl, __id3, accountApiVersions,
            0, null,
            __ID_contentId, entity.getContentId(),
            __ID_lpId, entity.getLpId(),
            __ID_accountId, entity.getAccountId(),
            __ID_attempts, entity.getAttempts(),
            __ID_offline, entity.getOffline() ? 1 : 0,
            __ID_busy, entity.getBusy() ? 1 : 0,
            0, 0.0f, 0, 0.0);
        // PUT_FLAG_COMPLETE finishes the record under entity.getId(), and a new object with id 0
        // gets a fresh id back. contentItemViewId is unboxed only when its id is non-zero, so a
        // null value is never unboxed.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __id4, keyAccess, __id5, lastState, 0, null,
            0, null,
            __ID_userId, entity.getUserId(),
            __id6, __id6 != 0 ? contentItemViewId : 0,
            __ID_time, entity.getTime(),
            __ID_type, entity.getType(), 0, 0, 0, 0,
            0, 0.0f, 0, 0.0);

        // Writing the id back makes a second put of the same object update its record instead of
        // adding another.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
