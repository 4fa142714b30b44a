/*
 * A UserContentItem of type FOLDER built from the few fields a folder carries, with the rest
 * fixed. It has default attempts, zero duration and spent time, and is not downloadable.
 * Enrollment is required, there is no expert, order or cover, and the recommended, proctoring and
 * optional flags are all false.
 */
package com.torleno.islearn.corecontent.domain.courses

import com.torleno.islearn.corecontent.domain.dateRestrictions.DateRestrictions
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.model.content.EnrollmentType
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.progress.ViewProgress
import com.torleno.islearn.corecontent.domain.viewAttempts.ViewAttempts
import com.torleno.islearn.coredomain.model.consts.LoadingState

/**
 * Every folder gets the uid "-1", so a lookup by uid cannot single out one folder.
 */
class Folder(
    id: Long,
    parentId: Long,
    title: String,
    description: String,
    size: Long,
    thumbUrl: String,
    waitingSync: Boolean,
    progress: ViewProgress,
    dateRestrictions: DateRestrictions,
    deleted: Boolean,
    loadingState: LoadingState,
    loadingPercent: Int,
) : UserContentItem(
    id = id,
    uid = "-1",
    parentId = parentId,
    title = title,
    description = description,
    progress = progress,
    dateRestrictions = dateRestrictions,
    attempts = ViewAttempts.default(),
    size = size,
    duration = 0,
    spentTime = 0,
    thumbUrl = thumbUrl,
    waitingSync = waitingSync,
    deleted = deleted,
    type = ContentItemType.FOLDER,
    loadingState = loadingState,
    loadingPercent = loadingPercent,
    downloadable = false,
    expert = null,
    serverOrder = null,
    enrollmentType = EnrollmentType.REQUIRED,
    coverImageUrl = "",
    isRecommended = false,
    isProctoringEnabled = false,
    isOptional = false,
)
