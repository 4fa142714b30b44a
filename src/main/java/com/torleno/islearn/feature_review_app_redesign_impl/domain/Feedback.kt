/*
 * Holds one feedback submission as plain strings, including the numeric rating, for the gateway to
 * send.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.domain

internal data class Feedback(
    val scenario: String,
    val device: String,
    val os: String,
    val osVersion: String,
    val appVersion: String,
    val apiVersion: String,
    val rating: String,
    val review: String
)
