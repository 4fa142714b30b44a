/*
 * Writes DbCourseTrainingSession objects into the store in one call, turning the two dates into
 * strings and the status and result enums into ints on the way. Each cursor owns its converter
 * instances. Property ids come once from DbCourseTrainingSession_, and the nested Factory makes a
 * cursor per transaction.
 */
package com.torleno.islearn.coreobjectbox.db.content.training;

import com.torleno.islearn.coreobjectbox.db.common.ZonedDateTimeConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import org.threeten.bp.ZonedDateTime;

/**
 * Cursor class for {@link DbCourseTrainingSession}.
 */
public final class DbCourseTrainingSessionCursor extends Cursor<DbCourseTrainingSession> {
    static final class Factory implements CursorFactory<DbCourseTrainingSession> {
        @Override
        public Cursor<DbCourseTrainingSession> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbCourseTrainingSessionCursor(tx, cursor, boxStore);
        }
    }

    private static final DbCourseTrainingSession_.DbCourseTrainingSessionIdGetter ID_GETTER = DbCourseTrainingSession_.__ID_GETTER;

    private static final int __ID_startDate = DbCourseTrainingSession_.startDate.id;
    private static final int __ID_endDate = DbCourseTrainingSession_.endDate.id;
    private static final int __ID_meetingCount = DbCourseTrainingSession_.meetingCount.id;
    private static final int __ID_status = DbCourseTrainingSession_.status.id;
    private static final int __ID_result = DbCourseTrainingSession_.result.id;

    /**
     * One converter per converted field, created with the cursor and reused for every put it
     * makes.
     */
    private final ZonedDateTimeConverter startDateConverter = new ZonedDateTimeConverter();
    private final ZonedDateTimeConverter endDateConverter = new ZonedDateTimeConverter();
    private final SessionStatusConverter statusConverter = new SessionStatusConverter();
    private final SessionResultConverter resultConverter = new SessionResultConverter();

    public DbCourseTrainingSessionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbCourseTrainingSession_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbCourseTrainingSession entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbCourseTrainingSession entity) {
        ZonedDateTime startDate = entity.getStartDate();
        // A null value gets property id 0, and the value passed below is then null or 0, so the
        // field is left out of the put.
        int __id1 = startDate != null ? __ID_startDate : 0;
        ZonedDateTime endDate = entity.getEndDate();
        int __id2 = endDate != null ? __ID_endDate : 0;
        DbSessionStatus status = entity.getStatus();
        int __id3 = status != null ? __ID_status : 0;
        DbSessionResult result = entity.getResult();
        int __id4 = result != null ? __ID_result : 0;

        // Converters run only when the property id is non-zero, so null values never reach them;
        // the dates take the first two string slots and meetingCount, status and result the three
        // int slots. For example, status RUNNING is written as its value 1.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __id1, __id1 != 0 ? startDateConverter.convertToDatabaseValue(startDate) : null,
            __id2, __id2 != 0 ? endDateConverter.convertToDatabaseValue(endDate) : null,
            0, null,
            0, null, 0, 0, 0, 0, 0, 0,
            __ID_meetingCount, entity.getMeetingCount(),
            __id3, __id3 != 0 ? statusConverter.convertToDatabaseValue(status) : 0,
            __id4, __id4 != 0 ? resultConverter.convertToDatabaseValue(result) : 0,
            0, 0.0f, 0, 0.0);

        // The stored id is written back, so a new object put with id 0 carries its new id
        // afterwards.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
