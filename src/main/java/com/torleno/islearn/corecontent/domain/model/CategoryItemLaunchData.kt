package com.torleno.islearn.corecontent.domain.model

import com.torleno.islearn.corecontent.domain.launch.ContentLaunchData

/**
 * A catalog item to enrol in, or whose pending enrolment request to withdraw
 * (shouldRequestApprovingAssignment).
 */
class CategoryItemLaunchData(
    val id: Long,
    val uid: String?,
    val shouldRequestApprovingAssignment: Boolean,
    val isShowOkButton: Boolean,
) : ContentLaunchData(
    contentId = id,
    contentUid = uid,
    courseId = null,
    courseUid = null,
    uriString = "",
    isOffline = false,
)
