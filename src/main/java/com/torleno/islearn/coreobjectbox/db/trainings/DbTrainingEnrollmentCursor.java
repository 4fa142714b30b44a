/*
 * Writes a DbTrainingEnrollment into ObjectBox in two native calls. The first holds serverId,
 * trainingId and sessionId, courseId as a long and three booleans as ints. The second holds the
 * remaining three strings with the entity id. Nullable fields are skipped through property id 0,
 * and the id returned by the completing call is set back on the entity.
 */
package com.torleno.islearn.coreobjectbox.db.trainings;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbTrainingEnrollment}.
 */
public final class DbTrainingEnrollmentCursor extends Cursor<DbTrainingEnrollment> {
    static final class Factory implements CursorFactory<DbTrainingEnrollment> {
        @Override
        public Cursor<DbTrainingEnrollment> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbTrainingEnrollmentCursor(tx, cursor, boxStore);
        }
    }

    private static final DbTrainingEnrollment_.DbTrainingEnrollmentIdGetter ID_GETTER = DbTrainingEnrollment_.__ID_GETTER;

    private static final int __ID_serverId = DbTrainingEnrollment_.serverId.id;
    private static final int __ID_courseId = DbTrainingEnrollment_.courseId.id;
    private static final int __ID_trainingId = DbTrainingEnrollment_.trainingId.id;
    private static final int __ID_sessionId = DbTrainingEnrollment_.sessionId.id;
    private static final int __ID_canChangeSession = DbTrainingEnrollment_.canChangeSession.id;
    private static final int __ID_canUnenroll = DbTrainingEnrollment_.canUnenroll.id;
    private static final int __ID_parentCourseTitle = DbTrainingEnrollment_.parentCourseTitle.id;
    private static final int __ID_locked = DbTrainingEnrollment_.locked.id;
    private static final int __ID_createdAt = DbTrainingEnrollment_.createdAt.id;
    private static final int __ID_parentCourseDueDate = DbTrainingEnrollment_.parentCourseDueDate.id;

    public DbTrainingEnrollmentCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbTrainingEnrollment_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbTrainingEnrollment entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbTrainingEnrollment entity) {
        String serverId = entity.getServerId();
        int __id1 = serverId != null ? __ID_serverId : 0;
        // courseId and locked are boxed and may be null, so each is unboxed only behind its __id
        // check below.
        Long courseId = entity.getCourseId();
        int __id2 = courseId != null ? __ID_courseId : 0;
        String trainingId = entity.getTrainingId();
        int __id3 = trainingId != null ? __ID_trainingId : 0;
        String sessionId = entity.getSessionId();
        int __id4 = sessionId != null ? __ID_sessionId : 0;
        String parentCourseTitle = entity.getParentCourseTitle();
        int __id5 = parentCourseTitle != null ? __ID_parentCourseTitle : 0;
        Boolean locked = entity.getLocked();
        int __id6 = locked != null ? __ID_locked : 0;
        String createdAt = entity.getCreatedAt();
        int __id7 = createdAt != null ? __ID_createdAt : 0;
        String parentCourseDueDate = entity.getParentCourseDueDate();
        int __id8 = parentCourseDueDate != null ? __ID_parentCourseDueDate : 0;

        // courseId takes the first of the three long slots and is unboxed only when __id2 is
        // non-zero. For locked, && stops before unboxing when __id6 is 0, so a null is left out,
        // while false and true become 0 and 1. canChangeSession and canUnenroll are always
        // written.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
            __id1, serverId, __id3, trainingId, __id4, sessionId,
            0, null, __id2, __id2 != 0 ? courseId : 0, 0, 0, 0, 0,
            __ID_canChangeSession, entity.getCanChangeSession() ? 1 : 0,
            __ID_canUnenroll, entity.getCanUnenroll() ? 1 : 0,
            __id6, __id6 != 0 && locked ? 1 : 0,
            0, 0.0f, 0, 0.0);
        // The last call carries PUT_FLAG_COMPLETE and the entity id, with 0 meaning a new object;
        // its fourth string slot is unused, since only three strings remain.
        long __assignedId = collect400000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __id5, parentCourseTitle, __id7, createdAt, __id8, parentCourseDueDate, 0, null);

        entity.setId(__assignedId);
        return __assignedId;
    }
}
