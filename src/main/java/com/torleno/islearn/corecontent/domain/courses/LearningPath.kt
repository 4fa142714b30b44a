package com.torleno.islearn.corecontent.domain.courses

import com.torleno.islearn.corecontent.domain.dateRestrictions.DateRestrictions
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.model.content.EnrollmentType
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.progress.ViewProgress
import com.torleno.islearn.corecontent.domain.viewAttempts.ViewAttempts
import com.torleno.islearn.coredomain.model.consts.LoadingState

/**
 * A course made of chapters. materialCount and trainingsCount come from the catalog, when known.
 */
class LearningPath(
    id: Long,
    uid: String,
    parentId: Long,
    title: String,
    description: String,
    progress: ViewProgress,
    size: Long,
    duration: Long,
    spentTime: Long,
    thumbUrl: String,
    waitingSync: Boolean,
    deleted: Boolean,
    dateRestrictions: DateRestrictions,
    loadingState: LoadingState,
    loadingPercent: Int,
    expert: CourseExpert?,
    coverImageUrl: String,
    serverOrder: Int?,
    enrollmentType: EnrollmentType,
    val materialCount: Int?,
    val trainingsCount: Int?,
    downloadable: Boolean,
    isRecommended: Boolean,
    isOptional: Boolean,
) : UserContentItem(
    id = id,
    uid = uid,
    parentId = parentId,
    title = title,
    description = description,
    progress = progress,
    dateRestrictions = dateRestrictions,
    attempts = ViewAttempts.default(),
    size = size,
    duration = duration,
    spentTime = spentTime,
    thumbUrl = thumbUrl,
    waitingSync = waitingSync,
    deleted = deleted,
    type = ContentItemType.LEARNING_PATH,
    loadingState = loadingState,
    loadingPercent = loadingPercent,
    downloadable = downloadable,
    expert = expert,
    serverOrder = serverOrder,
    enrollmentType = enrollmentType,
    coverImageUrl = coverImageUrl,
    isRecommended = isRecommended,
    isProctoringEnabled = false,
    isOptional = isOptional,
)
