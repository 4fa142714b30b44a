package com.torleno.islearn.settings.domain

/**
 * An e-mail to support: its address, subject, and the app and device details that start its text.
 */
data class FeedbackEmail(
    val to: String,
    val subject: String,
    val contacts: String,
)
