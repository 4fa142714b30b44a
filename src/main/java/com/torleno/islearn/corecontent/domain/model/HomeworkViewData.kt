package com.torleno.islearn.corecontent.domain.model

import com.torleno.islearn.corecontent.domain.launch.ContentLaunchData

/**
 * An assignment to open on its own info screen; it has no file or URL of its own to open.
 */
class HomeworkViewData(
    contentId: Long,
    contentUid: String?,
    courseId: Long?,
    courseUid: String?,
) : ContentLaunchData(contentId, contentUid, courseId, courseUid, uriString = "", isOffline = false)
