package com.torleno.islearn.feature_review_app_impl.domain.feedback

/**
 * The negative feedback as the portal takes it; the score is the star count as text.
 */
data class Feedback(
    val scenario: String,
    val model: String,
    val os: String,
    val osVersion: String,
    val version: String,
    val externalId: String,
    val score: String,
    val text: String,
    val contactEmail: String,
)
