package ispring.islearn.core_play.analytics

import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger

/**
 * A player got no statistics from its content.
 */
fun logStatisticsIsNull(analyticsLogger: IAnalyticsLogger, contentId: Long, courseId: Long?, type: ContentItemType) {
    analyticsLogger.log("statistics_is_null") {
        putLong("content_id", contentId)
        putLong("course_id", courseId ?: -1)
        putString("content_type", type.name)
    }
}

/**
 * Content asked for a device permission that the player does not grant to web pages.
 */
fun IAnalyticsLogger.logUnknownPermissionsRequest() {
    log("unknown_permissions_request")
}
