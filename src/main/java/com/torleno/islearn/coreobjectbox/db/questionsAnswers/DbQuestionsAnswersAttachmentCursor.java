/*
 * Writes DbQuestionsAnswersAttachment objects into the store in one call and writes the assigned
 * id back. The Factory is handed out through DbQuestionsAnswersAttachment_.
 */
package com.torleno.islearn.coreobjectbox.db.questionsAnswers;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbQuestionsAnswersAttachment}.
 */
public final class DbQuestionsAnswersAttachmentCursor extends Cursor<DbQuestionsAnswersAttachment> {
    static final class Factory implements CursorFactory<DbQuestionsAnswersAttachment> {
        @Override
        public Cursor<DbQuestionsAnswersAttachment> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbQuestionsAnswersAttachmentCursor(tx, cursor, boxStore);
        }
    }

    private static final DbQuestionsAnswersAttachment_.DbQuestionsAnswersAttachmentIdGetter ID_GETTER = DbQuestionsAnswersAttachment_.__ID_GETTER;

    private static final int __ID_serverId = DbQuestionsAnswersAttachment_.serverId.id;
    private static final int __ID_name = DbQuestionsAnswersAttachment_.name.id;
    private static final int __ID_filePath = DbQuestionsAnswersAttachment_.filePath.id;

    public DbQuestionsAnswersAttachmentCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbQuestionsAnswersAttachment_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbQuestionsAnswersAttachment entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbQuestionsAnswersAttachment entity) {
        String name = entity.getName();
        // A null name or filePath gets property id 0, so that slot writes nothing.
        int __id1 = name != null ? __ID_name : 0;
        String filePath = entity.getFilePath();
        int __id2 = filePath != null ? __ID_filePath : 0;

        // Two strings and one long fit one collect313311 call, so FIRST and COMPLETE are combined.
        // Unused slots pass id 0, and an entity.getId() of 0 yields a new id.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __id1, name, __id2, filePath, 0, null,
            0, null, __ID_serverId, entity.getServerId(), 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0,
            0, 0.0f, 0, 0.0);

        // Writing the id back makes a later put of the same object update its record rather than
        // add another.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
