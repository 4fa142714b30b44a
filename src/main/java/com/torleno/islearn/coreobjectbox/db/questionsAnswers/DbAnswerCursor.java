/*
 * Writes DbAnswer objects, with their attachment relation, into the store. put sends the scalar
 * fields in two calls and converts creationDate to a string on the way. It then writes the
 * assigned id back, binds the object to the store and applies pending attachment changes. The
 * Factory is handed out through DbAnswer_.
 */
package com.torleno.islearn.coreobjectbox.db.questionsAnswers;

import com.torleno.islearn.coreobjectbox.db.common.ZonedDateTimeConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import org.threeten.bp.ZonedDateTime;

/**
 * Cursor class for {@link DbAnswer}.
 */
public final class DbAnswerCursor extends Cursor<DbAnswer> {
    static final class Factory implements CursorFactory<DbAnswer> {
        @Override
        public Cursor<DbAnswer> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbAnswerCursor(tx, cursor, boxStore);
        }
    }

    private static final DbAnswer_.DbAnswerIdGetter ID_GETTER = DbAnswer_.__ID_GETTER;

    private static final int __ID_serverId = DbAnswer_.serverId.id;
    private static final int __ID_questionId = DbAnswer_.questionId.id;
    private static final int __ID_text = DbAnswer_.text.id;
    private static final int __ID_authorId = DbAnswer_.authorId.id;
    private static final int __ID_authorUid = DbAnswer_.authorUid.id;
    private static final int __ID_authorName = DbAnswer_.authorName.id;
    private static final int __ID_authorAvatarUrl = DbAnswer_.authorAvatarUrl.id;
    private static final int __ID_isAuthorDeleted = DbAnswer_.isAuthorDeleted.id;
    private static final int __ID_creationDate = DbAnswer_.creationDate.id;
    private static final int __ID_isConsultant = DbAnswer_.isConsultant.id;

    /**
     * One converter per cursor turns creationDate into the string stored in the database.
     */
    private final ZonedDateTimeConverter creationDateConverter = new ZonedDateTimeConverter();

    public DbAnswerCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbAnswer_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbAnswer entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Copies the inherited boxStoreForEntities into the object's __boxStore. put does this before
     * checkApplyToManyToDb touches the attachments.
     */
    private void attachEntity(DbAnswer entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Override
    public long put(DbAnswer entity) {
        String serverId = entity.getServerId();
        int __id1 = serverId != null ? __ID_serverId : 0;
        String text = entity.getText();
        int __id2 = text != null ? __ID_text : 0;
        String authorUid = entity.getAuthorUid();
        int __id3 = authorUid != null ? __ID_authorUid : 0;
        String authorName = entity.getAuthorName();
        int __id4 = authorName != null ? __ID_authorName : 0;
        String authorAvatarUrl = entity.getAuthorAvatarUrl();
        int __id5 = authorAvatarUrl != null ? __ID_authorAvatarUrl : 0;
        ZonedDateTime creationDate = entity.getCreationDate();
        int __id6 = creationDate != null ? __ID_creationDate : 0;

        // Three strings, two longs and two booleans (as 1 or 0) go here; PUT_FLAG_FIRST with id 0
        // only starts the record.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
            __id1, serverId, __id2, text, __id3, authorUid,
            0, null,
            __ID_questionId, entity.getQuestionId(),
            __ID_authorId, entity.getAuthorId(),
            0, 0,
            __ID_isAuthorDeleted, entity.isAuthorDeleted() ? 1 : 0,
            __ID_isConsultant, entity.isConsultant() ? 1 : 0,
            0, 0,
            0, 0.0f, 0, 0.0);
        // collect400000 carries the remaining four strings. creationDate is converted only when
        // non-null; otherwise its id 0 leaves it unset. This call completes the record and returns
        // the id.
        long __assignedId = collect400000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __id4, authorName,
            __id5, authorAvatarUrl,
            __id6, __id6 != 0 ? creationDateConverter.convertToDatabaseValue(creationDate) : null,
            0, null);

        // The id is set before the relation step, so the attachment links see this object's id;
        // for a new answer it changes from 0 to the assigned value.
        entity.setId(__assignedId);
        attachEntity(entity);
        checkApplyToManyToDb(entity.attachments, DbQuestionsAnswersAttachment.class);
        return __assignedId;
    }
}
