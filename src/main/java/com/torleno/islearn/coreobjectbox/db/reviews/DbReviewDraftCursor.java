/*
 * Writes DbReviewDraft objects into an ObjectBox store with one collect call that starts and
 * completes the record, then sets the id the store assigned on the object.
 */
package com.torleno.islearn.coreobjectbox.db.reviews;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbReviewDraft}.
 */
public final class DbReviewDraftCursor extends Cursor<DbReviewDraft> {
    static final class Factory implements CursorFactory<DbReviewDraft> {
        @Override
        public Cursor<DbReviewDraft> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbReviewDraftCursor(tx, cursor, boxStore);
        }
    }

    private static final DbReviewDraft_.DbReviewDraftIdGetter ID_GETTER = DbReviewDraft_.__ID_GETTER;

    private static final int __ID_courseId = DbReviewDraft_.courseId.id;
    private static final int __ID_userId = DbReviewDraft_.userId.id;
    private static final int __ID_rating = DbReviewDraft_.rating.id;
    private static final int __ID_text = DbReviewDraft_.text.id;

    public DbReviewDraftCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbReviewDraft_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbReviewDraft entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbReviewDraft entity) {
        String text = entity.getText();
        // An id of 0 makes collect skip the pair, so a null text is left out of the record.
        int __id1 = text != null ? __ID_text : 0;

        // text takes a String slot, courseId and userId take two long slots and rating takes an
        // int slot; the store keys the record by entity.getId() and gives a new id when it is 0.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __id1, text, 0, null, 0, null,
            0, null, __ID_courseId, entity.getCourseId(), __ID_userId, entity.getUserId(), 0, 0,
            __ID_rating, entity.getRating(), 0, 0, 0, 0,
            0, 0.0f, 0, 0.0);

        entity.setId(__assignedId);
        return __assignedId;
    }
}
