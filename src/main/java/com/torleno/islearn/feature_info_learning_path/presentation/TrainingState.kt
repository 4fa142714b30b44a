/*
 * Immutable snapshot of one training entry: identifiers, text, type, start date, flags and meeting
 * count, plus two enums that choose a status and an image variant. Registration id, type and start
 * date may be null, and data class equality compares every field.
 */
package com.torleno.islearn.feature_info_learning_path.presentation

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
  val description: String,
  val meetingsCount: Int,
  val isOptional: Boolean
) {
  enum class ImageState {
    LOCKED,
    DEFAULT,
    ATTENDED,
    NOT_ATTENDED
  }

  enum class Status {
    NEED_TO_CHOOSE_SESSION, ATTENDED, NOT_ATTENDED, RUNNING, ENDED, HIDDEN
  }
}
