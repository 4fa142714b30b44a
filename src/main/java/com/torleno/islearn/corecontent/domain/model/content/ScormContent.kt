/*
 * Defines a content item type that adds no state or behaviour of its own and only forwards its
 * constructor arguments to StartableContentItem. It takes no downloadable argument. The slot where
 * SpringCourse passes its downloadable value always receives false here.
 */
package com.torleno.islearn.corecontent.domain.model.content

import com.torleno.islearn.corecontent.domain.courses.CourseExpert
import com.torleno.islearn.corecontent.domain.dateRestrictions.DateRestrictions
import com.torleno.islearn.corecontent.domain.progress.ViewProgress
import com.torleno.islearn.corecontent.domain.viewAttempts.ViewAttempts
import com.torleno.islearn.coredomain.model.consts.LoadingState

/**
 * The constructor parameters are not properties, so each value goes only to the superclass
 * constructor. Arguments are positional, so their order must follow StartableContentItem's
 * constructor rather than this list: dateRestrictions and attempts move after deleted, and
 * serverOrder comes before expert. Only isOptional is passed by name.
 */
class ScormContent(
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
    false,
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
