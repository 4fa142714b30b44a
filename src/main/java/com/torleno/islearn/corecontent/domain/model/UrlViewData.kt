package com.torleno.islearn.corecontent.domain.model

import com.torleno.islearn.corecontent.domain.launch.ContentLaunchData
import com.torleno.islearn.coredomain.model.consts.OpenUrlType

/**
 * A link to open in the link viewer, and how it is opened.
 */
class UrlViewData(
    contentId: Long,
    contentUid: String?,
    courseId: Long?,
    uriString: String,
    val openUrlType: OpenUrlType,
) : ContentLaunchData(contentId, contentUid, courseId, null, uriString, isOffline = false)
