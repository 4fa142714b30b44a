/*
 * Holds the state of one content refresh: the old ids and records come in through the constructor
 * as mutable collections, and new records are gathered through the add methods into private
 * collections. Callers read the new records through read-only typed properties. These hand back
 * the same backing collections rather than snapshots, so a list already obtained also shows
 * records added later. hasNewData sums up whether anything was gathered, and empty() builds an
 * instance with no old data.
 */
package com.torleno.islearn.corecontent.domain.refresh

import androidx.collection.ArrayMap
import com.torleno.islearn.coreobjectbox.db.DbAttempt
import com.torleno.islearn.coreobjectbox.db.attachment.DbAttachment
import com.torleno.islearn.coreobjectbox.db.content.DbChapter
import com.torleno.islearn.coreobjectbox.db.content.DbChapterItem
import com.torleno.islearn.coreobjectbox.db.content.DbContentItem
import com.torleno.islearn.coreobjectbox.db.content.DbEnrollment
import com.torleno.islearn.coreobjectbox.db.content.training.DbCourseTraining
import com.torleno.islearn.coreobjectbox.db.content.training.DbCourseTrainingSession
import com.torleno.islearn.coreobjectbox.db.learningTrack.DbLearningTrack
import com.torleno.islearn.coreobjectbox.db.learningTrack.DbLearningTrackCourse
import com.torleno.islearn.coreobjectbox.db.learningTrack.DbLearningTrackStage
import com.torleno.islearn.coreobjectbox.db.progress.DbChapterProgress
import com.torleno.islearn.coreobjectbox.db.progress.DbProgressData
import com.torleno.islearn.feature_events_api.types.ParsedTrainingType

data class ContentDiff(
    val oldContentIds: MutableSet<Long>,
    val oldChaptersIds: MutableSet<Long>,
    val oldChapterItems: MutableMap<Long, DbChapterItem>,
    val oldAttachmentIds: MutableSet<Long>,
    val oldAttemptIds: MutableSet<Long>,
    val oldProgress: MutableList<DbProgressData>,
    val oldChapterProgress: MutableList<DbChapterProgress>,
    val oldEnrollments: MutableList<DbEnrollment>,
    val oldStoredFileIds: MutableSet<Long>,
    val oldTrainingSessions: MutableMap<Long, DbCourseTrainingSession>,
    val learningTrackDiff: LearningTrackDiff
) {
    /**
     * Keyed by content id, so each id holds one item; addNewContent decides which item wins when
     * an id repeats.
     */
    private val mNewContent = HashMap<Long, DbContentItem>()
    private val mNewChapters = ArrayList<DbChapter>()
    private val mNewChapterItem = ArrayList<DbChapterItem>()
    /**
     * Keyed by the id passed to addNewAttachmentItems, so a second put for the same id replaces
     * the first attachment.
     */
    private val mNewAttachmentItems = ArrayMap<Long, DbAttachment>()
    private val mNewAttempts = ArrayList<DbAttempt>()
    private val mNewEnrollmentProperties = ArrayList<DbProgressData>()
    private val mNewChapterProgress = ArrayList<DbChapterProgress>()
    private val mNewEnrollment = ArrayList<DbEnrollment>()
    private val mNewLearningTracks = ArrayList<DbLearningTrack>()
    private val mNewLearningTrackStages = ArrayList<DbLearningTrackStage>()
    private val mNewLearningTrackCourses = ArrayList<DbLearningTrackCourse>()
    private val mNewTrainings = ArrayList<DbCourseTraining>()
    private val mNewTrainingTypes = ArrayList<ParsedTrainingType>()
    private val mNewTrainingSessions = ArrayList<DbCourseTrainingSession>()

    /**
     * A live view of the map's values, not a copy; its order follows HashMap iteration, not
     * insertion order.
     */
    val newContent: Collection<DbContentItem>
        get() = mNewContent.values

    val newEnrollments: List<DbEnrollment>
        get() = mNewEnrollment

    val newChapters: List<DbChapter>
        get() = mNewChapters

    val newChapterItems: List<DbChapterItem>
        get() = mNewChapterItem

    val newChapterProgress: List<DbChapterProgress>
        get() = mNewChapterProgress

    val newAttachmentItems: Map<Long, DbAttachment>
        get() = mNewAttachmentItems

    val newAttempts: List<DbAttempt>
        get() = mNewAttempts

    val newEnrollmentProperties: List<DbProgressData>
        get() = mNewEnrollmentProperties

    val newTrainingTypes: List<ParsedTrainingType>
        get() = mNewTrainingTypes

    /**
     * Rebuilt on every read from oldProgress; the LinkedHashSet keeps list order and collapses
     * duplicate ids, so two entries with id 5 give a single 5.
     */
    val oldProgressIds: Set<Long>
        get() = oldProgress.mapTo(LinkedHashSet()) { it.id }

    val oldChapterProgressIds: Set<Long>
        get() = oldChapterProgress.mapTo(LinkedHashSet()) { it.id }

    val oldEnrollmentIds: Set<Long>
        get() = oldEnrollments.mapTo(LinkedHashSet()) { it.id }

    /**
     * True if any collection of new records is non-empty, except that training types count only
     * when at least one of them reports hasUpdate(), so a list of unchanged types on its own
     * yields false.
     */
    val hasNewData: Boolean
        get() {
            return mNewContent.isNotEmpty()
                    || mNewChapters.isNotEmpty()
                    || mNewChapterItem.isNotEmpty()
                    || mNewAttachmentItems.isNotEmpty()
                    || mNewAttempts.isNotEmpty()
                    || mNewEnrollmentProperties.isNotEmpty()
                    || mNewChapterProgress.isNotEmpty()
                    || mNewEnrollment.isNotEmpty()
                    || mNewLearningTracks.isNotEmpty()
                    || mNewLearningTrackStages.isNotEmpty()
                    || mNewLearningTrackCourses.isNotEmpty()
                    || mNewTrainings.isNotEmpty()
                    || mNewTrainingTypes.any { it.hasUpdate() }
                    || mNewTrainingSessions.isNotEmpty()
        }

    /**
     * Course material always replaces the entry for its id, while other content is stored only if
     * the id is still free. Example: adding item 7 as non-material and then as material keeps the
     * material version, and adding it in the reverse order also keeps the material version.
     */
    fun addNewContent(contentItem: DbContentItem, isCourseMaterial: Boolean) {
        if (isCourseMaterial) {
            mNewContent[contentItem.id] = contentItem
        } else if (!mNewContent.containsKey(contentItem.id)) {
            mNewContent[contentItem.id] = contentItem
        }
    }

    /**
     * The list-backed adds accept duplicates, so adding the same chapter twice stores it twice;
     * ArrayList.add returns true every time.
     */
    fun addNewChapter(chapter: DbChapter): Boolean {
        return mNewChapters.add(chapter)
    }

    fun addNewChapterItem(chapterItem: DbChapterItem): Boolean {
        return mNewChapterItem.add(chapterItem)
    }

    /**
     * Returns the attachment previously stored under id, or null if there was none.
     */
    fun addNewAttachmentItems(id: Long, attachment: DbAttachment): DbAttachment? {
        return mNewAttachmentItems.put(id, attachment)
    }

    fun addNewAttempt(attempt: DbAttempt): Boolean {
        return mNewAttempts.add(attempt)
    }

    fun addNewEnrollmentProperties(progress: DbProgressData): Boolean {
        return mNewEnrollmentProperties.add(progress)
    }

    fun addNewChapterProgress(progress: DbChapterProgress): Boolean {
        return mNewChapterProgress.add(progress)
    }

    fun addNewEnrollment(enrollment: DbEnrollment): Boolean {
        return mNewEnrollment.add(enrollment)
    }

    /**
     * Appends all given types in order; an empty list leaves the collection unchanged and returns
     * false.
     */
    fun addNewTrainingTypes(types: List<ParsedTrainingType>): Boolean {
        return mNewTrainingTypes.addAll(types)
    }

    companion object {
        /**
         * Each call builds fresh mutable collections, so two empty diffs never share state;
         * learningTrackDiff comes from LearningTrackDiff.empty().
         */
        fun empty(): ContentDiff {
            return ContentDiff(
                oldContentIds = HashSet(),
                oldChaptersIds = HashSet(),
                oldChapterItems = HashMap(),
                oldAttachmentIds = HashSet(),
                oldAttemptIds = HashSet(),
                oldProgress = ArrayList(),
                oldChapterProgress = ArrayList(),
                oldEnrollments = ArrayList(),
                oldStoredFileIds = HashSet(),
                oldTrainingSessions = HashMap(),
                learningTrackDiff = LearningTrackDiff.empty(),
            )
        }
    }
}
