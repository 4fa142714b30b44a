/*
 * One-shot requests from the view model to the fragment: leave, show an error, or show a retry
 * dialog.
 */
package com.torleno.islearn.feature_privacy_policy_impl.presentation

import com.torleno.islearn.feature_privacy_policy_impl.domain.Result

sealed interface PrivacyPolicyEvent {
    object Back : PrivacyPolicyEvent
    data class ShowResult(val result: Result<*>) : PrivacyPolicyEvent
    data class ShowNoConnectionDialog(val result: Result<*>) : PrivacyPolicyEvent
}
