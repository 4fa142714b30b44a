/*
 * Writes DbReviewInfo objects into an ObjectBox store. put packs the scalar fields into two
 * collect calls and writes the assigned id back. It then ties the object to the cursor's store and
 * applies the reviews relation. Booleans are stored as 1 or 0.
 */
package com.torleno.islearn.coreobjectbox.db.reviews;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbReviewInfo}.
 */
public final class DbReviewInfoCursor extends Cursor<DbReviewInfo> {
    static final class Factory implements CursorFactory<DbReviewInfo> {
        @Override
        public Cursor<DbReviewInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbReviewInfoCursor(tx, cursor, boxStore);
        }
    }

    private static final DbReviewInfo_.DbReviewInfoIdGetter ID_GETTER = DbReviewInfo_.__ID_GETTER;

    private static final int __ID_contentId = DbReviewInfo_.contentId.id;
    private static final int __ID_averageRating = DbReviewInfo_.averageRating.id;
    private static final int __ID_canAddReview = DbReviewInfo_.canAddReview.id;
    private static final int __ID_maxReviewLength = DbReviewInfo_.maxReviewLength.id;
    private static final int __ID_maxRating = DbReviewInfo_.maxRating.id;
    private static final int __ID_minRating = DbReviewInfo_.minRating.id;
    private static final int __ID_canAddComments = DbReviewInfo_.canAddComments.id;
    private static final int __ID_isCourseReviewEnabled = DbReviewInfo_.isCourseReviewEnabled.id;

    public DbReviewInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbReviewInfo_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbReviewInfo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Gives the object the store this cursor serves, kept in its transient __boxStore field.
     */
    private void attachEntity(DbReviewInfo entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Override
    public long put(DbReviewInfo entity) {

        // There are no Strings, so every String and byte-array pair is 0; contentId goes in a long
        // slot, canAddReview, maxReviewLength and maxRating go in the int slots, and averageRating
        // goes in the float slot.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
            0, null, 0, null, 0, null,
            0, null, __ID_contentId, entity.getContentId(), 0, 0, 0, 0,
            __ID_canAddReview, entity.getCanAddReview() ? 1 : 0,
            __ID_maxReviewLength, entity.getMaxReviewLength(),
            __ID_maxRating, entity.getMaxRating(),
            __ID_averageRating, entity.getAverageRating(), 0, 0.0);
        // collect004000 offers only long slots, so the remaining int and boolean values are
        // written there as longs; the fourth pair is unused.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __ID_minRating, entity.getMinRating(),
            __ID_canAddComments, entity.getCanAddComments() ? 1 : 0,
            __ID_isCourseReviewEnabled, entity.isCourseReviewEnabled() ? 1 : 0,
            0, 0);

        entity.setId(__assignedId);
        attachEntity(entity);
        // Runs after setId and attachEntity, so the changes on reviews are applied for an object
        // that already has its id, within the same transaction as the put.
        checkApplyToManyToDb(entity.reviews, DbReview.class);
        return __assignedId;
    }
}
