/*
 * Failure kinds the privacy-policy feature tells apart.
 */
package com.torleno.islearn.feature_privacy_policy_impl.domain

enum class Error {
    SecurityPolicyDisabled,
    InvalidSecurityPolicyVersion,
    ServerError,
    NoConnection,
    Unknown
}
