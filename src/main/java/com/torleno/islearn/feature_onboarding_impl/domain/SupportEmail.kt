/*
 * Holds the recipient address, body text and subject of a prefilled support email.
 */
package com.torleno.islearn.feature_onboarding_impl.domain

internal data class SupportEmail(
    val email: String,
    val text: String,
    val subject: String,
)
