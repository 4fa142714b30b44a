package com.torleno.islearn.corecontent.domain.training

import com.torleno.islearn.corecontent.domain.dateRestrictions.DateRestrictions
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.progress.ViewProgress
import com.torleno.islearn.corecontent.domain.viewAttempts.ViewAttempts
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.feature_events_api.types.TrainingType

import com.torleno.islearn.corecontent.domain.model.content.EnrollmentType

/**
 * A training (classroom sessions) as an item of a learning path, with the learner's registration
 * and session, if any.
 */
class Training(
    id: Long,
    parentId: Long,
    title: String,
    isOptional: Boolean,
    val trainingId: String,
    val registrationId: String?,
    val trainingType: TrainingType?,
    val session: Session?
) : UserContentItem(
    id = id,
    uid = trainingId,
    parentId = parentId,
    title = title,
    description = "",
    progress = ViewProgress.default(),
    dateRestrictions = DateRestrictions.default(),
    attempts = ViewAttempts.default(),
    size = 0L,
    duration = 0L,
    spentTime = 0L,
    thumbUrl = "",
    waitingSync = false,
    deleted = false,
    type = ContentItemType.TRAINING,
    loadingState = LoadingState.NOT_DOWNLOADABLE,
    loadingPercent = 0,
    downloadable = false,
    expert = null,
    serverOrder = null,
    enrollmentType = EnrollmentType.REQUIRED,
    coverImageUrl = "",
    isRecommended = false,
    isProctoringEnabled = false,
    isOptional = isOptional,
)
