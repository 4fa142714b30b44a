/*
 * Writes DbReview objects into an ObjectBox store. put has more fields than one native call can
 * take, so it spreads them over four collect calls. The first call opens the record, the middle
 * two add to it, and the last completes it under the entity's id. Each String is checked for null
 * first, booleans go in as 1 or 0 int values, and the id the store assigns is written back.
 */
package com.torleno.islearn.coreobjectbox.db.reviews;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbReview}.
 */
public final class DbReviewCursor extends Cursor<DbReview> {
    static final class Factory implements CursorFactory<DbReview> {
        @Override
        public Cursor<DbReview> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbReviewCursor(tx, cursor, boxStore);
        }
    }

    private static final DbReview_.DbReviewIdGetter ID_GETTER = DbReview_.__ID_GETTER;

    private static final int __ID_contentId = DbReview_.contentId.id;
    private static final int __ID_deletable = DbReview_.deletable.id;
    private static final int __ID_editable = DbReview_.editable.id;
    private static final int __ID_serverIdReview = DbReview_.serverIdReview.id;
    private static final int __ID_rating = DbReview_.rating.id;
    private static final int __ID_date = DbReview_.date.id;
    private static final int __ID_isDeletedUser = DbReview_.isDeletedUser.id;
    private static final int __ID_idUser = DbReview_.idUser.id;
    private static final int __ID_userUid = DbReview_.userUid.id;
    private static final int __ID_text = DbReview_.text.id;
    private static final int __ID_userName = DbReview_.userName.id;
    private static final int __ID_avatarUrl = DbReview_.avatarUrl.id;
    private static final int __ID_isEdited = DbReview_.isEdited.id;
    private static final int __ID_commentsCount = DbReview_.commentsCount.id;
    private static final int __ID_commentId = DbReview_.commentId.id;
    private static final int __ID_userFirstName = DbReview_.userFirstName.id;
    private static final int __ID_userLastName = DbReview_.userLastName.id;
    private static final int __ID_userLogin = DbReview_.userLogin.id;

    public DbReviewCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbReview_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbReview entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbReview entity) {
        // A String pair whose id is 0 is skipped by collect, so any null String here, for example
        // text or avatarUrl, is left out of the record instead of being written.
        String serverIdReview = entity.getServerIdReview();
        int __id1 = serverIdReview != null ? __ID_serverIdReview : 0;
        String date = entity.getDate();
        int __id2 = date != null ? __ID_date : 0;
        String userUid = entity.getUserUid();
        int __id3 = userUid != null ? __ID_userUid : 0;
        String text = entity.getText();
        int __id4 = text != null ? __ID_text : 0;
        String userName = entity.getUserName();
        int __id5 = userName != null ? __ID_userName : 0;
        String avatarUrl = entity.getAvatarUrl();
        int __id6 = avatarUrl != null ? __ID_avatarUrl : 0;
        String commentId = entity.getCommentId();
        int __id7 = commentId != null ? __ID_commentId : 0;
        String userFirstName = entity.getUserFirstName();
        int __id8 = userFirstName != null ? __ID_userFirstName : 0;
        String userLastName = entity.getUserLastName();
        int __id9 = userLastName != null ? __ID_userLastName : 0;
        String userLogin = entity.getUserLogin();
        int __id10 = userLogin != null ? __ID_userLogin : 0;

        // The first call takes three Strings, contentId as a long, and deletable, editable and
        // rating in the three int slots; its key is 0 because only the completing call carries the
        // id.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
            __id1, serverIdReview, __id2, date, __id3, userUid,
            0, null, __ID_contentId, entity.getContentId(), 0, 0, 0, 0,
            __ID_deletable, entity.getDeletable() ? 1 : 0,
            __ID_editable, entity.getEditable() ? 1 : 0,
            __ID_rating, entity.getRating(),
            0, 0.0f, 0, 0.0);
        // Flags of 0 add to the open record without starting or finishing it, so the middle calls
        // must stay between the PUT_FLAG_FIRST call and the PUT_FLAG_COMPLETE call.
        collect313311(cursor, 0, 0,
            __id4, text, __id5, userName, __id6, avatarUrl,
            0, null, 0, 0, 0, 0, 0, 0,
            __ID_isDeletedUser, entity.isDeletedUser() ? 1 : 0,
            __ID_idUser, entity.getIdUser(),
            __ID_isEdited, entity.isEdited() ? 1 : 0,
            0, 0.0f, 0, 0.0);
        collect313311(cursor, 0, 0,
            __id7, commentId, __id8, userFirstName, __id9, userLastName,
            0, null, 0, 0, 0, 0, 0, 0,
            __ID_commentsCount, entity.getCommentsCount(), 0, 0, 0, 0,
            0, 0.0f, 0, 0.0);
        // collect400000 has only String slots, enough for the one left, userLogin;
        // PUT_FLAG_COMPLETE stores the record under entity.getId(), where 0 asks for a new id.
        long __assignedId = collect400000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __id10, userLogin, 0, null, 0, null, 0, null);

        // Once the id is set, a later put of the same object replaces this record instead of
        // adding another.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
