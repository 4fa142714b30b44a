/*
 * Defines a content item type that adds no state or behaviour of its own and forwards every
 * constructor argument to StartableContentItem. Unlike ScormContent, it lets the caller set the
 * value passed between attempts and courseId by supplying its own downloadable argument there.
 */
package com.torleno.islearn.corecontent.domain.model.content

import com.torleno.islearn.corecontent.domain.courses.CourseExpert
import com.torleno.islearn.corecontent.domain.dateRestrictions.DateRestrictions
import com.torleno.islearn.corecontent.domain.progress.ViewProgress
import com.torleno.islearn.corecontent.domain.viewAttempts.ViewAttempts
import com.torleno.islearn.coredomain.model.consts.LoadingState

/**
 * The superclass arguments are positional, so their order must follow StartableContentItem's
 * constructor rather than this parameter list. dateRestrictions, attempts and downloadable come
 * after deleted, and serverOrder comes before expert. Only isOptional is passed by name.
 */
class SpringCourse(
    id: Long,
    uid: String,
    parentId: Long,
    title: String,
    description: String,
    progress: ViewProgress,
    dateRestrictions: DateRestrictions,
    attempts: ViewAttempts,
    loadingState: LoadingState,
    loadingPercent: Int,
    size: Long,
    duration: Long,
    spentTime: Long,
    thumbUrl: String,
    type: ContentItemType,
    waitingSync: Boolean,
    deleted: Boolean,
    downloadable: Boolean,
    courseId: Long?,
    downloaded: Boolean,
    filename: String,
    expert: CourseExpert?,
    serverOrder: Int?,
    enrollmentType: EnrollmentType,
    coverImageUrl: String,
    isRecommended: Boolean,
    isProctoringEnabled: Boolean,
    isOptional: Boolean
) : StartableContentItem(
    id,
    uid,
    parentId,
    title,
    description,
    progress,
    loadingState,
    loadingPercent,
    size,
    duration,
    spentTime,
    thumbUrl,
    type,
    waitingSync,
    deleted,
    dateRestrictions,
    attempts,
    downloadable,
    courseId,
    downloaded,
    filename,
    serverOrder,
    expert,
    enrollmentType,
    coverImageUrl,
    isRecommended,
    isProctoringEnabled,
    isOptional = isOptional
)
