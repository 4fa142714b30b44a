/*
 * Writes DbLearningTrack objects into an ObjectBox store. Its four strings and eight numeric or
 * boolean fields do not fit one native collect call, so put splits them over three calls on the
 * same cursor. The first call opens the write and the middle one adds more values. Only the last
 * call passes the real id, closes the write and returns the id, which is stored back on the track.
 * Factory creates the cursor for a transaction.
 */
package com.torleno.islearn.coreobjectbox.db.learningTrack;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DbLearningTrackCursor extends Cursor<DbLearningTrack> {
    private static final DbLearningTrack_.DbLearningTrackIdGetter ID_GETTER = DbLearningTrack_.__ID_GETTER;
    private static final int __ID_serverId = DbLearningTrack_.serverId.id;
    private static final int __ID_uid = DbLearningTrack_.uid.id;
    private static final int __ID_title = DbLearningTrack_.title.id;
    private static final int __ID_description = DbLearningTrack_.description.id;
    private static final int __ID_completedCoursesCount = DbLearningTrack_.completedCoursesCount.id;
    private static final int __ID_completedCoursesPercent = DbLearningTrack_.completedCoursesPercent.id;
    private static final int __ID_overdueCoursesCount = DbLearningTrack_.overdueCoursesCount.id;
    private static final int __ID_courseCount = DbLearningTrack_.courseCount.id;
    private static final int __ID_awardsCertificateOnCompletion = DbLearningTrack_.awardsCertificateOnCompletion.id;
    private static final int __ID_backgroundImageURL = DbLearningTrack_.backgroundImageURL.id;
    private static final int __ID_catalogContent = DbLearningTrack_.catalogContent.id;
    private static final int __ID_mainContent = DbLearningTrack_.mainContent.id;

    public DbLearningTrackCursor(Transaction transaction, long cursorHandle, BoxStore store) {
        super(transaction, cursorHandle, DbLearningTrack_.__INSTANCE, store);
    }

    public long getId(DbLearningTrack track) {
        return ID_GETTER.getId(track);
    }

    public long put(DbLearningTrack track) {
        String uid = track.getUid();
        int uidProp = uid != null ? __ID_uid : 0;
        String title = track.getTitle();
        int titleProp = title != null ? __ID_title : 0;
        String description = track.getDescription();
        int descriptionProp = description != null ? __ID_description : 0;
        String backgroundImageURL = track.getBackgroundImageURL();
        int backgroundImageURLProp = backgroundImageURL != null ? __ID_backgroundImageURL : 0;
        // Flag 1 marks the first call of the put. Its id argument is 0 because only the closing
        // call carries the object's id. Any null string has property id 0 and is left out.
        collect400000(this.cursor, 0L, 1, uidProp, uid, titleProp, title, descriptionProp, description, backgroundImageURLProp, backgroundImageURL);
        // Flag 0 marks a middle call. The int counts are widened to long to fit the four long
        // slots.
        collect004000(this.cursor, 0L, 0, __ID_serverId, track.getServerId(), __ID_completedCoursesCount, (long)track.getCompletedCoursesCount(), __ID_completedCoursesPercent, (long)track.getCompletedCoursesPercent(), __ID_overdueCoursesCount, (long)track.getOverdueCoursesCount());
        Boolean catalogContent = track.getCatalogContent();
        int catalogContentProp = catalogContent != null ? __ID_catalogContent : 0;
        Boolean mainContent = track.getMainContent();
        int mainContentProp = mainContent != null ? __ID_mainContent : 0;
        // Flag 2 completes the write. Booleans go into long slots as 1 or 0. A null catalogContent
        // or mainContent has id 0 and is skipped, and the short-circuit keeps the null from being
        // unboxed. For a track with id 0 the store assigns a new id, while a non-zero id updates
        // that object.
        long id = collect004000(this.cursor, track.getId(), 2, __ID_courseCount, (long)track.getCourseCount(), __ID_awardsCertificateOnCompletion, track.getAwardsCertificateOnCompletion() ? 1L : 0L, catalogContentProp, catalogContentProp != 0 && catalogContent ? 1L : 0L, mainContentProp, mainContentProp != 0 && mainContent ? 1L : 0L);
        track.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<DbLearningTrack> {
        Factory() {
        }

        public Cursor<DbLearningTrack> createCursor(Transaction transaction, long cursorHandle, BoxStore store) {
            return new DbLearningTrackCursor(transaction, cursorHandle, store);
        }
    }
}
