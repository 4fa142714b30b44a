/*
 * Stores recent search queries in ObjectBox. The nested Factory, exposed by DbRecentSearchQuery_,
 * makes the cursor. put reads the query text, its lower-case copy and the date, leaves out any
 * that are null, converts the date to milliseconds, writes all three in one call and then copies
 * the assigned id back. Keeping lowerCaseQuery in step with query is the caller's job, since
 * nothing here derives one from the other.
 */
package com.torleno.islearn.coreobjectbox.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor class for {@link DbRecentSearchQuery}.
 */
public final class DbRecentSearchQueryCursor extends Cursor<DbRecentSearchQuery> {
    static final class Factory implements CursorFactory<DbRecentSearchQuery> {
        @Override
        public Cursor<DbRecentSearchQuery> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbRecentSearchQueryCursor(tx, cursor, boxStore);
        }
    }

    private static final DbRecentSearchQuery_.DbRecentSearchQueryIdGetter ID_GETTER = DbRecentSearchQuery_.__ID_GETTER;

    /**
     * Ids from DbRecentSearchQuery_, read once when this class loads.
     */
    private static final int __ID_query = DbRecentSearchQuery_.query.id;
    private static final int __ID_lowerCaseQuery = DbRecentSearchQuery_.lowerCaseQuery.id;
    private static final int __ID_date = DbRecentSearchQuery_.date.id;

    public DbRecentSearchQueryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbRecentSearchQuery_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbRecentSearchQuery entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbRecentSearchQuery entity) {
        String query = entity.getQuery();
        int __id1 = query != null ? __ID_query : 0;
        String lowerCaseQuery = entity.getLowerCaseQuery();
        // query and lowerCaseQuery are checked separately, so one may be stored while the other is
        // left out.
        int __id2 = lowerCaseQuery != null ? __ID_lowerCaseQuery : 0;
        Date date = entity.getDate();
        // A null date gives slot id 0, which also keeps getTime from being called on null.
        int __id3 = date != null ? __ID_date : 0;

        // The date fills the first long slot as epoch milliseconds, e.g. one minute after the
        // epoch is 60000. No int, float or double slots are used.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __id1, query, __id2, lowerCaseQuery, 0, null,
            0, null, __id3, __id3 != 0 ? date.getTime() : 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0,
            0, 0.0f, 0, 0.0);

        // The id is written back so that a later put replaces this record.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
