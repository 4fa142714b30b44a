package com.torleno.islearn.corecontent.domain.model.content

import com.torleno.islearn.corecontent.domain.courses.CourseExpert
import com.torleno.islearn.corecontent.domain.dateRestrictions.DateRestrictions
import com.torleno.islearn.corecontent.domain.progress.ViewProgress
import com.torleno.islearn.corecontent.domain.viewAttempts.ViewAttempts
import com.torleno.islearn.coredomain.model.consts.LoadingState

/**
 * Content that a player opens. courseId is the learning path it is opened in, downloaded tells
 * whether an offline copy is stored, and filename names that copy.
 */
abstract class StartableContentItem(
    id: Long,
    uid: String,
    parentId: Long,
    title: String,
    description: String,
    progress: ViewProgress,
    loadingState: LoadingState,
    loadingPercent: Int,
    size: Long,
    duration: Long,
    spentTime: Long,
    thumbUrl: String,
    type: ContentItemType,
    waitingSync: Boolean,
    deleted: Boolean,
    dateRestrictions: DateRestrictions,
    attempts: ViewAttempts,
    downloadable: Boolean,
    val courseId: Long?,
    val downloaded: Boolean,
    val filename: String,
    serverOrder: Int?,
    expert: CourseExpert?,
    enrollmentType: EnrollmentType,
    coverImageUrl: String,
    isRecommended: Boolean,
    isProctoringEnabled: Boolean,
    isOptional: Boolean,
) : UserContentItem(
    id = id,
    uid = uid,
    parentId = parentId,
    title = title,
    description = description,
    progress = progress,
    dateRestrictions = dateRestrictions,
    attempts = attempts,
    size = size,
    duration = duration,
    spentTime = spentTime,
    thumbUrl = thumbUrl,
    waitingSync = waitingSync,
    deleted = deleted,
    type = type,
    loadingState = loadingState,
    loadingPercent = loadingPercent,
    downloadable = downloadable,
    expert = expert,
    serverOrder = serverOrder,
    enrollmentType = enrollmentType,
    coverImageUrl = coverImageUrl,
    isRecommended = isRecommended,
    isProctoringEnabled = isProctoringEnabled,
    isOptional = isOptional,
)
