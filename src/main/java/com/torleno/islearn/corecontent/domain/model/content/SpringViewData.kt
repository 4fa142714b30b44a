/*
 * Extends ContentLaunchData with a title, subtitle and ContentItemType; the other arguments pass
 * to the base, with isOffline moved before uriQueryString.
 */
package com.torleno.islearn.corecontent.domain.model.content

import com.torleno.islearn.corecontent.domain.launch.ContentLaunchData

class SpringViewData(
    contentId: Long,
    courseId: Long?,
    uriString: String,
    uriQueryString: String?,
    var title: String,
    var subTitle: String,
    val contentType: ContentItemType,
    isOffline: Boolean
) : ContentLaunchData(
    contentId,
    courseId,
    uriString,
    isOffline,
    uriQueryString
) {
}
