package com.torleno.islearn.corecontent.domain.training

import com.torleno.islearn.corecontent.domain.dateRestrictions.DateRestrictions
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.progress.ViewProgress
import com.torleno.islearn.corecontent.domain.viewAttempts.ViewAttempts
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.feature_events_api.types.TrainingType

/**
 * The constructor is private, so instances can only be built from within this class.
 */
class Training private constructor(
    id: Long,
    parentId: Long,
    title: String,
    isOptional: Boolean,
    val trainingId: String,
    val registrationId: String?,
    val trainingType: TrainingType?,
    val session: Session?
) : UserContentItem(
    canBeEnrolled = false,
    jobAidsInside = false,
    dateRestrictions = DateRestrictions.default(),
    viewAttempts = ViewAttempts.default(),
    isWatchList = false,
    recommendationReason = null,
    contentType = "",
    isRecommended = false,
    ratingCount = 0,
    isMarkAsCompleteEnabled = false,
    isOptional = isOptional,
    id = id,
    serverApiId = trainingId,
    parentId = parentId,
    title = title,
    description = "",
    progress = ViewProgress.default(),
    state = LoadingState.NOT_DOWNLOADABLE,
    passPercent = 0,
    remainingAttempts = 0L,
    remainingDays = 0L,
    duration = 0L,
    thumbnailUrl = "",
    type = ContentItemType.TRAINING
)
