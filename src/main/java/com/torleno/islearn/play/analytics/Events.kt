/*
 * Defines extension functions on the analytics logger that build and send two events: a content
 * view carrying ids and type, and an unknown-permission request.
 */
package com.torleno.islearn.play.analytics

import android.os.Bundle
import com.torleno.islearn.core_analytics.AnalyticsEvent
import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType

internal fun IAnalyticsLogger.logContentView(
    contentId: Long,
    courseId: Long?,
    type: ContentItemType,
) {
    val params = Bundle().apply {
        putString("isp_content_id", contentId.toString())
        // The course key is left out of the bundle entirely, not sent empty, when courseId is
        // null.
        courseId?.let { putString("isp_course_id", it.toString()) }
        putString("isp_type", type.name)
    }
    log(AnalyticsEvent("isp_learning_content_type", params))
}

internal fun IAnalyticsLogger.logUnknownPermissionsRequest() {
    log(AnalyticsEvent("isp_scorm_unknown_permission_request"))
}
