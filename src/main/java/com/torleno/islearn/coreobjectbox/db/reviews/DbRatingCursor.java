/*
 * Writes DbRating objects into an ObjectBox store through a single collect call that both starts
 * and completes the record, then stores the assigned id back into the object.
 */
package com.torleno.islearn.coreobjectbox.db.reviews;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbRating}.
 */
public final class DbRatingCursor extends Cursor<DbRating> {
    static final class Factory implements CursorFactory<DbRating> {
        @Override
        public Cursor<DbRating> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbRatingCursor(tx, cursor, boxStore);
        }
    }

    private static final DbRating_.DbRatingIdGetter ID_GETTER = DbRating_.__ID_GETTER;

    private static final int __ID_courseId = DbRating_.courseId.id;
    private static final int __ID_averageRating = DbRating_.averageRating.id;
    private static final int __ID_reviewsCount = DbRating_.reviewsCount.id;

    public DbRatingCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbRating_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbRating entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbRating entity) {

        // All values fit one call: courseId goes in a long slot, reviewsCount in an int slot and
        // averageRating in the float slot, while the unused String and byte-array pairs have id 0.
        // An entity id of 0 asks the store for a new one.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            0, null, 0, null, 0, null,
            0, null, __ID_courseId, entity.getCourseId(), 0, 0, 0, 0,
            __ID_reviewsCount, entity.getReviewsCount(), 0, 0, 0, 0,
            __ID_averageRating, entity.getAverageRating(), 0, 0.0);

        entity.setId(__assignedId);
        return __assignedId;
    }
}
