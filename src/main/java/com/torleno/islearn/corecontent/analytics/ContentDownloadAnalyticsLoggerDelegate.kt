/*
 * Turns a download action on a content item into an analytics log call. It remembers content ids
 * across calls so that a later download can be logged as a repeat. Its only state is an in-memory
 * set of ids held by this instance.
 */
package com.torleno.islearn.corecontent.analytics

import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
class ContentDownloadAnalyticsLoggerDelegate @Inject constructor(
	private val analyticsLogger: IAnalyticsLogger
) {
	/**
	 * Ids are added on CANCEL and removed on DELETE, and nothing else changes the set.
	 */
	private val mDownloadedContent = mutableSetOf<Long>()

	fun newUpActionDownloadCourseEvent(action: DownloadCourseEventAction,
									   source: DownloadEventContentSource,
									   contentId: Long) {
		when (action) {
			DownloadCourseEventAction.DOWNLOAD -> {
				// For example, if id 7 is cancelled and then downloaded, REPEAT is logged instead
				// of the pressed event.
				if (mDownloadedContent.contains(contentId)) {
					newUpActionDownloadCourseEvent(analyticsLogger, source, DownloadCourseEventAction.REPEAT)
				} else {
					newUpDownloadCoursePressedEvent(analyticsLogger, source)
				}
			}

			DownloadCourseEventAction.CANCEL -> {
				mDownloadedContent.add(contentId)
				newUpActionDownloadCourseEvent(analyticsLogger, source, action)
			}

			DownloadCourseEventAction.DELETE -> {
				mDownloadedContent.remove(contentId)
				newUpActionDownloadCourseEvent(analyticsLogger, source, action)
			}

			DownloadCourseEventAction.RESUMED,
			DownloadCourseEventAction.REPEAT -> {
				newUpActionDownloadCourseEvent(analyticsLogger, source, action)
			}
		}
	}
}
