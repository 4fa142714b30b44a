/*
 * Writes DbLearningTrackCourse objects into an ObjectBox store through the native cursor handle.
 * Factory builds a cursor for a given transaction, and the static property ids are read once from
 * the DbLearningTrackCourse_ metadata. put packs every field into a single collect313311 call that
 * both opens and completes the write, then stores the returned id back on the object.
 */
package com.torleno.islearn.coreobjectbox.db.learningTrack;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

public final class DbLearningTrackCourseCursor extends Cursor<DbLearningTrackCourse> {
    private static final DbLearningTrackCourse_.DbLearningTrackCourseIdGetter ID_GETTER = DbLearningTrackCourse_.__ID_GETTER;
    /**
     * Each constant holds the property id from the metadata class. put passes it next to a value,
     * and passing 0 instead tells the native side to skip that slot.
     */
    private static final int __ID_courseId = DbLearningTrackCourse_.courseId.id;
    private static final int __ID_stageServerId = DbLearningTrackCourse_.stageServerId.id;
    private static final int __ID_isAvailable = DbLearningTrackCourse_.isAvailable.id;
    private static final int __ID_accessDate = DbLearningTrackCourse_.accessDate.id;
    private static final int __ID_order = DbLearningTrackCourse_.order.id;
    private static final int __ID_catalogContent = DbLearningTrackCourse_.catalogContent.id;
    private static final int __ID_mainContent = DbLearningTrackCourse_.mainContent.id;

    public DbLearningTrackCourseCursor(Transaction transaction, long cursorHandle, BoxStore store) {
        super(transaction, cursorHandle, DbLearningTrackCourse_.__INSTANCE, store);
    }

    public long getId(DbLearningTrackCourse course) {
        return ID_GETTER.getId(course);
    }

    public long put(DbLearningTrackCourse course) {
        String stageServerId = course.getStageServerId();
        int stageServerIdProp = stageServerId != null ? __ID_stageServerId : 0;
        Date accessDate = course.getAccessDate();
        int accessDateProp = accessDate != null ? __ID_accessDate : 0;
        Boolean catalogContent = course.getCatalogContent();
        int catalogContentProp = catalogContent != null ? __ID_catalogContent : 0;
        Boolean mainContent = course.getMainContent();
        int mainContentProp = mainContent != null ? __ID_mainContent : 0;
        // Flag 3 marks this call as both first and last of the put, so one call writes the whole
        // object. A nullable value gets property id 0 when null and is not written. The `!= 0 &&`
        // test short-circuits before a null Boolean could be unboxed. The unused string,
        // byte-array, float and double slots are filled with id 0.
        long id = collect313311(this.cursor, course.getId(), 3, stageServerIdProp, stageServerId, 0, (String)null, 0, (String)null, 0, (byte[])null, __ID_courseId, course.getCourseId(), accessDateProp, accessDateProp != 0 ? accessDate.getTime() : 0L, __ID_order, (long)course.getOrder(), __ID_isAvailable, course.isAvailable() ? 1 : 0, catalogContentProp, catalogContentProp != 0 && catalogContent ? 1 : 0, mainContentProp, mainContentProp != 0 && mainContent ? 1 : 0, 0, 0.0F, 0, 0.0D);
        // Writing the id back means a new object, passed in with id 0, now carries its assigned
        // id, so a later put updates it instead of inserting it again.
        course.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<DbLearningTrackCourse> {
        Factory() {
        }

        public Cursor<DbLearningTrackCourse> createCursor(Transaction transaction, long cursorHandle, BoxStore store) {
            return new DbLearningTrackCourseCursor(transaction, cursorHandle, store);
        }
    }
}
