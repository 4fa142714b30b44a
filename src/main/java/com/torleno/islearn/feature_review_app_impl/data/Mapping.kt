/*
 * Copies the nine fields of a Feedback into FeedbackJson by position, so both field lists must
 * keep the same order.
 */
package com.torleno.islearn.feature_review_app_impl.data

import com.torleno.islearn.feature_review_app_impl.data.json.FeedbackJson
import com.torleno.islearn.feature_review_app_impl.domain.feedback.Feedback

internal fun Feedback.toJson() = FeedbackJson(scenario, model, os, osVersion, version, externalId, score, text, contactEmail)
