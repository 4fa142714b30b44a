/*
 * Lists every event the attempt rating screen can send. Init names the attempt to load, the text
 * and score cases carry the raw entered value, and the attachment cases refer to items by their
 * AttachmentId.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptRating

import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttemptId
import com.torleno.islearn.feature_media_picker_api.infrastructure.MediaFileData
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentId

sealed interface AttemptRatingAction {

    data class Init(val attemptId: AttemptId) : AttemptRatingAction

    /**
     * Back and SendRating carry no data, so each is a single object.
     */
    object Back : AttemptRatingAction

    object SendRating : AttemptRatingAction

    data class SaveText(val text: String) : AttemptRatingAction

    data class SaveScore(val score: String) : AttemptRatingAction

    data class AttachMediaFiles(val mediaFiles: List<MediaFileData>) : AttemptRatingAction

    data class RemovePickedAttachment(val id: AttachmentId) : AttemptRatingAction

    data class OpenImageViewer(val id: AttachmentId) : AttemptRatingAction
}
