package com.torleno.islearn.corecontent.domain.model

import com.torleno.islearn.corecontent.domain.launch.ContentLaunchData

/**
 * Content of an outside provider: its address is asked of the portal when it opens.
 */
class ExternalContentData(
    contentId: Long,
    contentUid: String?,
    courseId: Long?,
    courseUid: String?,
) : ContentLaunchData(contentId, contentUid, courseId, courseUid, uriString = "", isOffline = false)
