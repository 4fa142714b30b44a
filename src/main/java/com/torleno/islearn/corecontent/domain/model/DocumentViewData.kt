package com.torleno.islearn.corecontent.domain.model

import com.torleno.islearn.corecontent.domain.launch.ContentLaunchData

/**
 * A document to open from its downloaded file, which is saved under filename.
 */
class DocumentViewData(
    contentId: Long,
    contentUid: String?,
    courseId: Long?,
    courseUid: String?,
    uriString: String,
    val title: String,
    val filename: String,
    isOffline: Boolean,
) : ContentLaunchData(contentId, contentUid, courseId, courseUid, uriString, isOffline)
