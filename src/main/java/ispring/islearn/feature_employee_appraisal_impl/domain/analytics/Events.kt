/*
 * Logs the analytics event that marks the start of a review.
 */
package ispring.islearn.feature_employee_appraisal_impl.domain.analytics

import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger

fun IAnalyticsLogger.logStartReview() = log("employee_appraisal_start_review")
