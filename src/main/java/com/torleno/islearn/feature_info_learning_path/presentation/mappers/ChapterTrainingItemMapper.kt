/*
 * Maps a learning-path item whose content is a training to the state of its training row. The
 * state is built from the training, its chosen session and the item's availability. Status and
 * picture come from the session's result and course, and the session also gives the start text and
 * the meeting count.
 */
package com.torleno.islearn.feature_info_learning_path.presentation.mappers

import com.torleno.islearn.corecontent.domain.courses.CourseItem
import com.torleno.islearn.corecontent.domain.training.RegistrationId
import com.torleno.islearn.corecontent.domain.training.Session
import com.torleno.islearn.corecontent.domain.training.Training
import com.torleno.islearn.corecontent.domain.training.TrainingId
import com.torleno.islearn.feature_info_learning_path.presentation.TrainingState
import javax.inject.Inject

/**
 * The row of a training in a learning path; null for an item that is not a training.
 */
class ChapterTrainingItemMapper @Inject constructor(
    private val trainingStringPreparer: TrainingStringPreparer,
) {
    fun map(chapterItem: CourseItem.ChapterItem, isLastInChapter: Boolean): TrainingState? {
        // The safe cast returns null for any other content type, which ends the mapping.
        val training = chapterItem.userContentItem as? Training ?: return null
        return TrainingState(
            id = chapterItem.id,
            trainingId = TrainingId(training.trainingId),
            registrationId = training.registrationId?.let(::RegistrationId),
            title = chapterItem.title,
            type = training.trainingType,
            startDate = trainingStringPreparer.getDateTime(training.session).takeIf { it.isNotEmpty() },
            status = getStatus(training.session),
            imageState = getImageState(training.session, chapterItem.isAvailable),
            isAvailable = chapterItem.isAvailable,
            isLastInChapter = isLastInChapter,
            description = chapterItem.description,
            meetingsCount = training.session?.meetingCount ?: 0,
            isOptional = chapterItem.isOptional(),
        )
    }

    /**
     * A result (attended or not) wins over the session's course; without a session the learner
     * still has to choose one.
     */
    private fun getStatus(session: Session?): TrainingState.Status = when (session?.result) {
        null -> TrainingState.Status.NEED_TO_CHOOSE_SESSION
        Session.Result.ATTENDED -> TrainingState.Status.ATTENDED
        Session.Result.NOT_ATTENDED -> TrainingState.Status.NOT_ATTENDED
        // In this branch the result is known, so session is not null. A session that is created
        // but not yet running stays hidden.
        Session.Result.NO_RESULT -> when (session.status) {
            Session.Status.CREATED -> TrainingState.Status.HIDDEN
            Session.Status.RUNNING -> TrainingState.Status.RUNNING
            Session.Status.ENDED -> TrainingState.Status.ENDED
        }
    }

    /**
     * Availability is checked first, so an item the learner attended but can no longer open still
     * shows the lock.
     */
    private fun getImageState(session: Session?, isAvailable: Boolean): TrainingState.ImageState = when {
        !isAvailable -> TrainingState.ImageState.LOCKED
        session?.result == Session.Result.ATTENDED -> TrainingState.ImageState.ATTENDED
        session?.result == Session.Result.NOT_ATTENDED -> TrainingState.ImageState.NOT_ATTENDED
        else -> TrainingState.ImageState.DEFAULT
    }
}
