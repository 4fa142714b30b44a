package com.torleno.islearn.feature_account_api.domain.account

/**
 * Whether the user has accepted the account's privacy policy, or the account has none.
 */
enum class PrivacyPolicyStatus {
    ACCEPTED, NOT_ACCEPTED, DISABLED
}
