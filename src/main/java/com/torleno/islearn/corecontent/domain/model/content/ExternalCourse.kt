package com.torleno.islearn.corecontent.domain.model.content

import com.torleno.islearn.corecontent.domain.courses.CourseExpert
import com.torleno.islearn.corecontent.domain.dateRestrictions.DateRestrictions
import com.torleno.islearn.corecontent.domain.progress.ViewProgress
import com.torleno.islearn.corecontent.domain.viewAttempts.ViewAttempts
import com.torleno.islearn.coredomain.model.consts.LoadingState

/**
 * Content of an outside provider, opened by a link from the server; contentSource names the
 * provider. It is never stored offline.
 */
class ExternalCourse(
    id: Long,
    uid: String,
    parentId: Long,
    courseId: Long?,
    title: String,
    description: String,
    progress: ViewProgress,
    dateRestrictions: DateRestrictions,
    attempts: ViewAttempts,
    duration: Long,
    spentTime: Long,
    thumbUrl: String,
    waitingSync: Boolean,
    deleted: Boolean,
    filename: String,
    expert: CourseExpert?,
    enrollmentType: EnrollmentType,
    coverImageUrl: String,
    isRecommended: Boolean,
    isProctoringEnabled: Boolean,
    val contentSource: String?,
    isOptional: Boolean,
) : StartableContentItem(
    id = id,
    uid = uid,
    parentId = parentId,
    title = title,
    description = description,
    progress = progress,
    loadingState = LoadingState.NOT_DOWNLOADABLE,
    loadingPercent = 0,
    size = 0,
    duration = duration,
    spentTime = spentTime,
    thumbUrl = thumbUrl,
    type = ContentItemType.EXTERNAL_CONTENT,
    waitingSync = waitingSync,
    deleted = deleted,
    dateRestrictions = dateRestrictions,
    attempts = attempts,
    downloadable = false,
    courseId = courseId,
    downloaded = false,
    filename = filename,
    serverOrder = null,
    expert = expert,
    enrollmentType = enrollmentType,
    coverImageUrl = coverImageUrl,
    isRecommended = isRecommended,
    isProctoringEnabled = isProctoringEnabled,
    isOptional = isOptional,
)
