package com.torleno.islearn.corecontent.domain.model

import com.torleno.islearn.corecontent.domain.launch.ContentLaunchData

/**
 * A longread to open in its player; uriQuery is what the player adds to the content's address.
 */
class LongreadViewData(
    contentId: Long,
    contentUid: String?,
    courseId: Long?,
    courseUid: String?,
    uriString: String,
    val uriQuery: String?,
    val title: String,
    isOffline: Boolean,
) : ContentLaunchData(contentId, contentUid, courseId, courseUid, uriString, isOffline)
