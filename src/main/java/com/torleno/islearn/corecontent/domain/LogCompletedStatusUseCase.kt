/*
 * Sends an A/B-testing event when a content item's status moves into the completed group. It picks
 * the required-item or catalog-item event by enrollment type and tags the event with the content
 * type's valueName.
 */
package com.torleno.islearn.corecontent.domain

import com.torleno.islearn.corecontent.domain.courses.ContentStatusGroups
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.model.content.EnrollmentType
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.feature_analytics_api.abTesting.ABTestingEvent
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger

import javax.inject.Inject

class LogCompletedStatusUseCase @Inject constructor(
    private val aBTestingEventLogger: IABTestingEventLogger
) {
    operator fun invoke(
        contentType: ContentItemType,
        enrollmentType: EnrollmentType,
        oldStatus: ContentStatus,
        newStatus: ContentStatus
    ) {
        // Logs only on a real transition. An UNKNOWN old status, an old status already in the
        // completed group, or a new status outside it all log nothing.
        if (
            oldStatus != ContentStatus.UNKNOWN &&
            oldStatus !in ContentStatusGroups.COMPLETED_CONTENT &&
            newStatus in ContentStatusGroups.COMPLETED_CONTENT
        ) {
            (when (enrollmentType) {
                // This when is used as an expression, so it must cover every EnrollmentType, and
                // any new enrollment type needs its own branch here.
                EnrollmentType.REQUIRED -> ABTestingEvent.Learning.RequiredItemComplete(contentType.valueName)
                EnrollmentType.CATALOG -> ABTestingEvent.Learning.CatalogItemComplete(contentType.valueName)
            }).also(aBTestingEventLogger::log)
        }
    }
}
