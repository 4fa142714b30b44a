/*
 * Turns a course chapter item into a TrainingState for the learning path list, but only when the
 * item's user content is a Training; for any other content map returns null. map copies the ids,
 * title, availability and description, and formats the session start date through
 * TrainingStringPreparer. getStatus and getImageState both read the same optional session, one for
 * the status label and one for the icon.
 */
package com.torleno.islearn.contentinfo.ui.learningPath.trainingItem

import com.torleno.islearn.contentinfo.presentation.learningPath.IChapterTrainingItemMapper
import com.torleno.islearn.corecontent.domain.courses.CourseItem
import com.torleno.islearn.corecontent.domain.training.Session
import com.torleno.islearn.corecontent.domain.training.Training
import com.torleno.islearn.corecontentui.TrainingStringPreparer

class ChapterTrainingItemMapper(
    private val trainingStringPreparer: TrainingStringPreparer
) : IChapterTrainingItemMapper {
    /**
     * The last two arguments are passed by position, so they must stay in the same order as
     * TrainingState's constructor parameters.
     */
    override fun map(chapterItem: CourseItem.ChapterItem, isLastInChapter: Boolean): TrainingState? {
        val training = chapterItem.userContentItem as? Training
        return training?.let {
            TrainingState(
                id = chapterItem.id,
                trainingId = training.trainingId,
                registrationId = training.registrationId,
                title = chapterItem.title,
                trainingType = training.trainingType,
                dateTime = trainingStringPreparer.getDateTime(training.session?.startDate),
                status = getStatus(training),
                imageState = getImageState(training, chapterItem.isAvailable),
                isAvailable = chapterItem.isAvailable,
                isLastInChapter,
                chapterItem.description
            )
        }
    }

    /**
     * A recorded result wins over the session status, which is read only while the result is
     * NO_RESULT. For example, an ENDED session with an ATTENDED result gives ATTENDED, and a
     * missing session gives NEED_TO_CHOOSE_SESSION.
     */
    private fun getStatus(training: Training): TrainingState.Status {
        return training.session?.let {
            when (it.result) {
                Session.Result.NO_RESULT -> when (it.status) {
                    // A session that is created but has no result yet maps to HIDDEN.
                    Session.Status.CREATED -> TrainingState.Status.HIDDEN
                    Session.Status.RUNNING -> TrainingState.Status.RUNNING
                    Session.Status.ENDED -> TrainingState.Status.ENDED
                }
                Session.Result.ATTENDED -> TrainingState.Status.ATTENDED
                Session.Result.NOT_ATTENDED -> TrainingState.Status.NOT_ATTENDED
            }
        } ?: TrainingState.Status.NEED_TO_CHOOSE_SESSION
    }

    /**
     * An unavailable item is always LOCKED, whatever its result. An available item shows its
     * attendance icon, and falls back to DEFAULT when there is no session or the result is
     * NO_RESULT.
     */
    private fun getImageState(training: Training, isAvailable: Boolean): TrainingState.ImageState {
        return if (isAvailable) {
            when (training.session?.result) {
                Session.Result.ATTENDED -> TrainingState.ImageState.ATTENDED
                Session.Result.NOT_ATTENDED -> TrainingState.ImageState.NOT_ATTENDED
                else -> TrainingState.ImageState.DEFAULT
            }
        } else {
            TrainingState.ImageState.LOCKED
        }
    }
}
