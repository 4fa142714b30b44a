/*
 * Writes DbLearningTrackStage objects into an ObjectBox store. put sends the strings, the
 * converted progress, the order and the flags in a first collect313311 call. It then sends the two
 * nullable booleans and the id in a closing collect004000 call, whose result is stored back on the
 * stage. A ProgressConverter held by each cursor turns the Progress value into a number before it
 * is written. Factory creates the cursor for a transaction.
 */
package com.torleno.islearn.coreobjectbox.db.learningTrack;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DbLearningTrackStageCursor extends Cursor<DbLearningTrackStage> {
    private static final DbLearningTrackStage_.DbLearningTrackStageIdGetter ID_GETTER = DbLearningTrackStage_.__ID_GETTER;
    private static final int __ID_serverId = DbLearningTrackStage_.serverId.id;
    private static final int __ID_learningTrackServerId = DbLearningTrackStage_.learningTrackServerId.id;
    private static final int __ID_title = DbLearningTrackStage_.title.id;
    private static final int __ID_progress = DbLearningTrackStage_.progress.id;
    private static final int __ID_isAvailable = DbLearningTrackStage_.isAvailable.id;
    private static final int __ID_isBuiltIn = DbLearningTrackStage_.isBuiltIn.id;
    private static final int __ID_order = DbLearningTrackStage_.order.id;
    private static final int __ID_isExpanded = DbLearningTrackStage_.isExpanded.id;
    private static final int __ID_catalogContent = DbLearningTrackStage_.catalogContent.id;
    private static final int __ID_mainContent = DbLearningTrackStage_.mainContent.id;
    /**
     * One converter per cursor instance; put uses it only when progress is non-null.
     */
    private final DbLearningTrackStage.ProgressConverter progressConverter = new DbLearningTrackStage.ProgressConverter();

    public DbLearningTrackStageCursor(Transaction transaction, long cursorHandle, BoxStore store) {
        super(transaction, cursorHandle, DbLearningTrackStage_.__INSTANCE, store);
    }

    public long getId(DbLearningTrackStage stage) {
        return ID_GETTER.getId(stage);
    }

    public long put(DbLearningTrackStage stage) {
        String serverId = stage.getServerId();
        int serverIdProp = serverId != null ? __ID_serverId : 0;
        String title = stage.getTitle();
        int titleProp = title != null ? __ID_title : 0;
        DbLearningTrackStage.Progress progress = stage.getProgress();
        int progressProp = progress != null ? __ID_progress : 0;
        // Flag 1 opens the write with id 0. Progress is converted only when non-null. When it is
        // null its property id is 0 and the slot is skipped, so the converter never receives null.
        // The converter result is widened to long for a long slot, and the three boolean flags use
        // int slots as 1 or 0.
        collect313311(this.cursor, 0L, 1, serverIdProp, serverId, titleProp, title, 0, (String)null, 0, (byte[])null, __ID_learningTrackServerId, stage.getLearningTrackServerId(), progressProp, progressProp != 0 ? (long)this.progressConverter.convertToDatabaseValue(progress) : 0L, __ID_order, (long)stage.getOrder(), __ID_isAvailable, stage.isAvailable() ? 1 : 0, __ID_isBuiltIn, stage.isBuiltIn() ? 1 : 0, __ID_isExpanded, stage.isExpanded() ? 1 : 0, 0, 0.0F, 0, 0.0D);
        Boolean catalogContent = stage.getCatalogContent();
        int catalogContentProp = catalogContent != null ? __ID_catalogContent : 0;
        Boolean mainContent = stage.getMainContent();
        int mainContentProp = mainContent != null ? __ID_mainContent : 0;
        // Flag 2 closes the write with the stage's own id and returns the stored id. The two
        // trailing long slots are left empty with id 0.
        long id = collect004000(this.cursor, stage.getId(), 2, catalogContentProp, catalogContentProp != 0 && catalogContent ? 1L : 0L, mainContentProp, mainContentProp != 0 && mainContent ? 1L : 0L, 0, 0L, 0, 0L);
        stage.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<DbLearningTrackStage> {
        Factory() {
        }

        public Cursor<DbLearningTrackStage> createCursor(Transaction transaction, long cursorHandle, BoxStore store) {
            return new DbLearningTrackStageCursor(transaction, cursorHandle, store);
        }
    }
}
