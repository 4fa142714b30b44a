/*
 * Builds analytics events for review actions: sending, editing and deleting a review, plus the
 * review dialog and notification transition. Only the send event carries a parameter, a flag for
 * whether a saved draft was used.
 */
package com.torleno.islearn.feature_reviews_api.analytics

import android.os.Bundle
import com.torleno.islearn.core_analytics.AnalyticsEvent

fun newSendReviewEvent(isUsedReviewDraft: Boolean): AnalyticsEvent {
    // Each call builds a fresh Bundle holding only this one Boolean.
    val params = Bundle().apply {
        putBoolean("isp_was_used_review_draft", isUsedReviewDraft)
    }
    return AnalyticsEvent("isp_send_review", params)
}

fun newSendReviewFromDialogEvent(): AnalyticsEvent {
    return AnalyticsEvent("isp_send_review_from_dialog")
}

fun newCloseReviewDialogEvent(): AnalyticsEvent {
    return AnalyticsEvent("isp_close_review_dialog")
}

fun newReviewNotificationTransitionEvent(): AnalyticsEvent {
    return AnalyticsEvent("isp_review_notification_transition")
}

fun newDeleteReviewEvent(): AnalyticsEvent {
    return AnalyticsEvent("isp_delete_review")
}

fun newEditReviewEvent(): AnalyticsEvent {
    return AnalyticsEvent("isp_edit_review")
}
