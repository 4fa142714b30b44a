/*
 * Immutable screen state with the accept permission, the loading and progress flags, and the
 * loaded policy, or null.
 */
package com.torleno.islearn.feature_privacy_policy_impl.presentation

import com.torleno.islearn.feature_privacy_policy_impl.domain.PrivacyPolicy

data class PrivacyPolicyViewState(
    val canAccept: Boolean,
    val isFirstLoading: Boolean,
    val isInProgress: Boolean,
    val privacyPolicy: PrivacyPolicy?
)
