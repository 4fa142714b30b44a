/*
 * Names and fills the download analytics events: each function puts its arguments under fixed
 * parameter keys in a builder block. newCourseDownloadedEvent only builds an AnalyticsEvent and
 * leaves logging to its caller. The other four pass the name and block straight to
 * IAnalyticsLogger.log, so calling them records the event at once. Status, source and action go in
 * as their value strings.
 */
package com.torleno.islearn.corecontent.analytics

import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.feature_analytics_api.firebaseAnalytics.AnalyticsEvent
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger

private const val COURSE_DOWNLOADED = "isp_course_downloaded"
private const val UP_COURSE_DOWNLOADED = "isp_up_course_downloaded"
private const val UP_DOWNLOAD_COMPLETION = "isp_up_download_completion"
private const val UP_DOWNLOAD_COURSE_ACTION = "isp_up_download_course_action"
private const val UP_DOWNLOAD_COURSE_PRESSED = "isp_up_download_course_pressed"

private const val ARG_SIZE = "size"
private const val ARG_CONTENT_TYPE = "content_type"
private const val ARG_STATUS = "status"
private const val ARG_SOURCE = "source"
private const val ARG_ACTION = "action"

fun newCourseDownloadedEvent(totalBytes: Long, contentType: ContentItemType): AnalyticsEvent =
    AnalyticsEvent.withName(COURSE_DOWNLOADED) {
        putLong(ARG_SIZE, totalBytes)
        putString(ARG_CONTENT_TYPE, contentType.valueName)
    }

fun IAnalyticsLogger.newUpCourseDownloadedEvent(contentType: ContentItemType, totalBytes: Long) {
    log(UP_COURSE_DOWNLOADED) {
        // Unlike newCourseDownloadedEvent, the content type is mapped through DownloadEventsUtils
        // rather than sent as its valueName.
        putString(ARG_CONTENT_TYPE, DownloadEventsUtils.mapToDownloadEventsContentType(contentType))
        putLong(ARG_SIZE, totalBytes)
    }
}

fun IAnalyticsLogger.newUpDownloadCompletionEvent(status: DownloadEventStatus) {
    log(UP_DOWNLOAD_COMPLETION) {
        putString(ARG_STATUS, status.value)
    }
}

/**
 * Takes the logger as an argument rather than as a receiver, and being internal it can only be
 * called within this module.
 */
internal fun newUpActionDownloadCourseEvent(
    analyticsLogger: IAnalyticsLogger,
    source: DownloadEventContentSource,
    action: DownloadCourseEventAction,
) {
    analyticsLogger.log(UP_DOWNLOAD_COURSE_ACTION) {
        putString(ARG_SOURCE, source.value)
        putString(ARG_ACTION, action.value)
    }
}

internal fun newUpDownloadCoursePressedEvent(analyticsLogger: IAnalyticsLogger, source: DownloadEventContentSource) {
    analyticsLogger.log(UP_DOWNLOAD_COURSE_PRESSED) {
        putString(ARG_SOURCE, source.value)
    }
}
