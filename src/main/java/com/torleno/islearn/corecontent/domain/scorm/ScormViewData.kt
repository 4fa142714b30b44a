package com.torleno.islearn.corecontent.domain.scorm

import com.torleno.islearn.corecontent.domain.launch.ContentLaunchData

/**
 * A SCORM package to open in its player; the portal's view URL is asked for when it opens.
 */
class ScormViewData(
    contentId: Long,
    contentUid: String?,
    courseId: Long?,
    courseUid: String?,
    uriString: String,
    val uriQuery: String?,
    val title: String,
    isOffline: Boolean,
) : ContentLaunchData(contentId, contentUid, courseId, courseUid, uriString, isOffline)
