/*
 * Converts a domain Feedback into its JSON transfer object. Fields are copied one to one, except
 * that review is renamed to message.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.infrastructure

import com.torleno.islearn.feature_review_app_redesign_impl.domain.Feedback
import com.torleno.islearn.feature_review_app_redesign_impl.infrastructure.json.FeedbackJson

internal fun Feedback.toJson(): FeedbackJson = FeedbackJson(
    scenario = scenario,
    device = device,
    os = os,
    osVersion = osVersion,
    appVersion = appVersion,
    apiVersion = apiVersion,
    rating = rating,
    message = review,
)
