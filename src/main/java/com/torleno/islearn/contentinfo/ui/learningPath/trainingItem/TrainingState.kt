/*
 * Holds what a chapter training row needs to render: ids for opening the training, title, optional
 * type and start date, a status for the subtitle, an icon choice, click availability, whether it
 * ends its chapter, and the description.
 */
package com.torleno.islearn.contentinfo.ui.learningPath.trainingItem

import com.torleno.islearn.corecontent.domain.training.RegistrationId
import com.torleno.islearn.corecontent.domain.training.TrainingId
import com.torleno.islearn.feature_events_api.types.TrainingType

data class TrainingState(
    val id: Long,
    val trainingId: TrainingId,
    val registrationId: RegistrationId?,
    val title: String,
    val type: TrainingType?,
    val startDate: String?,
    val status: Status,
    val imageState: ImageState,
    val isAvailable: Boolean,
    val isLastInChapter: Boolean,
    val description: String
) {
    /**
     * Selects the coloured status text and its colour in the row's subtitle.
     */
    enum class Status {
        NEED_TO_CHOOSE_SESSION,

        ATTENDED,

        NOT_ATTENDED,

        RUNNING,

        ENDED,

        // no status text is shown
        HIDDEN
    }

    /**
     * Selects which of four drawables the row's main icon shows.
     */
    enum class ImageState {

        LOCKED,

        DEFAULT,

        ATTENDED,

        NOT_ATTENDED
    }
}
