/*
 * Models a document content item as a StartableContentItem, passing every constructor value
 * through by name except spentTime and isRecommended. The item gets no behaviour or state of its
 * own beyond what the base class holds.
 */
package com.torleno.islearn.corecontent.domain.model.content

import com.torleno.islearn.corecontent.domain.courses.CourseExpert
import com.torleno.islearn.corecontent.domain.dateRestrictions.DateRestrictions
import com.torleno.islearn.corecontent.domain.progress.ViewProgress
import com.torleno.islearn.corecontent.domain.viewAttempts.ViewAttempts
import com.torleno.islearn.coredomain.model.consts.LoadingState

/**
 * spentTime is always passed as 0, so a Document never carries time spent, unlike Longread and
 * MediaContent. isRecommended is passed by position after named arguments, so it only compiles
 * while it sits in the base constructor's matching slot. Reordering the base parameters would send
 * the flag to the wrong parameter or break the build.
 */
class Document(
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
    isOptional: Boolean,
    downloadable: Boolean
) : StartableContentItem(
    id = id,
    uid = uid,
    parentId = parentId,
    title = title,
    description = description,
    progress = progress,
    loadingState = loadingState,
    loadingPercent = loadingPercent,
    size = size,
    duration = duration,
    spentTime = 0,
    thumbUrl = thumbUrl,
    type = type,
    waitingSync = waitingSync,
    deleted = deleted,
    dateRestrictions = dateRestrictions,
    attempts = attempts,
    downloadable = downloadable,
    courseId = courseId,
    downloaded = downloaded,
    filename = filename,
    serverOrder = serverOrder,
    expert = expert,
    enrollmentType = enrollmentType,
    coverImageUrl = coverImageUrl,
    isRecommended,
    isProctoringEnabled = isProctoringEnabled,
    isOptional = isOptional
)
