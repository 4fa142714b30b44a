/*
 * Writes DbQuestion objects, with their attachment relation, into the store. Nullable ids and
 * flags are written only when set, and date is converted to a string. The values are split over a
 * collect313311 call and a collect400000 call. After the id is written back, the object is bound
 * to the store and pending attachment changes are applied.
 */
package com.torleno.islearn.coreobjectbox.db.questionsAnswers;

import com.torleno.islearn.coreobjectbox.db.common.ZonedDateTimeConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import org.threeten.bp.ZonedDateTime;

/**
 * Cursor class for {@link DbQuestion}.
 */
public final class DbQuestionCursor extends Cursor<DbQuestion> {
    static final class Factory implements CursorFactory<DbQuestion> {
        @Override
        public Cursor<DbQuestion> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbQuestionCursor(tx, cursor, boxStore);
        }
    }

    private static final DbQuestion_.DbQuestionIdGetter ID_GETTER = DbQuestion_.__ID_GETTER;

    private static final int __ID_serverId = DbQuestion_.serverId.id;
    private static final int __ID_contentId = DbQuestion_.contentId.id;
    private static final int __ID_moduleId = DbQuestion_.moduleId.id;
    private static final int __ID_isModuleDeleted = DbQuestion_.isModuleDeleted.id;
    private static final int __ID_trainingId = DbQuestion_.trainingId.id;
    private static final int __ID_isTrainingDeleted = DbQuestion_.isTrainingDeleted.id;
    private static final int __ID_text = DbQuestion_.text.id;
    private static final int __ID_authorId = DbQuestion_.authorId.id;
    private static final int __ID_authorUid = DbQuestion_.authorUid.id;
    private static final int __ID_authorName = DbQuestion_.authorName.id;
    private static final int __ID_authorAvatarUrl = DbQuestion_.authorAvatarUrl.id;
    private static final int __ID_isAuthorDeleted = DbQuestion_.isAuthorDeleted.id;
    private static final int __ID_date = DbQuestion_.date.id;

    /**
     * Converts date to the string form stored in the database; there is one instance per cursor.
     */
    private final ZonedDateTimeConverter dateConverter = new ZonedDateTimeConverter();

    public DbQuestionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbQuestion_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbQuestion entity) {
        return ID_GETTER.getId(entity);
    }

    private void attachEntity(DbQuestion entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Seven strings need the three string slots of the first call and four in the second. The
     * longs and the nullable booleans fill the first call's long and int slots.
     */
    @Override
    public long put(DbQuestion entity) {
        String serverId = entity.getServerId();
        int __id1 = serverId != null ? __ID_serverId : 0;
        Long moduleId = entity.getModuleId();
        // A null moduleId gets property id 0, so nothing is written and the later unboxing is
        // skipped.
        int __id2 = moduleId != null ? __ID_moduleId : 0;
        Boolean isModuleDeleted = entity.isModuleDeleted();
        // For the nullable Booleans, && short-circuits: null gives id 0 and value 0 without
        // unboxing, false gives the id with 0, and true gives the id with 1.
        int __id3 = isModuleDeleted != null ? __ID_isModuleDeleted : 0;
        String trainingId = entity.getTrainingId();
        int __id4 = trainingId != null ? __ID_trainingId : 0;
        Boolean isTrainingDeleted = entity.isTrainingDeleted();
        int __id5 = isTrainingDeleted != null ? __ID_isTrainingDeleted : 0;
        String text = entity.getText();
        int __id6 = text != null ? __ID_text : 0;
        String authorUid = entity.getAuthorUid();
        int __id7 = authorUid != null ? __ID_authorUid : 0;
        String authorName = entity.getAuthorName();
        int __id8 = authorName != null ? __ID_authorName : 0;
        String authorAvatarUrl = entity.getAuthorAvatarUrl();
        int __id9 = authorAvatarUrl != null ? __ID_authorAvatarUrl : 0;
        ZonedDateTime date = entity.getDate();
        int __id10 = date != null ? __ID_date : 0;

        // Strings are grouped by slot, not by field order. serverId, trainingId and text go here
        // and the rest go in the second call, each tagged with its own property id.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
            __id1, serverId, __id4, trainingId, __id6, text,
            0, null,
            __ID_contentId, entity.getContentId(),
            __id2, __id2 != 0 ? moduleId : 0,
            __ID_authorId, entity.getAuthorId(),
            __id3, __id3 != 0 && isModuleDeleted ? 1 : 0,
            __id5, __id5 != 0 && isTrainingDeleted ? 1 : 0,
            __ID_isAuthorDeleted, entity.isAuthorDeleted() ? 1 : 0,
            0, 0.0f, 0, 0.0);
        // Completes the record under entity.getId() and returns its id; date is converted only
        // when non-null.
        long __assignedId = collect400000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __id7, authorUid,
            __id8, authorName,
            __id9, authorAvatarUrl,
            __id10, __id10 != 0 ? dateConverter.convertToDatabaseValue(date) : null);

        // The assigned id and the store are set before checkApplyToManyToDb, which handles this
        // object's attachments relation.
        entity.setId(__assignedId);
        attachEntity(entity);
        checkApplyToManyToDb(entity.attachments, DbQuestionsAnswersAttachment.class);
        return __assignedId;
    }
}
