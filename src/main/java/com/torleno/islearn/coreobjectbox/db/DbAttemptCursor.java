/*
 * Writes DbAttempt objects into the ObjectBox store. The Factory makes a cursor for each
 * transaction and native cursor handle. put packs the sixteen properties into native collect
 * calls, using property ids from DbAttempt_ and an int status from ContentStatusConverter. Six
 * strings and eight longs exceed the slots of one call, so put spreads them over three calls that
 * must run in order, and only the last call returns the row id.
 */
package com.torleno.islearn.coreobjectbox.db;

import com.torleno.islearn.coreobjectbox.db.content.ContentStatusConverter;
import com.torleno.islearn.coreobjectbox.db.content.DbContentStatus;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor class for {@link DbAttempt}.
 */
public final class DbAttemptCursor extends Cursor<DbAttempt> {
    static final class Factory implements CursorFactory<DbAttempt> {
        @Override
        public Cursor<DbAttempt> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbAttemptCursor(tx, cursor, boxStore);
        }
    }

    private static final DbAttempt_.DbAttemptIdGetter ID_GETTER = DbAttempt_.__ID_GETTER;

    /**
     * Property ids are read once from DbAttempt_. Passing one with a value tells the store which
     * property that value fills.
     */
    private static final int __ID_attemptId = DbAttempt_.attemptId.id;
    private static final int __ID_contentId = DbAttempt_.contentId.id;
    private static final int __ID_courseId = DbAttempt_.courseId.id;
    private static final int __ID_status = DbAttempt_.status.id;
    private static final int __ID_statusDescription = DbAttempt_.statusDescription.id;
    private static final int __ID_creationDate = DbAttempt_.creationDate.id;
    private static final int __ID_modificationDate = DbAttempt_.modificationDate.id;
    private static final int __ID_comment = DbAttempt_.comment.id;
    private static final int __ID_score = DbAttempt_.score.id;
    private static final int __ID_teacherId = DbAttempt_.teacherId.id;
    private static final int __ID_teacherName = DbAttempt_.teacherName.id;
    private static final int __ID_teacherAvatarUrl = DbAttempt_.teacherAvatarUrl.id;
    private static final int __ID_teacherProfileModificationDate = DbAttempt_.teacherProfileModificationDate.id;
    private static final int __ID_teacherComment = DbAttempt_.teacherComment.id;
    private static final int __ID_teacherCreationDate = DbAttempt_.teacherCreationDate.id;
    private static final int __ID_teacherModificationDate = DbAttempt_.teacherModificationDate.id;

    /**
     * A converter owned by this cursor, used to turn DbContentStatus into the stored int.
     */
    private final ContentStatusConverter statusConverter = new ContentStatusConverter();

    public DbAttemptCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbAttempt_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbAttempt entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbAttempt entity) {
        // For each nullable value, the property id becomes 0 when the value is null. A 0 id marks
        // the slot as unused, so that property is not written in this put.
        Long courseId = entity.getCourseId();
        int __id1 = courseId != null ? __ID_courseId : 0;
        DbContentStatus status = entity.getStatus();
        int __id2 = status != null ? __ID_status : 0;
        String statusDescription = entity.getStatusDescription();
        int __id3 = statusDescription != null ? __ID_statusDescription : 0;
        Date creationDate = entity.getCreationDate();
        int __id4 = creationDate != null ? __ID_creationDate : 0;
        Date modificationDate = entity.getModificationDate();
        int __id5 = modificationDate != null ? __ID_modificationDate : 0;
        String comment = entity.getComment();
        int __id6 = comment != null ? __ID_comment : 0;
        String teacherName = entity.getTeacherName();
        int __id7 = teacherName != null ? __ID_teacherName : 0;
        String teacherAvatarUrl = entity.getTeacherAvatarUrl();
        int __id8 = teacherAvatarUrl != null ? __ID_teacherAvatarUrl : 0;
        String teacherProfileModificationDate = entity.getTeacherProfileModificationDate();
        int __id9 = teacherProfileModificationDate != null ? __ID_teacherProfileModificationDate : 0;
        String teacherComment = entity.getTeacherComment();
        int __id10 = teacherComment != null ? __ID_teacherComment : 0;
        Date teacherCreationDate = entity.getTeacherCreationDate();
        int __id11 = teacherCreationDate != null ? __ID_teacherCreationDate : 0;
        Date teacherModificationDate = entity.getTeacherModificationDate();
        int __id12 = teacherModificationDate != null ? __ID_teacherModificationDate : 0;

        // PUT_FLAG_FIRST opens the row, and id 0 is passed because only the closing call carries
        // the entity's id. Slots follow the layout three strings, one byte array, three longs,
        // three ints, a float and a double; unused slots get id 0.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
            __id3, statusDescription, __id6, comment, __id7, teacherName,
            0, null,
            __ID_attemptId, entity.getAttemptId(),
            __ID_contentId, entity.getContentId(),
            __id1, __id1 != 0 ? courseId : 0,
            __id2, __id2 != 0 ? statusConverter.convertToDatabaseValue(status) : 0,
            __ID_score, entity.getScore(),
            0, 0,
            0, 0.0f, 0, 0.0);
        // The middle call has neither flag. It adds the last three strings, the first two dates as
        // epoch milliseconds from getTime, and teacherId, whose default of -1 is written as is.
        collect313311(cursor, 0, 0,
            __id8, teacherAvatarUrl,
            __id9, teacherProfileModificationDate,
            __id10, teacherComment,
            0, null,
            __id4, __id4 != 0 ? creationDate.getTime() : 0,
            __id5, __id5 != 0 ? modificationDate.getTime() : 0,
            __ID_teacherId, entity.getTeacherId(),
            0, 0, 0, 0, 0, 0,
            0, 0.0f, 0, 0.0);
        // PUT_FLAG_COMPLETE ends the row and returns its id. DbAttempt's id is not assignable, so
        // 0 makes the store pick a new id, while a nonzero id overwrites that row.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __id11, __id11 != 0 ? teacherCreationDate.getTime() : 0,
            __id12, __id12 != 0 ? teacherModificationDate.getTime() : 0,
            0, 0,
            0, 0);

        // Writing the id back makes a later put of the same object update this row instead of
        // adding another.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
