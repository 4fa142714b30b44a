/*
 * Stores DbCourseTraining objects together with their session relation. A session that still has
 * to be stored is put first, through a DbCourseTrainingSession cursor of the same transaction, so
 * its id exists when the training's sessionId is written. Two calls then write the strings and
 * that id, and the cursor records its store on the object.
 */
package com.torleno.islearn.coreobjectbox.db.content.training;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor class for {@link DbCourseTraining}.
 */
public final class DbCourseTrainingCursor extends Cursor<DbCourseTraining> {
    static final class Factory implements CursorFactory<DbCourseTraining> {
        @Override
        public Cursor<DbCourseTraining> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbCourseTrainingCursor(tx, cursor, boxStore);
        }
    }

    private static final DbCourseTraining_.DbCourseTrainingIdGetter ID_GETTER = DbCourseTraining_.__ID_GETTER;

    private static final int __ID_registrationId = DbCourseTraining_.registrationId.id;
    private static final int __ID_trainingId = DbCourseTraining_.trainingId.id;
    private static final int __ID_title = DbCourseTraining_.title.id;
    private static final int __ID_typeId = DbCourseTraining_.typeId.id;
    private static final int __ID_sessionId = DbCourseTraining_.sessionId.id;

    public DbCourseTrainingCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbCourseTraining_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbCourseTraining entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Gives the object the store it was put into, so its session relation knows where to load the
     * target from; it runs after every put.
     */
    private void attachEntity(DbCourseTraining entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Override
    public long put(DbCourseTraining entity) {
        ToOne<DbCourseTrainingSession> session = entity.session;
        // Asks whether the relation holds a target object that still has to be stored; putting it
        // here gives it an id before getTargetId is read below, otherwise sessionId would be
        // written as 0.
        if (session != null && session.internalRequiresPutTarget()) {
            // The try block closes the target cursor right after the session is put.
            try (Cursor<DbCourseTrainingSession> targetCursor = getRelationTargetCursor(DbCourseTrainingSession.class)) {
                session.internalPutTarget(targetCursor);
            }
        }
        String registrationId = entity.getRegistrationId();
        int __id1 = registrationId != null ? __ID_registrationId : 0;
        String trainingId = entity.getTrainingId();
        int __id2 = trainingId != null ? __ID_trainingId : 0;
        String title = entity.getTitle();
        int __id3 = title != null ? __ID_title : 0;
        String typeId = entity.getTypeId();
        int __id4 = typeId != null ? __ID_typeId : 0;

        // sessionId is taken from the relation's target id because the class has no field of its
        // own for it; typeId does not fit the three string slots here and goes in the next call.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
            __id1, registrationId, __id2, trainingId, __id3, title,
            0, null, __ID_sessionId, entity.session.getTargetId(), 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0,
            0, 0.0f, 0, 0.0);
        // Closing call: it carries the object's id and returns the id it was stored under.
        long __assignedId = collect400000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __id4, typeId, 0, null, 0, null, 0, null);

        entity.setId(__assignedId);
        attachEntity(entity);
        return __assignedId;
    }
}
