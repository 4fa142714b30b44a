package com.torleno.islearn.feature_privacy_policy_impl.domain

/**
 * The portal's privacy policy: the page that shows it and the version that accepting it names.
 */
data class PrivacyPolicy(
    val url: String,
    val version: Int
)
