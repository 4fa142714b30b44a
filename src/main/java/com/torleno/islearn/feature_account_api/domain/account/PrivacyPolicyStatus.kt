package com.torleno.islearn.feature_account_api.domain.account

/**
 * Stored by ordinal, so the order of the entries is kept.
 */
enum class PrivacyPolicyStatus {
    ACCEPTED,
    NOT_ACCEPTED,
    DISABLED
}
