package com.torleno.islearn.corecontent.domain.model

import com.torleno.islearn.corecontent.domain.launch.ContentLaunchData

/**
 * An online quiz to open in its player.
 */
class OnlineQuizData(
    contentId: Long,
    contentUid: String?,
    courseId: Long?,
    courseUid: String?,
    uriString: String,
    val title: String,
) : ContentLaunchData(contentId, contentUid, courseId, courseUid, uriString, isOffline = false)
