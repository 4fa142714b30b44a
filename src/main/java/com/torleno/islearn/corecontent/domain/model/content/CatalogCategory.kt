package com.torleno.islearn.corecontent.domain.model.content

import com.torleno.islearn.corecontent.domain.dateRestrictions.DateRestrictions
import com.torleno.islearn.corecontent.domain.progress.ViewProgress
import com.torleno.islearn.corecontent.domain.viewAttempts.ViewAttempts
import com.torleno.islearn.coredomain.model.consts.LoadingState

/**
 * A category of the catalog, shown in a list like a folder.
 */
class CatalogCategory(
    id: Long,
    uid: String,
    title: String,
    thumbUrl: String,
    override val contentCount: Int,
) : UserContentItem(
    id = id,
    uid = uid,
    parentId = -1,
    title = title,
    description = "",
    progress = ViewProgress.default(),
    dateRestrictions = DateRestrictions.default(),
    attempts = ViewAttempts.default(),
    size = 0,
    duration = 0,
    spentTime = 0,
    thumbUrl = thumbUrl,
    waitingSync = false,
    deleted = false,
    type = ContentItemType.CATALOG_CATEGORY,
    loadingState = LoadingState.NOT_DOWNLOADABLE,
    loadingPercent = 0,
    downloadable = false,
    expert = null,
    serverOrder = null,
    enrollmentType = EnrollmentType.CATALOG,
    coverImageUrl = "",
    isRecommended = false,
    isProctoringEnabled = false,
    isOptional = false,
)
