package com.torleno.islearn.corecontent.domain.model

import com.torleno.islearn.corecontent.domain.launch.ContentLaunchData
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType

/**
 * A course (or flip book) to open in the course player.
 */
class SpringViewData(
    contentId: Long,
    contentUid: String?,
    courseId: Long?,
    courseUid: String?,
    uriString: String,
    val uriQuery: String?,
    val title: String,
    val contentType: ContentItemType,
    isOffline: Boolean,
) : ContentLaunchData(contentId, contentUid, courseId, courseUid, uriString, isOffline)
